/*
 * Keeps a backrooms calendar in server saved data: a day counter, the ticks elapsed in the current
 * day, and four flags that let each scheduled lamp event fire once per day. addTime checks the
 * current day against two fixed day lists, switches ZeroLampBlock lamps around backrooms players
 * through specialDays, and rolls over every 24000 ticks, announcing the new day to calendar
 * holders. load and m_7176_ mirror each other over the same six keys, and get returns the single
 * shared instance.
 */
package fr.mivadex.mbackrooms.brtimehandler;

import fr.mivadex.mbackrooms.block.custom.ZeroLampBlock;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;

public class BackroomsTimeData extends SavedData {
    /**
     * Name passed to m_164861_ in get; data stored under another name is not read by this class.
     */
    private static final String DATA_NAME = "backrooms_time_data";

    /**
     * Blinking days: lamps within 32 blocks start blinking at the first tick of a listed day, and
     * once timeElapsed reaches 300 those within 48 are turned back on.
     */
    private static final List<Integer> BLINKING_DAYS = List.of(
            2, 7, 15, 22, 30, 38, 47, 55, 63, 70, 78, 85, 93,
            102, 110, 118, 127, 135, 142, 150, 157, 165, 172, 180, 187, 195
    );

    /**
     * Blackout days: lamps within 128 blocks go off at the first tick, and from 5000 ticks those
     * within 138 come back on. No day is in both lists, and days above 198 are in neither.
     */
    private static final List<Integer> BLACKOUT_DAYS = List.of(
            5, 12, 20, 28, 35, 42, 50, 58, 67, 75, 82, 90, 98,
            107, 115, 123, 130, 138, 145, 153, 160, 168, 175, 183, 190, 198
    );



    private int daysPassed = 0;

    /**
     * Ticks into the current day, brought back below 24000 by the rollover in addTime.
     */
    private long timeElapsed = 0;

    /**
     * The four flags are cleared together on rollover and in setTime; once set, each stays true
     * for the rest of its day.
     */
    private boolean blinkingOccurred = false;

    private boolean blinkingClearOccurred = false;

    private boolean blackoutOccurred = false;

    private boolean blackoutClearOccurred = false;

    /**
     * Reads the keys written by m_7176_, including the Occured spelling; a key renamed on one side
     * only is no longer read back.
     */
    public static BackroomsTimeData load(CompoundTag compoundTag) {
        BackroomsTimeData data = new BackroomsTimeData();
        data.daysPassed = compoundTag.m_128451_("DaysPassed");
        data.timeElapsed = compoundTag.m_128454_("TimeElapsed");
        data.blinkingOccurred = compoundTag.m_128471_("BlinkingOccured");
        data.blinkingClearOccurred = compoundTag.m_128471_("BlinkingClearOccured");
        data.blackoutOccurred = compoundTag.m_128471_("BlackoutOccured");
        data.blackoutClearOccurred = compoundTag.m_128471_("BlackoutClearOccured");
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag compoundTag) {
        compoundTag.m_128405_("DaysPassed", daysPassed);
        compoundTag.m_128356_("TimeElapsed", timeElapsed);
        compoundTag.m_128379_("BlinkingOccured", blinkingOccurred);
        compoundTag.m_128379_("BlinkingClearOccured", blinkingClearOccurred);
        compoundTag.m_128379_("BlackoutOccured", blackoutOccurred);
        compoundTag.m_128379_("BlackoutClearOccured", blackoutClearOccurred);
        return compoundTag;
    }

    public int getDaysPassed() {
        return daysPassed;
    }

    public long getTimeElapsed() {
        return timeElapsed;
    }

    /**
     * Events are checked before the rollover, so they test the day as it stood when the call
     * began; a day that starts during this call gets its events on the next call, at timeElapsed 1
     * when ticks is 1.
     */
    public void addTime(long ticks, Level level) {
        this.timeElapsed += ticks;

        // The flag is set even when specialDays reaches no player or lamp, so each event fires at
        // most once per day.
        if (!blinkingOccurred && BLINKING_DAYS.contains(daysPassed)) {
            specialDays(level, 0, 0, 32, "toBlink", "blinking");
            System.out.println("blinkingOccurred set to true");
            blinkingOccurred = true;
        }

        // The 300 passed as duration is not used for toOn; only the timeElapsed >= 300 check
        // delays this step.
        if (!blinkingClearOccurred && BLINKING_DAYS.contains(daysPassed) && timeElapsed >= 300) {
            specialDays(level, 300, 300, 48, "toOn", "blinking");
            System.out.println("blinkingClearOccurred set to true");
            blinkingClearOccurred = true;
        }

        if (!blackoutOccurred && BLACKOUT_DAYS.contains(daysPassed)) {
            specialDays(level, 0, 0, 128, "toOff", "blackout");
            System.out.println("blackoutOccurred set to true");
            blackoutOccurred = true;
        }

        // Example: on day 5 lamps go off at the first tick, and this restore fires once
        // timeElapsed reaches 5000.
        if (!blackoutClearOccurred && BLACKOUT_DAYS.contains(daysPassed) && timeElapsed >= 5000) {
            specialDays(level, 5000, 0, 138, "toOn", "blackout");
            System.out.println("blackoutClearOccurred set to true");
            blackoutClearOccurred = true;
        }



        // Example: 23999 + 1 gives 24000, which becomes 0 with daysPassed one higher; only one day
        // is taken off per call.
        if (this.timeElapsed >= 24000) {
            this.timeElapsed -= 24000;
            this.daysPassed++;


            this.blinkingOccurred = false;
            this.blackoutOccurred = false;
            this.blinkingClearOccurred = false;
            this.blackoutClearOccurred = false;

            // The title only reaches players of the level whose tick caused the rollover.
            if (level instanceof ServerLevel serverLevel) {
                sendDayTitleToAllPlayers(serverLevel, daysPassed);
            }
        }

        // m_77762_ is called on every call, not only when a day ends.
        this.m_77762_();
    }


