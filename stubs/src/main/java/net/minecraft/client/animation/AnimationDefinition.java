// Stand-in for Minecraft 1.20.1's AnimationDefinition: a keyframe animation's length, looping and channels per bone.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations) {
}
