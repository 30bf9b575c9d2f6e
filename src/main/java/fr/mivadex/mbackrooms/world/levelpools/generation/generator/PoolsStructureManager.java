/*
 * Catalogs the structure template locations used by the pool rooms level and hands out random room
 * templates by size. Each constant resolves through the mod's resource helper. A static block
 * copies the lettered rooms into three size lists: six rooms for 16x16, six for 24x24 and five for
 * 32x32. Each of the three pickers draws one entry from its list using a random source the caller
 * supplies.
 */
package fr.mivadex.mbackrooms.world.levelpools.generation.generator;

import fr.mivadex.mbackrooms.BackroomsMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class PoolsStructureManager {

    public static final ResourceLocation A_ROOM_16x16 = BackroomsMod.getModResource("poolrooms/16x16_room_a");    
    public static final ResourceLocation B_ROOM_16x16 = BackroomsMod.getModResource("poolrooms/16x16_room_b");
    public static final ResourceLocation C_ROOM_16x16 = BackroomsMod.getModResource("poolrooms/16x16_room_c");
    public static final ResourceLocation D_ROOM_16x16 = BackroomsMod.getModResource("poolrooms/16x16_room_d");
    public static final ResourceLocation E_ROOM_16x16 = BackroomsMod.getModResource("poolrooms/16x16_room_e");
    public static final ResourceLocation F_ROOM_16x16 = BackroomsMod.getModResource("poolrooms/16x16_room_f");

    public static final ResourceLocation A_ROOM_24X24 = BackroomsMod.getModResource("poolrooms/24x24_room_a"); 
    public static final ResourceLocation B_ROOM_24X24 = BackroomsMod.getModResource("poolrooms/24x24_room_b");
    public static final ResourceLocation C_ROOM_24X24 = BackroomsMod.getModResource("poolrooms/24x24_room_c");
    public static final ResourceLocation D_ROOM_24X24 = BackroomsMod.getModResource("poolrooms/24x24_room_d");
    public static final ResourceLocation E_ROOM_24X24 = BackroomsMod.getModResource("poolrooms/24x24_room_e");
    public static final ResourceLocation F_ROOM_24X24 = BackroomsMod.getModResource("poolrooms/24x24_room_f");

    public static final ResourceLocation A_ROOM_32X32 = BackroomsMod.getModResource("poolrooms/32x32_room_a"); 
    public static final ResourceLocation B_ROOM_32X32 = BackroomsMod.getModResource("poolrooms/32x32_room_b");
    public static final ResourceLocation C_ROOM_32X32 = BackroomsMod.getModResource("poolrooms/32x32_room_c");
    public static final ResourceLocation D_ROOM_32X32 = BackroomsMod.getModResource("poolrooms/32x32_room_d");
    public static final ResourceLocation E_ROOM_32X32 = BackroomsMod.getModResource("poolrooms/32x32_room_e");

    /**
     * These lists are public and non-final, so other code can add to, clear or replace them; the
     * pickers read whatever the lists hold at call time.
     */
    public static List<ResourceLocation> BIGROOMS_16X16 = new ArrayList<>();
    public static List<ResourceLocation> BIGROOMS_24X24 = new ArrayList<>();
    /**
     * The static block that fills these lists must stay after the lettered room constants, because
     * Java runs static initializers top to bottom; placed earlier, it would add null entries that
     * the pickers could then return.
     */
    public static List<ResourceLocation> BIGROOMS_32X32 = new ArrayList<>();

    static {
        // Manual Population :
        BIGROOMS_16X16.add(A_ROOM_16x16);
        BIGROOMS_16X16.add(B_ROOM_16x16);
        BIGROOMS_16X16.add(C_ROOM_16x16);
        BIGROOMS_16X16.add(D_ROOM_16x16);
        BIGROOMS_16X16.add(E_ROOM_16x16);
        BIGROOMS_16X16.add(F_ROOM_16x16);

        BIGROOMS_24X24.add(A_ROOM_24X24);
        BIGROOMS_24X24.add(B_ROOM_24X24);
        BIGROOMS_24X24.add(C_ROOM_24X24);
        BIGROOMS_24X24.add(D_ROOM_24X24);
        BIGROOMS_24X24.add(E_ROOM_24X24);
        BIGROOMS_24X24.add(F_ROOM_24X24);

        // The 32x32 list gets five rooms, so its picker draws indexes 0 to 4, while the other two
        // pickers draw indexes 0 to 5.
        BIGROOMS_32X32.add(A_ROOM_32X32);
        BIGROOMS_32X32.add(B_ROOM_32X32);
        BIGROOMS_32X32.add(C_ROOM_32X32);
        BIGROOMS_32X32.add(D_ROOM_32X32);
        BIGROOMS_32X32.add(E_ROOM_32X32);
    }

    /**
     * These fixed pieces belong to no random list; declaring them after the static block is
     * harmless because the block never reads them.
     */
    public static final ResourceLocation CORRIDOR_FULL = BackroomsMod.getModResource("poolrooms/corridor_full");
    public static final ResourceLocation CORRIDOR_SOUTH_OPEN = BackroomsMod.getModResource("poolrooms/corridor_north_open");
    public static final ResourceLocation CORRIDOR_NORTH_OPEN = BackroomsMod.getModResource("poolrooms/corridor_south_open");
    public static final ResourceLocation CORRIDOR_WEST_OPEN  = BackroomsMod.getModResource("poolrooms/corridor_east_open");
    public static final ResourceLocation CORRIDOR_EAST_OPEN  = BackroomsMod.getModResource("poolrooms/corridor_west_open");
    public static final ResourceLocation BIGROOM_16X16     = BackroomsMod.getModResource("poolrooms/big_room_16x16");
    public static final ResourceLocation BIGROOM_24X24     = BackroomsMod.getModResource("poolrooms/big_room_24x24");
    public static final ResourceLocation BIGROOM_32X32     = BackroomsMod.getModResource("poolrooms/big_room_32x32");
    public static final ResourceLocation ENTRANCE          = BackroomsMod.getModResource("poolrooms/16x16_room_entrance");
    public static final ResourceLocation EXIT              = BackroomsMod.getModResource("poolrooms/16x16_room_exit");

    /**
     * An empty list returns null rather than reaching the bounded draw, so callers must handle
     * null. Otherwise the random source picks an index below the list size, so with the six
     * default entries a draw of 2 returns the C room.
     */
    public static ResourceLocation getRandomBigroom16x16(RandomSource random) {
        if (BIGROOMS_16X16.isEmpty()) {
            return null;
        }
        return BIGROOMS_16X16.get(random.m_188503_(BIGROOMS_16X16.size()));
    }

    /**
     * Works the same way as the 16x16 picker over the 24x24 list; it returns null only if that
     * list has been emptied after class setup.
     */
    public static ResourceLocation getRandomBigroom24x24(RandomSource random) {
        if (BIGROOMS_24X24.isEmpty()) {
            return null;
        }
        return BIGROOMS_24X24.get(random.m_188503_(BIGROOMS_24X24.size()));
    }

    /**
     * Works the same way again; with five default entries a draw of 4 returns the E room, and no F
     * room of this size can come back.
     */
    public static ResourceLocation getRandomBigroom32x32(RandomSource random) {
        if (BIGROOMS_32X32.isEmpty()) {
            return null;
        }
        return BIGROOMS_32X32.get(random.m_188503_(BIGROOMS_32X32.size()));
    }
}
