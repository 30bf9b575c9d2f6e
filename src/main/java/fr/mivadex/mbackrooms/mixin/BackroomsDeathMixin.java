/*
 * Restyles the death screen whenever the client's current level passes
 * ModLevelGetter.isLevelBackrooms, and otherwise leaves it to run as before. The init hook
 * replaces the buttons with two DeathTexturedButton entries, builds the score text into f_95909_,
 * and starts a looping death sound. It also records the button Y positions that the render hook
 * later reuses for its side panel. Render hooks paint a solid background, a moving wave band,
 * random scanlines and noise pixels, corner labels, a live clock and the translucent panel.
 * Redirects move the title and score and drop the second centred line. A tail hook draws any
 * active jumpscare image in every dimension.
 */
package fr.mivadex.mbackrooms.mixin;

import fr.mivadex.mbackrooms.client.jumpscare.JumpscareScreenOverlay;
import fr.mivadex.mbackrooms.config.BackroomsConfig;
import fr.mivadex.mbackrooms.sound.ModSounds;
import fr.mivadex.mbackrooms.utils.DeathTexturedButton;
import fr.mivadex.mbackrooms.utils.LoopingDeathSoundInstance;
import fr.mivadex.mbackrooms.utils.ModLevelGetter;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DeathScreen.class)
public abstract class BackroomsDeathMixin extends Screen {

    @Shadow
    private int f_95906_;

    @Shadow
    @Final
    private boolean f_95908_;

    @Shadow
    private Component f_95909_;

    @Shadow
    @Final
    private List<Button> f_169295_;

    @Shadow protected abstract void m_262825_();

    @Shadow protected abstract void m_272014_(boolean pActive);

    /**
     * One generator shared across frames by the scanlines and the noise pixels, so every render
     * draws a fresh pattern.
     */
    private final Random random = new Random();
    /**
     * Style built from the mbackrooms:minevhs resource location; it is applied to every text this
     * class draws in the Backrooms.
     */
    private static final Style MINE_VHS_STYLE = Style.f_131099_.m_131150_(ResourceLocation.fromNamespaceAndPath("mbackrooms", "minevhs"));
    private static final float PLAY_TEXT_SCALE_FACTOR = 2.5f;
    private static final float TIME_TEXT_SCALE_FACTOR = 1.8f;
    private static final float RUNE_TEXT_SCALE_FACTOR = 5.0f;

    private static final int BUTTON_WIDTH = 115;
    private static final int BUTTON_HEIGHT = 23;
    private static final String RESPAWN_ICON = "\u25b6";
    private static final String MENU_ICON = "\u1697";
    /**
     * 24-hour clock with seconds, so the bottom-left time changes each second while the screen is
     * open.
     */
    private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm:ss");

    private static final int MARGIN_X = 15;
    private static final int MARGIN_Y = 15;

    // --- Constantes et variables purement pour l'effet VHS ---
    private static final int VHS_LINE_COUNT = 80;
    private static final int VHS_ALPHA_MIN = 30;
    private static final int VHS_ALPHA_MAX = 70;
    /**
     * Share of the screen width that a scanline end may be pulled in by: a width of 320 gives 3,
     * so each end moves in by 0 to 2 pixels.
     */
    private static final float VHS_LINE_EDGE_REDUCTION_FACTOR = 0.01f;
    // --- Fin des constantes et variables pour l'effet VHS ---

    private static final int BUTTON_OFFSET_X = -20;
    private static final int TITLE_AND_SCORE_OFFSET_X = -40;
    private static final int RECTANGLE_COLOR = 0x60212121;
    /**
     * Set by the init hook and read by the render hook to place the panel behind the buttons; both
     * stay 0 if render runs before that init.
     */
    private int buttonY1Position;
    private int buttonY2Position;

    // --- Variables pour l'effet de Wave ---
    private float waveCurrentY = 0f;
    /**
     * Added to waveCurrentY once per render, scaled by partialTicks, so the band's speed depends
     * on how often frames are drawn.
     */
    private static final float WAVE_SPEED = 2.0f;
    private static final int WAVE_HEIGHT = 15;
    private static final int WAVE_DISTORTION_RADIUS = 60;
    private static final int WAVE_MAX_DISTORTION = 15;
    private static final int WAVE_COLOR = 0x40FFFFFF;

