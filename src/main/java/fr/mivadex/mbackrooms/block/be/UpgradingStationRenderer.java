/*
 * Draws the station's armor spinning above the block and, for a hazmat piece, a small grid of iron
 * ingots for the iron still missing. It reads the armor, the count and the requirement from the
 * block entity every frame, so the display follows whatever values were last synced. Each drawn
 * item sits inside its own push and pop of the pose stack, so transforms never carry over between
 * items.
 */
package fr.mivadex.mbackrooms.block.be;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class UpgradingStationRenderer implements BlockEntityRenderer<UpgradingStationBlockEntity> {
    public UpgradingStationRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(UpgradingStationBlockEntity tile, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // An empty station draws nothing at all, not even ingots.
        if (!tile.hasArmor()) return;
        poseStack.m_85836_();
        poseStack.m_85837_(0.35, 1.1, 0.5); 
        // The angle is (the level's value + partialTick) × 1.5, wrapped at 360. At 100 with
        // partialTick 0.5 it is 150.75, and at 240 it wraps to 0.
        poseStack.m_252781_(Axis.f_252436_.m_252977_((tile.m_58904_().m_46467_() + partialTick) * 1.5F % 360));
        poseStack.m_85841_(0.75F, 0.75F, 0.75F);
        Minecraft.m_91087_().m_91291_().m_269128_(tile.getArmorItem(), ItemDisplayContext.GROUND, packedLight, packedOverlay, poseStack, buffer, tile.m_58904_(), 0);
        poseStack.m_85849_();

        // Render the iron still needed
        int ironNeeded = tile.getIronNeeded();
        int ironCount = tile.getIronCount();
        // Only render iron that is NOT already added
        if (ironNeeded > 0 && tile.isHazmatArmor(tile.getArmorItem())) {
            ItemStack ironStack = new ItemStack(Items.f_42416_);
            Direction facing = tile.m_58900_().m_61143_(BlockStateProperties.f_61374_);
            float baseX = 0.5F, baseZ = 0.5F;
            float offsetX = 0F, offsetZ = 0F;
            // Moves the pile's anchor away from the block centre. NORTH puts it at x −0.5, z 0.8,
            // and any facing not listed keeps the centre.
            switch (facing) {
                case NORTH: offsetZ = 0.3F; offsetX = -1F; break;
                case SOUTH: offsetZ = -0.3F; offsetX = 1F; break;
                case EAST: offsetX = -0.3F; offsetZ = -1F; break;
                case WEST: offsetX = 0.3F; offsetZ = 1F; break;
                default: break;
            }
            int columns = 3;
            float spacing = 0.15F;
            float scale = 0.2F;
            // Draws (needed − count) ingots, so the loop runs zero times once the requirement is
            // met.
            for (int i = 0; i < ironNeeded - ironCount; i++) { // Only show unapplied iron
                poseStack.m_85836_();
                int row = i / columns;
                int col = i % columns;
                // With three columns, gridX is −0.15, 0 or 0.15, and gridZ grows by 0.15 per row.
                // A chestplate at count 0 draws 10 ingots, and the tenth lands at row 3, column 0,
                // which gives (−0.15, 0.45).
                float gridX = (col - (columns - 1) / 2.0F) * spacing;
                float gridZ = row * spacing;
                // Place on top surface
                poseStack.m_85837_(baseX + offsetX, 1.05, baseZ + offsetZ);
                // Align with the face (rotate to match facing)
                poseStack.m_252781_(Axis.f_252436_.m_252977_(-facing.m_122435_()));
                // Arrange in rows of three with tiny spacing
                poseStack.m_252880_(gridX, 0, gridZ);
                // Scaling comes last, so the spacing stays 0.15 blocks while each ingot is drawn
                // at 0.2 size. Because the grid shift follows the rotation, the grid turns with
                // the facing.
                poseStack.m_85841_(scale, scale, scale);
                Minecraft.m_91087_().m_91291_().m_269128_(ironStack, ItemDisplayContext.GROUND, packedLight, packedOverlay, poseStack, buffer, tile.m_58904_(), 0);
                poseStack.m_85849_();
            }
        }
    }
}