    /**
     * Clearing the flags means that setting a listed day replays its events from the next addTime;
     * the level argument is not used.
     */
    public void setTime(int days, Level level) {
        this.daysPassed = days;
        this.timeElapsed = 0;
        blinkingOccurred = false;
        blackoutOccurred = false;
        blinkingClearOccurred = false;
        blackoutClearOccurred = false;
        this.m_77762_();
    }



    private void sendDayTitleToAllPlayers(ServerLevel level, int day) {
        List<ServerPlayer> players = level.m_8795_(p -> true);
        Component title = Component.m_237113_("§7--§r Day " + day + " §7--§r");

        ItemStack requiredItem = new ItemStack(ModItems.CALENDAR.get());

        for (ServerPlayer player : players) {
            // A player needs both a calendar stack matched through m_36063_ and
            // ModLevelGetter.isInBackrooms to see the title.
            if (player.m_150109_().m_36063_(requiredItem) && ModLevelGetter.isInBackrooms(player)) {

                player.f_8906_.m_9829_(new ClientboundSetTitleTextPacket(title));
                // At rollover timeElapsed holds the leftover ticks, normally 0, so the subtitle
                // reads 12:00 AM.
                player.f_8906_.m_9829_(new ClientboundSetSubtitleTextPacket(Component.m_237113_("§7" + formatTime(timeElapsed) + "§r")));
                // Fade in 10, stay 60 and fade out 10 ticks.
                player.f_8906_.m_9829_(new ClientboundSetTitlesAnimationPacket(10, 60, 10));
            }
        }
    }


    /**
     * Goes through m_7654_().m_129783_() whatever level is passed, so every caller shares one
     * instance; m_164861_ reads it with load or creates it with the no-argument constructor.
     */
    public static BackroomsTimeData get(Level level) {
        if (level.m_7654_() == null) {
            throw new IllegalStateException("Cannot access LevelSavedData on the client side!");
        }
        return level.m_7654_().m_129783_()
                .m_8895_()
                .m_164861_(BackroomsTimeData::load, BackroomsTimeData::new, DATA_NAME);
    }

    private static String formatTime(long ticks) {
        // 1000 ticks map to an hour, so the 24000-tick day spans 24 hours. For example, 6000 ticks
        // give 360 minutes, shown as 06:00 AM, and 0 gives 12:00 AM.
        long totalMinutes = ticks * 60 / 1000;
        // Example: 13500 ticks give 810 minutes, hour 13 % 12 = 1, minute 30 and PM, so 01:30 PM.
        long hours = (totalMinutes / 60) % 12;
        long minutes = totalMinutes % 60;
        boolean isPM = (totalMinutes / 60) >= 12;
        if (hours == 0) {
            hours = 12;
        }
        return String.format("%02d:%02d %s", hours, minutes, isPM ? "PM" : "AM");
    }

    // Switches every ZeroLampBlock within the radius around each backrooms player to the given state
    private void specialDays(Level level, int startTime, int duration, int radius, String type, String dType) {

        // Repeats the caller's day and time check, so a call on an unlisted day or before startTime
        // does nothing.
        if (dayType(dType).contains(this.daysPassed) && this.timeElapsed >= startTime) {
            System.out.println("Activating " + type + " on day " + this.daysPassed + " at time " + this.timeElapsed);
            if (level instanceof ServerLevel serverLevel && !level.f_46443_) {
                List<ServerPlayer> players = serverLevel.m_8795_(p -> true);

                for (ServerPlayer player : players) {
                    if (ModLevelGetter.isInBackrooms(player)) {
                        BlockPos playerPos = player.m_20183_();
                        // The cube spans 2 * radius + 1 blocks per side: 65 for radius 32, and 277
                        // for radius 138, about 21 million positions per player. Cubes of nearby
                        // players overlap, so a lamp can be switched more than once.
                        Iterable<BlockPos> positions = BlockPos.m_121940_(
                                playerPos.m_7918_(-radius, -radius, -radius),
                                playerPos.m_7918_(radius, radius, radius)
                        );

                        for (BlockPos targetPos : positions) {
                            BlockState targetState = serverLevel.m_8055_(targetPos);

                            if (targetState.m_60734_() instanceof ZeroLampBlock zeroLamp) {
                                // Any other type string changes nothing; duration reaches the lamp
                                // only for toBlink, and the blinking start passes 0.
                                if (type.equals("toOn")) {
                                    zeroLamp.turnOnAndStopBlinking(serverLevel, targetPos);
                                } else if (type.equals("toOff")) {
                                    zeroLamp.stopBlinkingAndTurnOff(serverLevel, targetPos);
                                } else if (type.equals("toBlink")) {
                                    zeroLamp.startBlinkingForDuration(serverLevel, targetPos, duration);
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * Only the names blinking and blackout map to a list; any other name yields null.
     */
    private List<Integer> dayType(String dType) {
        if (dType.equals("blinking")) {
            return BLINKING_DAYS;
        } else if (dType.equals("blackout")) {
            return BLACKOUT_DAYS;
        }
        return null;
    }
}
