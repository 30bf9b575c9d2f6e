/*
 * Declares the mod's ten entity types and registers them lazily with Forge through one
 * DeferredRegister under the "mbackrooms" namespace. Each public RegistryObject field holds a
 * supplier that builds its EntityType from the entity class's constructor and a MobCategory. The
 * builder is then given a pair of floats through m_20699_ and a string through m_20712_ that
 * repeats the registry name. The suppliers run only after register has attached ENTITY_TYPES to an
 * event bus and that bus fires its registry event, so calling get() on any field before then
 * fails.
 */
package fr.mivadex.mbackrooms.entity;

import fr.mivadex.mbackrooms.entity.custom.BEDEntity;
import fr.mivadex.mbackrooms.entity.custom.DeathRatEntity;
import fr.mivadex.mbackrooms.entity.custom.GuardianBEDEntity;
import fr.mivadex.mbackrooms.entity.custom.HollowMawEntity;
import fr.mivadex.mbackrooms.entity.custom.HowlerEntity;
import fr.mivadex.mbackrooms.entity.custom.LevelTwoEntity;
import fr.mivadex.mbackrooms.entity.custom.SStealerEntity;
import fr.mivadex.mbackrooms.entity.custom.SkinStealerEntity;
import fr.mivadex.mbackrooms.entity.custom.SmilerEntity;
import fr.mivadex.mbackrooms.entity.custom.VoltFishEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities 
{
		/**
		 * Shared by every field below, so each entry gets an id in the "mbackrooms" namespace, for
		 * example "mbackrooms:howler".
		 */
		public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
				DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "mbackrooms");

			/**
			 * Each supplier builds a new EntityType when it runs; the string given to m_20712_
			 * must be kept in step with the registry name if either is renamed.
			 */
			public static final RegistryObject<EntityType<HowlerEntity>> HOWLER =
				ENTITY_TYPES.register("howler",
					() -> EntityType.Builder.m_20704_(HowlerEntity::new, MobCategory.AMBIENT)
						.m_20699_(1.0f, 2.9f)
						.m_20712_("howler"));
			
			public static final RegistryObject<EntityType<SmilerEntity>> SMILER =
					ENTITY_TYPES.register("smiler",
						() -> EntityType.Builder.m_20704_(SmilerEntity::new, MobCategory.AMBIENT)
							.m_20699_(1.0f, 1.9f)
							.m_20712_("smiler"));
			
			public static final RegistryObject<EntityType<DeathRatEntity>> DEATH_RAT =
					ENTITY_TYPES.register("death_rat",
						() -> EntityType.Builder.m_20704_(DeathRatEntity::new, MobCategory.AMBIENT)
							.m_20699_(1.0f, 1.9f)
							.m_20712_("death_rat"));
		
			/**
			 * BED and GUARDIAN_BED pass the same pair 2.0f, 2.0f to m_20699_.
			 */
			public static final RegistryObject<EntityType<BEDEntity>> BED =
					ENTITY_TYPES.register("bed",
						() -> EntityType.Builder.m_20704_(BEDEntity::new, MobCategory.AMBIENT)
							.m_20699_(2.0f, 2.0f)
							.m_20712_("bed"));
		
			public static final RegistryObject<EntityType<GuardianBEDEntity>> GUARDIAN_BED =
					ENTITY_TYPES.register("guardian_bed",
						() -> EntityType.Builder.m_20704_(GuardianBEDEntity::new, MobCategory.AMBIENT)
							.m_20699_(2.0f, 2.0f)
							.m_20712_("guardian_bed"));
		
			 /**
			  * VOLT_FISH is the only type whose pair of floats is equal and below 1.0f (0.8f,
			  * 0.8f).
			  */
			 public static final RegistryObject<EntityType<VoltFishEntity>> VOLT_FISH =
					 ENTITY_TYPES.register("volt_fish", () -> 
					 EntityType.Builder.m_20704_(VoltFishEntity::new, MobCategory.AMBIENT)
					 	.m_20699_(0.8f, 0.8f)
					 	.m_20712_("volt_fish"));
			 
			 public static final RegistryObject<EntityType<SkinStealerEntity>> SKIN_STEALER =
					 ENTITY_TYPES.register("skin_stealer", () ->
					 EntityType.Builder.m_20704_(SkinStealerEntity::new, MobCategory.AMBIENT)
					 	.m_20699_(0.6f, 1.8f)
					 	.m_20712_("skin_stealer"));
				
			 public static final RegistryObject<EntityType<HollowMawEntity>> HOLLOW_MAW =
					 ENTITY_TYPES.register("hollow_maw", () -> 
					 EntityType.Builder.m_20704_(HollowMawEntity::new, MobCategory.AMBIENT)
					 	.m_20699_(1.0f, 1.9f)
					 	.m_20712_("hollow_maw"));
				
			 public static final RegistryObject<EntityType<SStealerEntity>> SSTEALER =
					 ENTITY_TYPES.register("sstealer", () -> 
					 EntityType.Builder.m_20704_(SStealerEntity::new, MobCategory.AMBIENT)
					 	.m_20699_(1.0f, 1.9f)
					 	.m_20712_("sstealer"));
				
			 /**
			  * The only type registered as MobCategory.MONSTER; the other nine use AMBIENT.
			  */
			 public static final RegistryObject<EntityType<LevelTwoEntity>> LEVEL_TWO_ENTITY =
					 ENTITY_TYPES.register("level_two_entity", () -> 
					 EntityType.Builder.m_20704_(LevelTwoEntity::new, MobCategory.MONSTER)
						.m_20699_(0.8f, 1.8f)
						.m_20712_("level_two_entity"));
		

		/**
		 * Must be called before the registry event fires, or none of the suppliers above run and
		 * every RegistryObject stays unresolved.
		 */
		public static void register(IEventBus eventBus) {
			ENTITY_TYPES.register(eventBus);
		}
	}
