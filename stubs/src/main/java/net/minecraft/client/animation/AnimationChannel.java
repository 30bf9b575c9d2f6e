// Stand-in for Minecraft 1.20.1's AnimationChannel: the keyframes of one bone property (none are played here).
package net.minecraft.client.animation;

public record AnimationChannel() {
}
