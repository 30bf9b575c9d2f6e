package fr.mivadex.mbackrooms.entity.animations;

import java.util.Map;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * Keyframe animations are art. These are blank looping placeholders with no bone channels, so
 * playing them leaves the model in its rest pose.
 */
public class ModAnimationsDefinitions {

    public static final AnimationDefinition HOLLOWMAW_WALK = new AnimationDefinition(1.0F, true, Map.of());

    public static final AnimationDefinition HOLLOWMAW_IDLE = new AnimationDefinition(2.0F, true, Map.of());
}
