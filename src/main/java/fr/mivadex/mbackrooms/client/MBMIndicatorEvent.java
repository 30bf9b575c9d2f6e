package fr.mivadex.mbackrooms.client;

import com.mojang.blaze3d.systems.RenderSystem;

import fr.mivadex.mbackrooms.BackroomsMod;
import fr.mivadex.mbackrooms.item.ModItems;
import fr.mivadex.mbackrooms.networking.PacketsHandler;
import fr.mivadex.mbackrooms.networking.StructurePositionRequestPacket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only HUD compass, shown while hasCompass holds, with degree ticks and markers for
 * structure positions cached from the server.
 */
@Mod.EventBusSubscriber(modid = "mbackrooms", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class MBMIndicatorEvent {

    private static final ResourceLocation COMPASS_BACKGROUND_TEXTURE = BackroomsMod.getModResource("textures/gui/compass/bg.png");
    private static final ResourceLocation LAB_01_TEXTURE = BackroomsMod.getModResource("textures/gui/compass/indicators/red.png");
    private static final ResourceLocation LAB_02_TEXTURE = BackroomsMod.getModResource("textures/gui/compass/indicators/green.png");
    private static final ResourceLocation ELEVATOR_ESCAPE_TEXTURE = BackroomsMod.getModResource("textures/gui/compass/indicators/blue.png");

    private static final ResourceLocation LAB_01_KEY = BackroomsMod.getModResource("level_one_room_lab_01");
    private static final ResourceLocation LAB_02_KEY = BackroomsMod.getModResource("level_one_room_lab_02" );
    private static final ResourceLocation ELEVATOR_ESCAPE_KEY = BackroomsMod.getModResource("level_one_room_elevator_escape" );

    /**
     * Concurrent so a refill cannot throw during the forEach in rendering; clear-then-putAll is
     * not atomic, so one frame may draw an empty or partial set.
     */
    private static final Map<ResourceLocation, BlockPos> structureCache = new ConcurrentHashMap<>();
    private static boolean compassInInventory = false;

    /**
     * Replaces the whole cache; an empty map removes every marker.
     */
    public static void updateStructureLocations(Map<ResourceLocation, BlockPos> newLocations) {
        structureCache.clear();
        structureCache.putAll(newLocations);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the state updates once per tick, not twice.
        if (event.phase == TickEvent.Phase.END) {
            Minecraft mc = Minecraft.m_91087_();
            LocalPlayer player = mc.f_91074_;
            if (player != null) {
                boolean hasCompass = player.m_150109_().m_36063_(ModItems.MBM_INDICATOR.get().m_7968_());
                // Update compass state
                if (hasCompass && !compassInInventory) {
                    // Compass was just picked up, request locations
                    PacketsHandler.INSTANCE.sendToServer(new StructurePositionRequestPacket());
                }
                // Stored after the comparison so the first request fires only on the change from
                // absent to present.
                compassInInventory = hasCompass;

                // Periodically update structure locations when compass is in the inventory
                if (compassInInventory && player.f_19797_ % 100 == 0) { // Update every 100 ticks
                    // Refreshes whenever f_19797_ is a multiple of 100; if that falls on the
                    // pick-up tick, two requests go out.
                    PacketsHandler.INSTANCE.sendToServer(new StructurePositionRequestPacket());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Uses the flag from the tick handler, so the overlay can lag the item change by up to one
        // tick.
        if (player != null && compassInInventory) {
            GuiGraphics guiGraphics = event.getGuiGraphics();
            int screenWidth = mc.m_91268_().m_85445_();
            int screenHeight = mc.m_91268_().m_85446_();
            renderCompassOverlay(guiGraphics, screenWidth, screenHeight, player, mc);
        }
    }

    /**
     * Draws a 200x6 strip centred at y=10 covering yaw ±60°, so 120° spans 200 px, about 1.67 px
     * per degree.
     */
    private static void renderCompassOverlay(GuiGraphics guiGraphics, int screenWidth, int screenHeight, LocalPlayer player, Minecraft mc) {
        // Get player's yaw (0-360 degrees)
        double yaw = (player.m_146908_() % 360 + 360) % 360;

        int compassWidth = 200; // Width of the compass strip
        int compassHeight = 6; // Height of the compass strip
        int x = (screenWidth - compassWidth) / 2; // Center on the screen
        int y = 10; // Position near the top of the screen

        // Draw the compass background image
        guiGraphics.m_280163_(COMPASS_BACKGROUND_TEXTURE, x, y, 0, 0, compassWidth, compassHeight, compassWidth, compassHeight);

        // Visible range
        double viewAngle = 60.0; // Adjust this value to change the visible range (in degrees)

        Font font = mc.f_91062_; // Get the default Minecraft font

        // Draw cardinal direction markings within the visible range
        double startAngle = yaw - viewAngle;
        double endAngle = yaw + viewAngle;

        // Ticks every 5° are shifted into -180..180 around yaw so ticks across the 0/360 seam
        // still show: yaw 350, tick 10 gives -340, then +20.
        for (int i = 0; i < 360; i += 5) {
            double relativeAngle = i - yaw;
            // Adjust for wrapping around 360 degrees
            if (relativeAngle > 180) relativeAngle -= 360;
            if (relativeAngle < -180) relativeAngle += 360;

            // Relative -60 maps to x, 0 to x+100, +60 to x+200, one column past the strip.
            if (Math.abs(relativeAngle) <= viewAngle) {
                // Map the relative angle to the compass position
                int markerX = x + (int) ((relativeAngle + viewAngle) / (2 * viewAngle) * compassWidth);

                double distanceToCenter = Math.abs(relativeAngle);
                double opacity = 1.0 - (distanceToCenter / viewAngle);
                // Centre gives 255; 30° off gives opacity 0.5, so 63; the floor keeps edge ticks
                // at 50.
                int alpha = (int) (255 * Math.pow(opacity, 2)); // Quadratic falloff for smooth fading
                alpha = Math.max(alpha, 50); // Ensure some visibility at edges
                // Alpha never exceeds 255, so shifting it into the top byte leaves white RGB
                // below.
                int markerColor = (alpha << 24) | 0xFFFFFF; // White color with computed alpha

                // Determine marker size and label
                String label = getCardinalPoint((i + 180) % 360);
                int markerHeight;
                // Multiples of 90 are full height with a label, multiples of 30 are 3 px, the rest
                // 6/4 = 1 px by integer division.
                if (i % 90 == 0) {
                    // Major direction markers
                    markerHeight = compassHeight;
                    if (!label.isEmpty()) {
                        int labelWidth = font.m_92895_(label);
                        guiGraphics.m_280056_(font, label, markerX - labelWidth / 2, y + compassHeight + 2, markerColor, false);
                    }
                } else if (i % 30 == 0) {
                    // 30-degree markers
                    markerHeight = compassHeight / 2;
                } else {
                    // 5-degree markers
                    markerHeight = compassHeight / 4;
                }

                // Draw the marker line
                guiGraphics.m_280509_(markerX, y + (compassHeight - markerHeight), markerX + 1, y + compassHeight, markerColor);
            }
        }

        // Project structure markers onto the compass
        structureCache.forEach((key, pos) -> {
            // Keys with no texture are skipped, so unrecognised structures in the cache draw
            // nothing.
            ResourceLocation texture = getTextureForKey(key);
            if (texture != null) {
                drawStructureIndicator(guiGraphics, player, key, pos, texture, compassWidth, x, y, yaw, viewAngle);
            }
        });
    }

    private static void drawStructureIndicator(GuiGraphics guiGraphics, LocalPlayer player, ResourceLocation key, BlockPos structurePos, ResourceLocation texture, int compassWidth, int x, int y, double yaw, double viewAngle) {
        // Calculate relative angle
        BlockPos playerPos = player.m_20183_();

        // Block coordinates are used and Y is ignored; standing on the structure's X and Z gives
        // dx = dz = 0 and a bearing of 0.
        double structureCenterX = structurePos.m_123341_();
        double structureCenterZ = structurePos.m_123343_();

        double dx = structureCenterX - playerPos.m_123341_();
        double dz = structureCenterZ - playerPos.m_123343_();

        // Bearing uses the game's yaw convention, 0 toward +Z and 90 toward -X, so it compares
        // directly with yaw: dx = -10, dz = 0 gives 90.
        double structureAngle = (Math.toDegrees(Math.atan2(-dx, dz)) + 360) % 360;

        double angleDiff = structureAngle - yaw;

        // Adjust for wrapping around 360 degrees
        if (angleDiff > 180) angleDiff -= 360;
        if (angleDiff < -180) angleDiff += 360;

        if (Math.abs(angleDiff) <= viewAngle) {
            // Map the angle difference to x-coordinate
            double relativeAngle = angleDiff + viewAngle;
            int markerX = x + (int) ((relativeAngle) / (2 * viewAngle) * compassWidth);

            // Calculate opacity based on how centered the marker is
            double distanceToCenter = Math.abs(angleDiff);
            double opacity = 1.0 - (distanceToCenter / viewAngle);
            int alpha = (int) (255 * Math.pow(opacity, 2)); // Apply quadratic falloff
            alpha = Math.max(alpha, 50); // Keep markers visible at the edges

            // Draw the marker with opacity
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, alpha / 255.0F);
            // The 8x8 icon is centred on markerX and starts 4 px above the strip, overlapping its
            // top.
            guiGraphics.m_280411_(texture, markerX - 4, y - 4, 8, 8, 0, 0, 4, 4, 4, 4); // 4x4 texture drawn at 8x8
            guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F); // Reset color
            RenderSystem.disableBlend();
        }
    }

    /**
     * Only these three keys have indicators; null means the structure is not drawn.
     */
    private static ResourceLocation getTextureForKey(ResourceLocation key) {
        if (key.equals(LAB_01_KEY)) return LAB_01_TEXTURE;
        if (key.equals(LAB_02_KEY)) return LAB_02_TEXTURE;
        if (key.equals(ELEVATOR_ESCAPE_KEY)) return ELEVATOR_ESCAPE_TEXTURE;
        return null;
    }

    /**
     * Only exact multiples of 90 get a letter; every other angle returns an empty label.
     */
    private static String getCardinalPoint(int angle) {
        if (angle == 0) return "N";
        if (angle == 90) return "E";
        if (angle == 180) return "S";
        if (angle == 270) return "W";
        return "";
    }
}
