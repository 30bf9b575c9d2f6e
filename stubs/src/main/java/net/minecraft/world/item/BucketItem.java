// Stand-in for Minecraft 1.20.1's BucketItem (Forge constructor): a bucket holding a fluid, poured where the player looks.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Item.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    /** use: pours the fluid's block in front of the face the player looks at, if that cell can be replaced; leaves an empty bucket unless the player builds in creative */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        BlockHitResult hit = lookedAt(level, player);
        if (hit == null) return InteractionResultHolder.m_19098_(stack);
        BlockPos pos = hit.m_82425_().m_121945_(hit.m_82434_());
        if (!level.m_8055_(pos).m_247087_()) return InteractionResultHolder.m_19100_(stack);
        if (!level.f_46443_) level.m_7731_(pos, fluid.get().m_76145_().m_76188_(), 11);
        return InteractionResultHolder.m_19092_(player.m_150110_().f_35937_ ? stack : new ItemStack(Items.f_42446_), level.f_46443_);
    }

    /** The first block that is neither air nor a liquid along the player's view, within 5 blocks of the eyes, and the face the view enters it by. */
    private static BlockHitResult lookedAt(Level level, Player player) {
        double pitch = Math.toRadians(player.m_146909_()), yaw = Math.toRadians(-player.m_146908_());
        Vec3 look = new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        Vec3 eye = new Vec3(player.m_20185_(), player.m_20188_(), player.m_20189_());
        BlockPos last = BlockPos.m_274561_(eye.m_7096_(), eye.m_7098_(), eye.m_7094_());
        for (double d = 0; d <= 5.0; d += 0.01) {
            Vec3 at = eye.m_82549_(look.m_82490_(d));
            BlockPos pos = BlockPos.m_274561_(at.m_7096_(), at.m_7098_(), at.m_7094_());
            BlockState state = level.m_8055_(pos);
            if (!pos.equals(last) && !state.m_60795_() && !state.m_278721_()) {
                for (Direction face : Direction.values()) {
                    if (pos.m_121945_(face).equals(last)) return new BlockHitResult(at, face, pos, false);
                }
            }
            last = pos;
        }
        return null;
    }
}
