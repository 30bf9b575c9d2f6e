/*
 * Drives a SkinStealerEntity that shadows a nearby player. m_8036_ stores the player returned by
 * m_45930_ for a radius of 20 as `target`, m_8056_ starts a pause, and m_8037_ then runs on each
 * call. While the mob's ATTACKING data flag is set, m_8037_ only chases and strikes its m_5448_
 * player. Otherwise it chases a food item found by findNearbyFoodItem, or else mimics the target
 * with held items, delayed jumps, chat lines from generateRandomMessage and movement around it.
 * The counter fields carry this timing between calls, and m_8041_ stops navigation and drops the
 * food target.
 */
package fr.mivadex.mbackrooms.entity.ai;

import com.mojang.datafixers.util.Pair;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.entity.custom.SkinStealerEntity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class MimicPlayerGoal extends Goal {
    private final SkinStealerEntity mob;
    /**
     * Set only by m_8036_. While the ATTACKING flag is clear, m_8037_ returns at once if this is
     * null.
     */
    private Player target;
    private int lookCooldown = 0;
    private int pauseTime = 0;
    private int moveCooldown = 0;
    /**
     * Counts down the calls the current held item stays. Reaching 0 sets the empty stack, and a
     * new item is drawn only while this is 0.
     */
    private int holdItemTicks = 0;
    private int chatCooldown = 0;
    /**
     * Started when the target leaves the ground while the mob stands on it. The mob's own jump can
     * fire only on the call where this counts down to 0.
     */
    private int jumpDelay = 0;
    private boolean lookingAtPlayer = true;
    private boolean isPaused = false;

    /**
     * Food item the mob walks to. While set, it takes over m_8037_ and keeps m_8045_ true whatever
     * the target's distance is.
     */
    private ItemEntity foodTarget;
    /**
     * Target's ground state from the previous call, so the single call on which it leaves the
     * ground can be spotted.
     */
    private boolean lastPlayerOnGround = true;

    private int itemSearchCooldown = 0;
    private static final int ITEM_SEARCH_INTERVAL = 40;
    /**
     * Compared with the squared m_20280_ distance, so pickup happens within 2 blocks.
     */
    private static final double ITEM_PICKUP_RANGE_SQR = 4.0;
    /**
     * Grows the player's bounding box on each side, so food is found up to 10 beyond the player,
     * measured from the player rather than the mob.
     */
    private static final double ITEM_DETECTION_RANGE = 10.0;

    public MimicPlayerGoal(SkinStealerEntity mob) {
        this.mob = mob;
        // Claims both the MOVE and LOOK flags, so goals needing either of them are not run
        // alongside this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Sends only within an m_20270_ distance of 20 and when m_188503_(800) returns 0. The line is
     * prefixed with the copied name in angle brackets so it reads like a player's chat, and it
     * goes to this one player's connection as a system chat packet.
     */
    private void maybeSendSystemMessage(ServerPlayer player) {
        if (mob.m_20270_(player) <= 20.0F && mob.m_217043_().m_188503_(800) == 0) {
            String msg = this.generateRandomMessage(player);
            Component chatMessage = Component.m_237113_("<" + this.mob.getCopiedPlayerName() + "> " + msg);
            player.f_8906_.m_9829_(new ClientboundSystemChatPacket(chatMessage, false));
        }

    }

    /**
     * Returns "hey?" outside a ServerLevel. Otherwise it returns one of the listed lines, or, when
     * m_188501_ is below 0.25, a line about one of three structure keys. That structure is looked
     * up in the level's registry and searched for from the player's block position with a radius
     * of 100.
     */
    private String generateRandomMessage(ServerPlayer player) {
        String playerName = player.m_7755_().getString();
        if (this.mob.m_9236_() instanceof ServerLevel serverLevel) {
            List<String> realisticMessages = new ArrayList<>(List.of(
                    "hey, you got any food? i'm starving",
                    "do you have some wood? i'm running low on it",
                    "could use some food, got anything to spare?",
                    "did you hear that? sounds weird...",
                    "got any torches? it’s pitch dark here",
                    "terrifying",
                    "my pickaxe is about to break, got a spare?",
                    "i think something’s following me...",
                    "don’t go that way, i saw something moving",
                    "i'm low on health, do you have anything?",
                    "i lost my bed... again",
                    "you're weird u know ?",
                    "i haven’t seen daylight in, forever",
                    "we should build a shelter yk",
                    "have you seen any mob or smth around?",
                    "i need iron... do you have some :)",
                    "i think i’m lost",
                    "do you remember where we came from?",
                    "do you hear water?",
                    "i swear i saw a name tag over there",
                    "my tools are almost all broken",
                    "careful, there’s a mob just ahead",
                    "i forgot my crafting table again :(",
                    "ugh, i hate exploring here",
                    "wait... was that your footsteps or someone else?",
                    "hold on, i need to eat something",
                    "we should mark this place somehow",
                    "do you have any coal? i’m out",
                    "i saw smth down that corridor...",
                    "i haven’t slept in days",
                    "think we’ll find diamonds soon?",
                    "you go first, i don't trust this bridge",
                    "do you play with shaders,?",
                    "wait up"
            ));

            if (this.mob.m_217043_().m_188501_() < 0.25F) {
                String searchingMessage = "hmm, I'm trying to find something, but it's not where it should be.";
                String foundMessage;
                ResourceKey<Structure> structureKey;
                String notFoundMessage;
                String notInRegistryMessage;
                // Values 0 to 2 pick a structure key and its messages. Any other value falls back
                // to a plain listed line.
                switch (this.mob.m_217043_().m_188503_(3)) {
                    case 0 -> {
                        foundMessage = "hey, found some strange lab or smth here %s ~ %s";
                        notFoundMessage = "I thought i saw a lab like structure nearby but I've probably dreamed";
                        structureKey = ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256944_, BackroomsMod.getModResource("level_one_room_lab_01"));
                        notInRegistryMessage = searchingMessage;
                    }
                    case 1 -> {
                        foundMessage = "hey, found some strange lab or smth here %s ~ %s";
                        notFoundMessage = "I thought i saw a lab like structure nearby but I've probably dreamed";
                        structureKey = ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256944_, BackroomsMod.getModResource("level_one_room_lab_02"));
                        notInRegistryMessage = searchingMessage;
                    }
                    case 2 -> {
                        foundMessage = "hey, found an elevator? nneed a code to open it %s ~ %s";
                        notFoundMessage = "I thought i saw an elevator like structure nearby but I've probably dreamed";
                        structureKey = ResourceKey.m_135785_(net.minecraft.core.registries.Registries.f_256944_, BackroomsMod.getModResource("level_one_room_elevator_escape"));
                        notInRegistryMessage = searchingMessage;
                    }
                    default -> {
                        return realisticMessages.get(this.mob.m_217043_().m_188503_(realisticMessages.size()));
                    }
                }

                // A key absent from the registry yields the searching line instead of running a
                // search.
                Optional<net.minecraft.core.Holder.Reference<Structure>> structureHolder = serverLevel.m_9598_().m_175515_(net.minecraft.core.registries.Registries.f_256944_).m_203636_(structureKey);
                if (structureHolder.isPresent()) {
                    // Wraps the single holder in a set, as the search takes a set of candidate
                    // structures.
                    HolderSet<Structure> structureSet = HolderSet.m_205809_(new Holder[]{structureHolder.get()});
                    // The search result may be null, so it is wrapped in Optional. A hit's X and Z
                    // fill the two %s slots, for example "here 120 ~ -48".
                    Optional<Pair<BlockPos, Holder<Structure>>> structurePair = Optional.ofNullable(serverLevel.m_7726_().m_8481_().m_223037_(serverLevel, structureSet, player.m_20183_(), 100, false));
                    if (structurePair.isPresent()) {
                        BlockPos pos = structurePair.get().getFirst();
                        return String.format(foundMessage, pos.m_123341_(), pos.m_123343_());
                    } else {
                        return notFoundMessage;
                    }
                } else {
                    return notInRegistryMessage;
                }
            } else {
                return realisticMessages.get(this.mob.m_217043_().m_188503_(realisticMessages.size()));
            }
        } else {
            return "hey?";
        }
    }

    @Override
    public boolean m_8036_() {
        // The target is fetched again each time the goal is asked to start, and a null result
        // keeps the goal from running.
        this.target = mob.m_9236_().m_45930_(mob, 20F);
        return target != null;
    }

    @Override
    public void m_8056_() {
        // The first pause is 20 plus a draw under 60. A draw of 15 gives 35 countdown calls before
        // the first small step may happen.
        pauseTime = 20 + mob.m_217043_().m_188503_(60);
        isPaused = true;
        foodTarget = null;
    }

    @Override
    public void m_8037_() {
        // Attack branch, independent of `target`. Distances are squared, so chasing starts within
        // 5 blocks and striking within about 1.41 (the square root of 2).
        if (this.mob.m_5448_() != null && this.mob.m_5448_() instanceof Player) {
            double distToPlayer = this.mob.m_20280_(this.mob.m_5448_());
            if (this.mob.m_20088_().m_135370_(SkinStealerEntity.ATTACKING) && distToPlayer < 25.0F) {
                this.mob.m_21573_().m_5624_(this.mob.m_5448_(), 1.0F);
                if (distToPlayer < 2.0F) {
                    this.mob.m_7327_(this.mob.m_5448_());
                    this.mob.m_21011_(InteractionHand.MAIN_HAND, true);
                }
            }
        }

        // The mimic branch runs only while ATTACKING is clear, so the two branches never act on
        // the same call.
        if (!this.mob.m_20088_().m_135370_(SkinStealerEntity.ATTACKING)) {
            if (this.target == null) {
                return;
            }

            // Food taken, picked up or despawned meanwhile is given up.
            if (this.foodTarget != null && this.foodTarget.m_213877_()) this.foodTarget = null;
            // Food chasing pre-empts all the mimic behaviour below: each call re-paths toward the
            // item and returns.
            if (this.foodTarget != null) {
                this.mob.m_21573_().m_5624_(this.foodTarget, 1.0F);
                // Inside the squared range of 4, the item is discarded with a sound and a game
                // event, navigation stops, and a longer pause of 40 plus a draw under 40 begins.
                if (this.mob.m_20280_(this.foodTarget) < ITEM_PICKUP_RANGE_SQR) {
                    this.mob.m_9236_().m_5594_((Player)null, this.mob.m_20183_(), SoundEvents.f_12321_, this.mob.m_5720_(), 1.0F, this.mob.m_217043_().m_188501_() * 0.1F + 0.9F);
                    this.mob.m_9236_().m_142346_(this.mob, GameEvent.f_157806_, this.mob.m_20183_());
                    this.foodTarget.m_146870_();
                    this.foodTarget = null;
                    this.mob.m_21573_().m_26573_();
                    pauseTime = 40 + mob.m_217043_().m_188503_(40);
                    isPaused = true;
                }
                return;
            }

            // Post-decrement, so the search runs when the counter was 0 or below and then resets
            // to 40, that is, on every 41st call. A found item takes effect on the next call.
            if (this.itemSearchCooldown-- <= 0) {
                this.findNearbyFoodItem(this.target);
                this.itemSearchCooldown = ITEM_SEARCH_INTERVAL;
            }

            // Squared distance, so the 25, 36 and 50 below mean 5, 6 and about 7.07 blocks.
            double distToPlayer = mob.m_20280_(target);

            // While an item is held, no new one is drawn. A hold lasts 100 plus a draw under 100,
            // and ends by setting the empty stack.
            if (holdItemTicks > 0) {
                holdItemTicks--;
                if (holdItemTicks == 0) {
                    mob.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                }
            } else if (mob.m_217043_().m_188503_(400) == 0) {
                ItemStack item = getRandomCreepyItem();
                mob.m_21008_(InteractionHand.MAIN_HAND, item);
                holdItemTicks = 100 + mob.m_217043_().m_188503_(100);
            }

            // True only on the first call after the target leaves the ground, because the stored
            // state is updated right after.
            boolean playerJustJumped = !this.target.m_20096_() && lastPlayerOnGround;
            lastPlayerOnGround = this.target.m_20096_();

            // The mob copies the jump after 5 plus a draw under 3 calls, and only if it is still
            // on the ground and m_188501_ is below 0.6 at that moment.
            if (playerJustJumped && mob.m_20096_()) {
                jumpDelay = 5 + mob.m_217043_().m_188503_(3);
            }

            if (jumpDelay > 0) {
                jumpDelay--;
                if (jumpDelay == 0 && mob.m_20096_() && mob.m_217043_().m_188501_() < 0.6F) {
                    this.mob.m_21569_().m_24901_();
                }
            }

            // A rare jump on the mob's own account within 5 blocks, taken when the draw is below
            // 0.0005.
            if (distToPlayer < 25.0F && this.mob.m_20096_() && mob.m_217043_().m_188501_() < 0.0005F) {
                this.mob.m_21569_().m_24901_();
            }

            // Beyond about 7.07 blocks, the mob gets a one-tick effect at amplifier 1, reapplied
            // on every call while the distance holds.
            if (distToPlayer > 50) {
                mob.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1, 1, false, false));
            }

            if (this.target instanceof ServerPlayer player) {
                this.maybeSendSystemMessage(player);
            }

            // Within 6 blocks the mob mostly stands still. Each expired pause may trigger a small
            // step (draw below 0.3) and starts a new pause of 40 plus a draw under 100.
            if (distToPlayer < 36) {
                if (isPaused) {
                    pauseTime--;
                    if (pauseTime <= 0) {
                        if (mob.m_217043_().m_188501_() < 0.3F) {
                            smallStepNearPlayer();
                        }
                        pauseTime = 40 + mob.m_217043_().m_188503_(100);
                    }
                }
            } else {
                // Farther out, the mob re-paths when moveCooldown has run out or m_26571_ is true.
                // The new destination is the target's position plus a random horizontal offset of
                // length 1.5, and the cooldown resets to 60 plus a draw under 60.
                if (moveCooldown-- <= 0 || this.mob.m_21573_().m_26571_()) {
                    Vec3 offset = new Vec3(mob.m_217043_().m_188583_(), 0, mob.m_217043_().m_188583_())
                            .m_82541_().m_82490_(1.5);
                    Vec3 destination = target.m_20182_().m_82549_(offset);
                    this.mob.m_21573_().m_26519_(destination.f_82479_, destination.f_82480_, destination.f_82481_, 1.0);
                    moveCooldown = 60 + mob.m_217043_().m_188503_(60);
                }
            }

            // Re-arms the look every 20 plus a draw under 40 calls. The turn toward the target
            // below uses 30 for both limits.
            if (lookCooldown-- <= 0) {
                lookingAtPlayer = true;
                lookCooldown = 20 + mob.m_217043_().m_188503_(40);
            }

            if (lookingAtPlayer) {
                this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            }
        }
        
    }

    @Override
    public boolean m_8045_() {
        // Keeps running while the target is alive and within an m_20270_ distance of 30. It also
        // keeps running whenever a food target is set, even if the target check fails.
        return (target != null && target.m_6084_() && this.mob.m_20270_(target) < 30.0F) || foodTarget != null;
    }

    /**
     * Cumulative thresholds over the m_188503_(100) roll give weights 15, 15, 20, 15, 10, 10, 7, 7
     * and 1. For example, a roll of 70 passes 65 but not 75, so the fifth item is returned.
     */
    private ItemStack getRandomCreepyItem() {
        int roll = mob.m_217043_().m_188503_(100);
        if (roll < 15) return new ItemStack(Items.f_42383_);
        if (roll < 30) return new ItemStack(Items.f_42386_);
        if (roll < 50) return new ItemStack(Items.f_42594_);
        if (roll < 65) return new ItemStack(Items.f_42000_);
        if (roll < 75) return new ItemStack(Items.f_42647_);
        if (roll < 85) return new ItemStack(Items.f_42580_);
        if (roll < 92) return new ItemStack(Items.f_42584_);
        if (roll < 99) return new ItemStack(Items.f_42656_);
        return new ItemStack(Items.f_41951_);
    }

    @Override
    public void m_8041_() {
        mob.m_20260_(false);
        mob.m_21573_().m_26573_();
        foodTarget = null;
    }

    /**
     * Steps from the mob's own position, not the player's, by an offset scaled by 0.7 on X and Z,
     * at speed 0.6.
     */
    private void smallStepNearPlayer() {
        Vec3 offset = new Vec3(
                mob.m_217043_().m_188583_() * 0.7,
                0,
                mob.m_217043_().m_188583_() * 0.7
        );
        Vec3 destination = mob.m_20182_().m_82549_(offset);
        mob.m_21573_().m_26519_(destination.f_82479_, destination.f_82480_, destination.f_82481_, 0.6);
    }

    /**
     * Keeps the item entity nearest the mob by squared distance among those around the player that
     * pass m_41614_ and are not removed. When none qualify, foodTarget is left as it was.
     */
    private void findNearbyFoodItem(Player player) {
        if (this.mob.m_9236_() instanceof ServerLevel serverLevel) {
            AABB searchBox = player.m_20191_().m_82400_(ITEM_DETECTION_RANGE);
            List<ItemEntity> nearbyItems = serverLevel.m_6443_(ItemEntity.class, searchBox, (item) -> item.m_32055_().m_41614_() && !item.m_213877_());

            if (!nearbyItems.isEmpty()) {
                ItemEntity closestFood = null;
                double minDistSqr = Double.MAX_VALUE;

                for(ItemEntity item : nearbyItems) {
                    double distSqr = this.mob.m_20280_(item);
                    if (distSqr < minDistSqr) {
                        minDistSqr = distSqr;
                        closestFood = item;
                    }
                }

                if (closestFood != null) {
                    this.foodTarget = closestFood;
                }
            }

        }
    }
}
