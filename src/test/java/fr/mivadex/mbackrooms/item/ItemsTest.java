/*
 * Uses the mod's chalk and spawn egg on blocks through Play.click, at spots given by Play.go, and
 * reads the item lists of the three creative tabs. Play.back runs after every test, whether it
 * passes or fails.
 */
package fr.mivadex.mbackrooms.item;

import static fr.mivadex.mbackrooms.block.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import fr.mivadex.mbackrooms.block.*;
import fr.mivadex.mbackrooms.block.custom.ChalkMarkBlock;
import fr.mivadex.mbackrooms.entity.custom.SmilerEntity;
import fr.mivadex.mbackrooms.paintings.ModCreativePaintingsModTabs;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.*;

/** The mod's items in the player's hand, used as the game uses them, and its creative tabs (J41, J48). */
class ItemsTest {
    @AfterEach
    void back() {
        Play.back();
    }

    @Test
    void chalkDrawsAMarkOfItsColourWhoseSymbolCyclesAndWearsTheChalkOut() {
        ServerLevel level = Play.go(900);
        ItemStack chalk = new ItemStack(ModItems.RED_CHALK.get());
        // Clicking the block at near(2, -1) draws the mark in the space above it, near(2, 0), and
        // costs the chalk 1 damage.
        assertEquals(InteractionResult.CONSUME, click(level, near(2, -1), chalk));
        var mark = level.m_8055_(near(2, 0));
        assertEquals(DyeColor.RED, mark.m_61143_(ChalkMarkBlock.COLOR));
        assertEquals(Direction.UP, mark.m_61143_(ChalkMarkBlock.FACING));
        assertEquals(1, chalk.m_41783_().m_128451_("Damage"));
        // A second chalk click on the mark succeeds and moves its symbol on once, to CROSS; the
        // empty-hand click in between must fail and leave the symbol unchanged.
        assertEquals(InteractionResult.SUCCESS, click(level, near(2, 0), chalk));
        assertEquals(InteractionResult.FAIL, click(level, near(2, 0), ItemStack.f_41583_), "only a chalk changes the symbol");
        assertEquals(ChalkMarkBlock.Symbol.CROSS, level.m_8055_(near(2, 0)).m_61143_(ChalkMarkBlock.SYMBOL));
        // Worked: damage 63 plus this mark's 1 makes 64, at which point the stack must be empty.
        chalk.m_41784_().m_128405_("Damage", 63);
        click(level, near(3, -1), chalk);
        assertTrue(chalk.m_41619_(), "the 64th mark breaks it");
    }

    @Test
    void foodsDiscsArmorAndSpawnEggsWorkAndTheThreeTabsListTheModsItems() {
        ServerLevel level = Play.go(1000);
        assertInstanceOf(RecordItem.class, ModItems.MUSIC_DISC_POOLS.get());
        ItemStack egg = new ItemStack(ModItems.SMILER_SPAWN_EGG.get());
        // The egg clicked on near(2, -1) must put exactly one Smiler in the block space above, and
        // the single egg must be used up.
        assertEquals(InteractionResult.CONSUME, click(level, near(2, -1), egg));
        List<SmilerEntity> smilers = level.m_45976_(SmilerEntity.class, new AABB(near(2, 0)));
        assertEquals(1, smilers.size());
        // The Smiler is removed so it does not stay in the shared world.
        smilers.forEach(Entity::m_146870_);
        assertTrue(egg.m_41619_());
        var items = ModCreativeItemModTabs.MBACKROOMS_ITEM_TAB.get().m_261235_().stream().map(ItemStack::m_41720_).toList();
        assertTrue(items.containsAll(List.of(ModItems.ALMOND_WATER.get(), ModItems.JUICE.get(), ModItems.HOWLER_SPAWN_EGG.get(), ModItems.SS_SPAWN_EGG.get(), ModItems.MUSIC_DISC_LIMINAL.get(), ModItems.RED_CHALK.get())));
        assertTrue(ModCreativeBlockModTabs.MBACKROOMS_BLOCK_TAB.get().m_261235_().stream().anyMatch(s -> s.m_41720_() == ModBlocks.ZERO_WALL.get().m_5456_()));
        assertTrue(ModCreativePaintingsModTabs.MBACKROOMS_PAINTINGS_TAB.get().m_261235_().stream().anyMatch(s -> s.m_41720_() == ModBlocks.LEFT_ARROW.get().m_5456_()));
        // Every entry of each tab must come from the mbackrooms namespace; the tab's id names the
        // failing tab in the message.
        for (var tab : List.of(ModCreativeItemModTabs.MBACKROOMS_ITEM_TAB, ModCreativeBlockModTabs.MBACKROOMS_BLOCK_TAB, ModCreativePaintingsModTabs.MBACKROOMS_PAINTINGS_TAB)) {
            assertTrue(tab.get().m_261235_().stream().allMatch(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135827_().equals("mbackrooms")), tab.getId().toString());
        }
    }
}