    // --- Constantes pour le fond dégradé ---
    private static final int LOW_ALPHA_MAX = 20;
    private static final int FADE_ZONE_HEIGHT = 50;
    // --- Fin des constantes dégradé ---

    protected BackroomsDeathMixin(Component pTitle) {
        super(pTitle);
    }

    /**
     * Every hook checks this on each call, so the restyling follows the level the client holds at
     * that moment; with no level loaded it returns false and vanilla behaviour runs.
     */
    private boolean isPlayerInBackroomsDimension() {
        Minecraft minecraft = Minecraft.m_91087_();
        return minecraft.f_91073_ != null && ModLevelGetter.isLevelBackrooms(minecraft.f_91073_);
    }

    /**
     * Runs before vanilla init and, in the Backrooms, cancels it, so only the widgets built here
     * exist; clearing f_169295_ first stops a second init, such as on resize, from adding
     * duplicate buttons.
     */
    @Inject(method = "init", at = @At("HEAD"), cancellable = true)
    private void mbackrooms_init(CallbackInfo ci) {
        if (isPlayerInBackroomsDimension()) {
            this.f_95906_ = 0;
            this.f_169295_.clear();

            int screenWidth = Minecraft.m_91087_().m_91268_().m_85445_();
            int screenHeight = Minecraft.m_91087_().m_91268_().m_85446_();

            // BUTTON_OFFSET_X is subtracted and added back, so buttonX is simply half the width
            // plus 57: 217 for a 320-wide screen.
            int buttonX = screenWidth / 2 + 57 - BUTTON_OFFSET_X + BUTTON_OFFSET_X;
            int buttonSpacing = 5;
            int totalButtonsHeight = BUTTON_HEIGHT * 2 + buttonSpacing;
            // Centres both buttons and their 5-pixel gap vertically: a 240-high screen gives (240
            // - 51) / 2 = 94 for the first button and 94 + 28 = 122 for the second.
            int startY = (screenHeight - totalButtonsHeight) / 2;

            buttonY1Position = startY;
            buttonY2Position = startY + BUTTON_HEIGHT + buttonSpacing;

            this.f_169295_.add(this.m_142416_(new DeathTexturedButton(
                    buttonX,
                    buttonY1Position,
                    BUTTON_WIDTH,
                    BUTTON_HEIGHT,
                    Component.m_237115_("mbackrooms.deathscreen.try_again"),
                    RESPAWN_ICON,
                    (button) -> {
                        // The retry action makes the same death-sound call as init before changing
                        // f_93623_ on the pressed button.
                        Minecraft.m_91087_().f_91074_.m_7583_();
                        Minecraft.m_91087_().m_91106_().m_120386_(ModSounds.DEATH_SCREEN_MIXIN_SOUND.get().m_11660_(), SoundSource.AMBIENT);
                        button.f_93623_ = false;
                    }
            )));

            this.f_169295_.add(this.m_142416_(new DeathTexturedButton(
                    buttonX,
                    buttonY2Position,
                    BUTTON_WIDTH,
                    BUTTON_HEIGHT,
                    Component.m_237115_("mbackrooms.deathscreen.back_to_menu"),
                    MENU_ICON,
                    (button) -> {
                        // The menu action passes this screen and m_262825_ as a method reference
                        // into m_261157_, then makes the same death-sound call as init.
                        Minecraft.m_91087_().m_239211_().m_261157_(Minecraft.m_91087_(), (DeathScreen) (Object) this, this::m_262825_, true);
                        Minecraft.m_91087_().m_91106_().m_120386_(ModSounds.DEATH_SCREEN_MIXIN_SOUND.get().m_11660_(), SoundSource.AMBIENT);
                    }
            )));

            this.m_272014_(false);
            // Builds the score as the translated score label, ": ", and the number from m_36344_
            // in yellow; the score redirect reads this field back each frame.
            this.f_95909_ = Component.m_237115_("deathScreen.score").m_130946_(": ")
                    .m_7220_(Component.m_237113_(Integer.toString(Minecraft.m_91087_().f_91074_.m_36344_()))
                            .m_130940_(ChatFormatting.YELLOW));

            // Stops the music category, and the loop an earlier init (a resize) started, before
            // the looping death sound starts, so none of them overlap.
            Minecraft.m_91087_().m_91106_().m_120386_(null, SoundSource.MUSIC);
            Minecraft.m_91087_().m_91106_().m_120386_(ModSounds.DEATH_SCREEN_MIXIN_SOUND.get().m_11660_(), SoundSource.AMBIENT);
            Minecraft.m_91087_().m_91106_().m_120367_(new LoopingDeathSoundInstance(
                    ModSounds.DEATH_SCREEN_MIXIN_SOUND.get(),
                    SoundSource.AMBIENT
            ));

            // Cancelling here is what skips vanilla init; without it vanilla would add its own
            // buttons next to these two.
            ci.cancel();
        }
    }

