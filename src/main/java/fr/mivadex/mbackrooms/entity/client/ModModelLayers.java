/*
 * Holds the keys that name each baked model. Each key pairs a distinct mod resource path with the
 * layer name "main". Renderers in this package build their models from these keys, for example
 * HollowMawRenderer with HOLLOWMAW_LAYER. Changing a path changes which baked model a renderer
 * gets.
 */
package fr.mivadex.mbackrooms.entity.client;

import fr.mivadex.mbackrooms.BackroomsMod;

import net.minecraft.client.model.geom.ModelLayerLocation;

public class ModModelLayers {
	
	public static final ModelLayerLocation HOWLER_LAYER = new ModelLayerLocation(BackroomsMod.getModResource("howler_layer"), "main");
	
	public static final ModelLayerLocation SMILER_LAYER = new ModelLayerLocation(BackroomsMod.getModResource("smiler_layer"), "main");
	public static final ModelLayerLocation DEATH_RAT_LAYER = new ModelLayerLocation(BackroomsMod.getModResource("death_rat_layer"), "main");
	public static final ModelLayerLocation BED_LAYER = new ModelLayerLocation(BackroomsMod.getModResource("bed_layer"), "main"); 
	public static final ModelLayerLocation GUARDIAN_BED_LAYER = new ModelLayerLocation(BackroomsMod.getModResource("guardian_bed_layer"), "main"); 
	public static final ModelLayerLocation VOLTFISH_LAYER = new ModelLayerLocation(BackroomsMod.getModResource("voltfish_layer"), "main"); 
	public static final ModelLayerLocation SKIN_STEALER_LAYER = new ModelLayerLocation(BackroomsMod.getModResource("skin_stealer_layer"), "main"); 
	public static final ModelLayerLocation HOLLOWMAW_LAYER = new ModelLayerLocation(BackroomsMod.getModResource("hollow_maw_layer"), "main");
	/**
	 * SSTEALER and SSTEALER_SKIN differ only by path, so they name two separate layers. Two
	 * constants with the same path and name would name the same layer.
	 */
	public static final ModelLayerLocation SSTEALER = new ModelLayerLocation(BackroomsMod.getModResource("sstealer_layer"), "main");
	public static final ModelLayerLocation SSTEALER_SKIN = new ModelLayerLocation(BackroomsMod.getModResource("sstealer_layer_skin"), "main");
	
	/**
	 * LevelTwoEntityRenderer passes this key when it builds its model.
	 */
	public static final ModelLayerLocation LEVEL_TWO_ENTITY = new ModelLayerLocation(BackroomsMod.getModResource("level_two_entity_layer"), "main");
	
}
