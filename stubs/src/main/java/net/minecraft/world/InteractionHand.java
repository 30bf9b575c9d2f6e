// Stand-in for Minecraft 1.20.1's InteractionHand: the hand used for an action.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