    /**
     * Runs right after the first fillGradient call in render, so it paints over that gradient
     * before the later layers are drawn.
     */
    @Inject(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;fillGradient(IIIIII)V",
                    shift = At.Shift.AFTER,
                    ordinal = 0
            )
    )
    private void backrooms_drawSolidBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {
        if (isPlayerInBackroomsDimension()) {
            // Covers the full screen with one opaque colour in the Backrooms; elsewhere the
            // vanilla gradient stays visible.
            guiGraphics.m_280509_(0, 0, guiGraphics.m_280182_(), guiGraphics.m_280206_(), 0xFF0000BE);
        }
    }

    /**
     * Injected just before the first pose() call in render, which puts these layers after the
     * backgrounds and before the rest of render's drawing.
     */
    @Inject(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;pose()Lcom/mojang/blaze3d/vertex/PoseStack;",
                    ordinal = 0,
                    shift = At.Shift.BEFORE
            )
    )
    private void mbackrooms_applyVhsEffectAndText(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {
        if (isPlayerInBackroomsDimension()) {
            Font font = Minecraft.m_91087_().f_91062_;
            int screenWidth = guiGraphics.m_280182_();
            int screenHeight = guiGraphics.m_280206_();

            // --- Effet de la Wave ---
            this.waveCurrentY = (this.waveCurrentY + WAVE_SPEED * partialTicks) % (screenHeight + (WAVE_DISTORTION_RADIUS * 2));
            guiGraphics.m_280509_(0, (int)this.waveCurrentY, screenWidth, (int)(this.waveCurrentY + WAVE_HEIGHT), WAVE_COLOR);
            // --- Fin de l'effet de la Wave ---

            // --- LOGIQUE DE DESSIN DES LIGNES DÉGRADÉES ---
            int quarterHeight = screenHeight / 4;

            for (int i = 0; i < VHS_LINE_COUNT; i++) {
                // Each frame draws VHS_LINE_COUNT lines at random rows, and the quarter a row
                // falls in decides its alpha range.
                int y = random.nextInt(guiGraphics.m_280206_());

                int effectiveAlphaMin;
                int effectiveAlphaMax;

                // Near a quarter boundary each branch blends the two alpha pairs linearly over
                // FADE_ZONE_HEIGHT rows: at height 240 the first quarter ends at 60, so y = 35
                // gives progress (35 - 10) / 50 = 0.5, a max of 45 and a min of 20.
                if (y < quarterHeight) { // Premier quart : Opacité normale
                    effectiveAlphaMin = VHS_ALPHA_MIN;
                    effectiveAlphaMax = VHS_ALPHA_MAX;
                    if (y > quarterHeight - FADE_ZONE_HEIGHT) {
                        float fadeProgress = (float)(y - (quarterHeight - FADE_ZONE_HEIGHT)) / FADE_ZONE_HEIGHT;
                        effectiveAlphaMax = (int)(VHS_ALPHA_MAX * (1.0f - fadeProgress) + LOW_ALPHA_MAX * fadeProgress);
                        effectiveAlphaMin = (int)(VHS_ALPHA_MIN * (1.0f - fadeProgress) + (LOW_ALPHA_MAX / 2) * fadeProgress);
                    }
                } else if (y >= quarterHeight && y < 2 * quarterHeight) { // Deuxième quart : Opacité réduite
                    effectiveAlphaMin = LOW_ALPHA_MAX / 2;
                    effectiveAlphaMax = LOW_ALPHA_MAX;
                    if (y < quarterHeight + FADE_ZONE_HEIGHT) { // Transition en entrée (du 1er au 2ème quart)
                        float fadeProgress = (float)(y - quarterHeight) / FADE_ZONE_HEIGHT;
                        effectiveAlphaMax = (int)(VHS_ALPHA_MAX * (1.0f - fadeProgress) + LOW_ALPHA_MAX * fadeProgress);
                        effectiveAlphaMin = (int)(VHS_ALPHA_MIN * (1.0f - fadeProgress) + (LOW_ALPHA_MAX / 2) * fadeProgress);
                    }
                    // When a quarter is shorter than the fade zone both blends match, and this
                    // later one replaces the earlier result.
                    if (y > 2 * quarterHeight - FADE_ZONE_HEIGHT) { // Transition en sortie (du 2ème au 3ème quart)
                        float fadeProgress = (float)(y - (2 * quarterHeight - FADE_ZONE_HEIGHT)) / FADE_ZONE_HEIGHT;
                        effectiveAlphaMax = (int)(LOW_ALPHA_MAX * (1.0f - fadeProgress) + VHS_ALPHA_MAX * fadeProgress);
                        effectiveAlphaMin = (int)((LOW_ALPHA_MAX / 2) * (1.0f - fadeProgress) + VHS_ALPHA_MIN * fadeProgress);
                    }
                } else if (y >= 2 * quarterHeight && y < 3 * quarterHeight) { // Troisième quart : Opacité réduite
                    effectiveAlphaMin = LOW_ALPHA_MAX / 2;
                    effectiveAlphaMax = LOW_ALPHA_MAX;
                    if (y < 2 * quarterHeight + FADE_ZONE_HEIGHT) { // Transition en entrée (du 2ème au 3ème quart)
                        float fadeProgress = (float)(y - 2 * quarterHeight) / FADE_ZONE_HEIGHT;
                        effectiveAlphaMax = (int)(LOW_ALPHA_MAX * (1.0f - fadeProgress) + VHS_ALPHA_MAX * fadeProgress);
                        effectiveAlphaMin = (int)((LOW_ALPHA_MAX / 2) * (1.0f - fadeProgress) + VHS_ALPHA_MIN * fadeProgress);
                    }
                    if (y > 3 * quarterHeight - FADE_ZONE_HEIGHT) { // Transition en sortie (du 3ème au 4ème quart)
                        float fadeProgress = (float)(y - (3 * quarterHeight - FADE_ZONE_HEIGHT)) / FADE_ZONE_HEIGHT;
                        effectiveAlphaMax = (int)(LOW_ALPHA_MAX * (1.0f - fadeProgress) + VHS_ALPHA_MAX * fadeProgress);
                        effectiveAlphaMin = (int)((LOW_ALPHA_MAX / 2) * (1.0f - fadeProgress) + VHS_ALPHA_MIN * fadeProgress);
                    }
                } else { // 4ème quart : Opacité normale
                    effectiveAlphaMin = VHS_ALPHA_MIN;
                    effectiveAlphaMax = VHS_ALPHA_MAX;
                    if (y < 3 * quarterHeight + FADE_ZONE_HEIGHT) { // Transition en entrée (du 3ème au 4ème quart)
                        float fadeProgress = (float)(y - 3 * quarterHeight) / FADE_ZONE_HEIGHT;
                        effectiveAlphaMax = (int)(LOW_ALPHA_MAX * (1.0f - fadeProgress) + VHS_ALPHA_MAX * fadeProgress);
                        effectiveAlphaMin = (int)((LOW_ALPHA_MAX / 2) * (1.0f - fadeProgress) + VHS_ALPHA_MIN * fadeProgress);
                    }
                }

                // Within each branch the blend keeps min at or below max, so the nextInt bound
                // below is at least 1; the clamp keeps both in the 0–255 range one byte can hold.
                effectiveAlphaMin = Math.max(0, Math.min(255, effectiveAlphaMin));
                effectiveAlphaMax = Math.max(0, Math.min(255, effectiveAlphaMax));

                int alpha = random.nextInt(effectiveAlphaMax - effectiveAlphaMin + 1) + effectiveAlphaMin;

                // Alpha is shifted into the top byte of the colour, above the fixed RGB value.
                int color = (alpha << 24) | 0x888888; // Gris.
                int lineHeight = 1 + random.nextInt(3);

                float distanceToWave = Math.abs(y - this.waveCurrentY);
                int horizontalOffset = 0;
                if (distanceToWave < WAVE_DISTORTION_RADIUS) {
                    // Lines within the radius of the wave shift sideways by a sine of their signed
                    // distance: 30 pixels below the band gives 0.5 and a shift of 15, while 0 or
                    // 60 away gives no shift.
                    float normalizedDistance = (float)(y - this.waveCurrentY) / WAVE_DISTORTION_RADIUS;
                    horizontalOffset = (int)(WAVE_MAX_DISTORTION * Math.sin(normalizedDistance * Math.PI));
                }

                int edgeReduction = (int)(guiGraphics.m_280182_() * VHS_LINE_EDGE_REDUCTION_FACTOR);
                int startX = random.nextInt(edgeReduction) + horizontalOffset;
                // Both ends are trimmed by a fresh random amount and then shifted by the same wave
                // offset, so distorted lines slide sideways as a whole.
                int endX = guiGraphics.m_280182_() - random.nextInt(edgeReduction) + horizontalOffset;

                guiGraphics.m_280509_(startX, y, endX, y + lineHeight, color);
            }

            // Scatters 500 one-pixel dots, each black or white at random, with alpha from 0 to 39.
            int numNoisePixels = 500;
            for (int i = 0; i < numNoisePixels; i++) {
                int pixelX = random.nextInt(screenWidth);
                int pixelY = random.nextInt(screenHeight);
                int noiseColor = (random.nextInt(2) == 0) ? 0xFFFFFFFF : 0xFF000000;
                int alpha = random.nextInt(40);
                // Keeps the chosen RGB value and replaces only its alpha byte.
                noiseColor = (alpha << 24) | (noiseColor & 0x00FFFFFF);
                guiGraphics.m_280509_(pixelX, pixelY, pixelX + 1, pixelY + 1, noiseColor);
            }

            // Each text block runs between m_85836_ and m_85849_ with a scale from m_85841_;
            // positions are divided by that scale, so 15 / 2.5 = 6 scaled units lands at 15 screen
            // pixels.
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(PLAY_TEXT_SCALE_FACTOR, PLAY_TEXT_SCALE_FACTOR, 1f);
            Component playText = Component.m_237113_("PLAY \u25b6").m_130948_(MINE_VHS_STYLE);
            guiGraphics.m_280614_(font, playText, (int)(MARGIN_X / PLAY_TEXT_SCALE_FACTOR), (int)(MARGIN_Y / PLAY_TEXT_SCALE_FACTOR), 0xFFFFFFFF, false);
            guiGraphics.m_280168_().m_85849_();

            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(PLAY_TEXT_SCALE_FACTOR, PLAY_TEXT_SCALE_FACTOR, 1f);
            Component timePlaceholderText = Component.m_237113_("--:--").m_130948_(MINE_VHS_STYLE);
            // Right-aligns the placeholder: scaled width minus the text width minus 20 scaled
            // units, or 50 screen pixels at scale 2.5.
            float scaledMarginX_Time = 20f;
            float scaledMarginY_Time = 6f;
            float scaledScreenWidth_Time = (float)screenWidth / PLAY_TEXT_SCALE_FACTOR;
            float timePlaceholderWidth = font.m_92852_(timePlaceholderText);
            guiGraphics.m_280614_(font, timePlaceholderText, (int)(scaledScreenWidth_Time - timePlaceholderWidth - scaledMarginX_Time), (int)scaledMarginY_Time, 0xFFFFFFFF, false);
            guiGraphics.m_280168_().m_85849_();

            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(TIME_TEXT_SCALE_FACTOR, TIME_TEXT_SCALE_FACTOR, 1f);
            LocalTime now = LocalTime.now();
            String formattedTime = now.format(TIME_FORMATTER);
            Component realTimeText = Component.m_237113_(formattedTime).m_130948_(MINE_VHS_STYLE);
            float scaledScreenHeight_Time = (float)screenHeight / TIME_TEXT_SCALE_FACTOR;
            // Places the clock at the bottom-left: at height 240 this gives 240 / 1.8 - 9 - 8.33 ≈
            // 116 scaled units, about 209 screen pixels.
            float realTimeTextY = scaledScreenHeight_Time - 9f - (MARGIN_Y / TIME_TEXT_SCALE_FACTOR);
            guiGraphics.m_280614_(font, realTimeText, (int)(MARGIN_X / TIME_TEXT_SCALE_FACTOR), (int)realTimeTextY, 0xFFFFFFFF, false);
            guiGraphics.m_280168_().m_85849_();

            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_85841_(RUNE_TEXT_SCALE_FACTOR, RUNE_TEXT_SCALE_FACTOR, 1f);
            Component runeText = Component.m_237113_("\u1696").m_130948_(MINE_VHS_STYLE);
            float scaledMarginX_Rune = 6f;
            float scaledMarginY_Rune = 5f;
            float scaledScreenWidth_Rune = (float)screenWidth / RUNE_TEXT_SCALE_FACTOR;
            float scaledScreenHeight_Rune = (float)screenHeight / RUNE_TEXT_SCALE_FACTOR;
            float runeWidth = font.m_92852_(runeText);
            // The rune sits at the bottom-right corner, 5 scaled units (25 pixels) above the
            // bottom edge and 6 scaled units in from the right, less its own width.
            float runeTextY = scaledScreenHeight_Rune - 9f - scaledMarginY_Rune;
            guiGraphics.m_280614_(font, runeText, (int)(scaledScreenWidth_Rune - runeWidth - scaledMarginX_Rune), (int)runeTextY, 0xFFFFFFFF, false);
            guiGraphics.m_280168_().m_85849_();

            int rectWidth = 30;
            // Panel corners work out to x from width/2 - 135 to width/2 - 25 and y from the first
            // button's top to 26 below the second's: 94 to 148 on a 240-high screen.
            int rectX = (screenWidth / 2) - 40 - 15;
            int rectY = this.buttonY1Position - 10;
            int finalRectHeight = buttonY2Position + 9 + 5 - rectY + 12;

            guiGraphics.m_280509_(rectX - 80, rectY + 10, rectX + rectWidth, rectY + finalRectHeight, RECTANGLE_COLOR);
        }
    }

    /**
     * Replaces the first centred-string call in render; in the Backrooms it ignores the given text
     * and y, and draws a translated title left-aligned in the VHS style.
     */
    @Redirect(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;drawCenteredString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;III)V",
                    ordinal = 0
            )
    )
    private void mbackrooms_drawTitleWithVhsEffect(GuiGraphics guiGraphics, Font font, Component component, int x, int y, int color) {
        if (isPlayerInBackroomsDimension()) {
            int screenWidth = Minecraft.m_91087_().m_91268_().m_85445_();
            int screenHeight = Minecraft.m_91087_().m_91268_().m_85446_();
            Component styledComponent = Component.m_237115_("mbackrooms.deathscreen.title").m_130948_(MINE_VHS_STYLE);
            int totalButtonsHeight = 26;
            // A quarter of the height minus 26: a 240-high screen puts the title at 53.
            int tY = (screenHeight - totalButtonsHeight) / 4;
            guiGraphics.m_280614_(font, styledComponent, x + TITLE_AND_SCORE_OFFSET_X - 22, tY, 0xFFFFFFFF, false);
        } else {
            guiGraphics.m_280653_(font, component, x, y, color);
        }
    }

    /**
     * Runs before the exit handler in every dimension, so the looping death sound does not carry
     * over past the exit.
     */
    @Inject(method = "handleExitToTitleScreen", at = @At("HEAD"))
    private void mbackrooms_stopSoundOnExitToTitleScreen(CallbackInfo ci) {
        Minecraft.m_91087_().m_91106_().m_120386_(ModSounds.DEATH_SCREEN_MIXIN_SOUND.get().m_11660_(), SoundSource.AMBIENT);
    }

    /**
     * Replaces the third centred-string call, drawing the score that init stored, left-aligned and
     * 123 pixels left of the given x.
     */
    @Redirect(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;drawCenteredString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;III)V",
                    ordinal = 2
            )
    )
    private void mbackrooms_drawScoreLeftAligned(GuiGraphics guiGraphics, Font font, Component component, int x, int y, int color) {
        if (isPlayerInBackroomsDimension()) {
            int screenWidth = Minecraft.m_91087_().m_91268_().m_85445_();
            int screenHeight = Minecraft.m_91087_().m_91268_().m_85446_();
            // Falls back to empty text when no score was built, so the VHS style can still be
            // applied.
            Component scoreToRender = f_95909_ != null ? f_95909_ : Component.m_237113_("");
            Component styledScore = scoreToRender.m_6881_().m_130948_(MINE_VHS_STYLE);
            int totalButtonsHeight = 26;
            // At height 240 this gives 107, so the score sits at y 131.
            int titleY = (screenHeight - totalButtonsHeight) / 2;
            int offsetY = 24;
            int scoreY = titleY + offsetY;
            guiGraphics.m_280614_(font, styledScore, x + TITLE_AND_SCORE_OFFSET_X - 40 - 43, scoreY, 0xFFFFFFFF, false);
        } else {
            if (component != null) {
                guiGraphics.m_280653_(font, component, x, y, color);
            } else {
                // Outside the Backrooms a null text is reported on standard error and nothing is
                // drawn for it.
                System.err.println("Warning: Component for score is null in non-backrooms dimension.");
            }
        }
    }

    /**
     * Replaces the second centred-string call: vanilla draws it elsewhere, while in the Backrooms
     * nothing is drawn.
     */
    @Redirect(
            method = "render",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;drawCenteredString(Lnet/minecraft/client/gui/Font;Lnet/minecraft/network/chat/Component;III)V",
                    ordinal = 1
            )
    )
    private void mbackrooms_hideCauseOfDeath(GuiGraphics guiGraphics, Font font, Component component, int x, int y, int color) {
        if (!isPlayerInBackroomsDimension()) {
            guiGraphics.m_280653_(font, component, x, y, color);
        }
    }

    /**
     * Runs at the end of render in every dimension, so the jumpscare image covers everything drawn
     * before it.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void mbackrooms_renderJumpscareOverlay(
            GuiGraphics guiGraphics,
            int mouseX,
            int mouseY,
            float partialTicks,
            CallbackInfo ci
    ) {
        if (JumpscareScreenOverlay.currentJumpscareImage != null && BackroomsConfig.JUMPSCARE_ENABLED.get()) {
            int screenWidth = guiGraphics.m_280182_();
            int screenHeight = guiGraphics.m_280206_();
            long currentTime = Minecraft.m_91087_().f_91073_.m_46467_();
            // Elapsed time uses the level's m_46467_ value, while the flash below uses wall-clock
            // milliseconds; the two clocks run separately.
            long elapsedTime = currentTime - JumpscareScreenOverlay.jumpscareStartTime;

            // Once the duration has passed, both images are cleared, so later frames skip this
            // block until new images are set.
            if (elapsedTime > JumpscareScreenOverlay.jumpscareDuration) {
                JumpscareScreenOverlay.currentJumpscareImage = null;
                JumpscareScreenOverlay.currentJumpscareImageInverted = null;
                return;
            }

            ResourceLocation imageToDraw;
            if (BackroomsConfig.FLASH_ENABLED.get()) {
                long elapsedMs = System.currentTimeMillis() - JumpscareScreenOverlay.jumpscareStartRealTime;
                // Alternates every 10 ms of real time: 0–9 ms shows the normal image, 10–19 ms the
                // inverted one, and so on.
                boolean invert = (elapsedMs / 10) % 2 == 1;
                imageToDraw = invert
                        ? JumpscareScreenOverlay.currentJumpscareImageInverted
                        : JumpscareScreenOverlay.currentJumpscareImage;
            } else {
                imageToDraw = JumpscareScreenOverlay.currentJumpscareImage;
            }

            float alpha = 1.0f;
            // Fades linearly over the last FADE_DURATION units: with a duration of 40 and a fade
            // of 10, an elapsed 35 gives alpha 0.5.
            if (elapsedTime > JumpscareScreenOverlay.jumpscareDuration - JumpscareScreenOverlay.FADE_DURATION) {
                alpha = 1.0f - (float)(elapsedTime - (JumpscareScreenOverlay.jumpscareDuration - JumpscareScreenOverlay.FADE_DURATION)) / JumpscareScreenOverlay.FADE_DURATION;
            }

            guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, alpha);
            // The texture is read as a 1920×1080 image and stretched to the full screen size.
            guiGraphics.m_280411_(imageToDraw, 0, 0, screenWidth, screenHeight, 0.0f, 0.0f, 1920, 1080, 1920, 1080);
            // Resets the colour to plain white at full alpha, so drawing done after this screen is
            // not faded.
            guiGraphics.m_280246_(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}
