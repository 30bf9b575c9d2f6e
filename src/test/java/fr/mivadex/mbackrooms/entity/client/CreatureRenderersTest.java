/*
 * Spawns one of each registered entity type in the client level and renders it through the entity
 * render dispatcher. The buffer source only records the text of each render type it is asked for.
 * The check is that one recorded type mentions the texture that the entity's own renderer reports.
 */
package fr.mivadex.mbackrooms.entity.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.entity.ModEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class CreatureRenderersTest {
    /** Each of the ten creatures is drawn, by the renderer registered for it, with its own texture. */
    @Test
    void everyCreatureIsDrawnWithItsTexture() {
        TestGame.server();
        Minecraft mc = Minecraft.m_91087_();
        // The count of 10 fixes the registry size, so adding a creature also means raising this
        // number.
        assertEquals(10, ModEntities.ENTITY_TYPES.getEntries().size());
        for (var type : ModEntities.ENTITY_TYPES.getEntries()) {
            Entity entity = type.get().m_20615_(mc.f_91073_);
            List<String> drawn = new ArrayList<>();
            // The vertex consumer handed back is empty, because only the render type names are
            // compared.
            mc.m_91290_().m_114384_(entity, 0, 0, 0, 0, 0, new PoseStack(), renderType -> {
                drawn.add(renderType.toString());
                return new VertexConsumer() {
                };
            }, 15728880);
            String texture = mc.m_91290_().m_114382_(entity).m_5478_(entity).toString();
            assertTrue(drawn.stream().anyMatch(d -> d.contains(texture)), type.getId() + " drew " + drawn);
        }
    }
}
