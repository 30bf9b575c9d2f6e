package fr.mivadex.mbackrooms.entity.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.mojang.blaze3d.vertex.PoseStack;

import fr.mivadex.mbackrooms.TestGame;
import fr.mivadex.mbackrooms.entity.ModEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class CreatureRenderersTest {
    /** Each of the ten creatures gets its renderer from the dispatcher, built from its baked model layers, and renders with its layers. */
    @Test
    void everyCreatureRendersThroughItsRegisteredRenderer() {
        TestGame.server();
        Minecraft mc = Minecraft.m_91087_();
        assertEquals(10, ModEntities.ENTITY_TYPES.getEntries().size());
        for (var type : ModEntities.ENTITY_TYPES.getEntries()) {
            Entity entity = type.get().m_20615_(mc.f_91073_);
            var renderer = mc.m_91290_().m_114382_(entity);
            assertNotNull(renderer, type.getId().toString());
            assertNotNull(renderer.m_5478_(entity), type.getId().toString());
            mc.m_91290_().m_114384_(entity, 0, 0, 0, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 15728880);
        }
    }
}
