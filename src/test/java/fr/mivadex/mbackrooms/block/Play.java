package fr.mivadex.mbackrooms.block;

import java.util.function.BooleanSupplier;

import fr.mivadex.mbackrooms.TestGame;

import net.minecraft.client.main.Main;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.*;

/** The player in a far, flat part of the overworld (stone up to y -61), right-clicking as the game does; then put back. */
public final class Play {
    private static ServerLevel home;
    private static Vec3 at;

    /** Takes the player to a fresh spot dx blocks east of the area, ticked once so its chunks exist. */
    public static ServerLevel go(int dx) {
        ServerPlayer player = TestGame.player();
        if (home == null) {
            home = player.m_284548_();
            at = player.m_20182_();
        }
        ServerLevel level = TestGame.server().m_129783_();
        player.m_8999_(level, -20000.5 + dx, -60, -20000.5, 0, 0);
        Main.tick();
        return level;
    }

    /** A respawned player (full health, no effects, empty inventory) back where it was. */
    public static void back() {
        if (home == null) return;
        TestGame.server().m_6846_().m_11236_(TestGame.player(), false).m_8999_(home, at.f_82479_, at.f_82480_, at.f_82481_, 0, 0);
        home = null;
        Main.tick();
    }

    /** The cell dx east and dy above the player's feet. */
    public static BlockPos near(int dx, int dy) {
        return TestGame.player().m_20183_().m_7918_(dx, dy, 0);
    }

    public static BlockPos place(Level level, BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 3);
        return pos;
    }

    public static void tickUntil(int ticks, BooleanSupplier done) {
        for (int i = 0; i < ticks && !done.getAsBoolean(); i++) Main.tick();
        if (!done.getAsBoolean()) throw new AssertionError("not reached in " + ticks + " ticks");
    }

    /** A right-click on the top of pos with stack in the main hand: Block.use, then Item.useOn unless the block took the click. */
    public static InteractionResult click(Level level, BlockPos pos, ItemStack stack) {
        ServerPlayer player = TestGame.player();
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        BlockHitResult hit = new BlockHitResult(Vec3.m_82539_(pos).m_82520_(0, 1, 0), Direction.UP, pos, false);
        var state = level.m_8055_(pos);
        InteractionResult result = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
        if ((result == InteractionResult.PASS || result == InteractionResult.FAIL) && !stack.m_41619_()) {
            result = stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
        }
        return result;
    }
}
