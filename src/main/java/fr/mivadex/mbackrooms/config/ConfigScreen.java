/*
 * Builds the in-game editor for the values in BackroomsConfig: a scrolling list of collapsible
 * category rows, each owning toggle buttons and sliders that are bound straight to the
 * ForgeConfigSpec values. An edit is written to its config value as soon as a button is pressed or
 * a slider applies. The Save and Exit button then calls SPEC.save() and passes null to the client
 * to leave the screen. Categories start collapsed and keep their children in a list of their own,
 * inserting them just below themselves when expanded and removing them when collapsed. The slider
 * bounds are repeated here and must match the defineInRange bounds in BackroomsConfig.
 */
package fr.mivadex.mbackrooms.config;

import fr.mivadex.mbackrooms.BackroomsMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigScreen extends Screen {
    private ConfigList configList;

    protected ConfigScreen() {
        super(Component.m_237115_("config.mbackrooms.title"));
    }

    private static final ResourceLocation ARROW_TEXTURE = BackroomsMod.getModResource("textures/gui/config_arrow.png");

    @Override
    protected void m_7856_() {
        // The list spans the screen width, starting 32 pixels from the top and ending 32 above the
        // bottom, with 25-pixel rows. The save button sits at height - 30 inside that bottom strip
        // and is centered by starting 100 left of the middle of its 200-pixel width.
        this.configList = new ConfigList(this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32, 25);
        // Registered through a different call than the save button below; the render override
        // draws the list itself, between the background and super's render.
        this.m_7787_(this.configList);

        this.m_142416_(Button.m_253074_(Component.m_237113_("Save and Exit"), (button) -> {
            // The entries have already set each value as it was edited, so this step writes the
            // spec out and then passes null to leave the screen.
            BackroomsConfig.SPEC.save();
            this.f_96541_.m_91152_(null);
        }).m_252794_(this.f_96543_ / 2 - 100, this.f_96544_ - 30).m_253046_(200, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // Drawing order matters: background first, then the list, then super's widgets, and the
        // title last so it sits on top.
        this.m_280273_(guiGraphics);
        this.configList.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        guiGraphics.m_280653_(this.f_96547_, Component.m_237115_("config.mbackrooms.title"), this.f_96543_ / 2, 10, 16777215);
    }

    private static class ConfigList extends ContainerObjectSelectionList<ConfigList.Entry> {

        /**
         * Each category is filled before m_7085_ adds it. Categories start collapsed, so addEntry
         * only stores the children and the scrolling list first holds just the six category rows.
         */
        public ConfigList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
            super(minecraft, width, height, y0, y1, itemHeight);

            CategoryEntry generalCategory = new CategoryEntry("General Settings");

            // §7 draws each label gray, and every entry appends its current value after §e in
            // yellow.
            generalCategory.addEntry(new ButtonEntry("§7Allow the wiki screen", BackroomsConfig.ALLOW_WIKI));
            generalCategory.addEntry(new ButtonEntry("§7Allow by Suffocation", BackroomsConfig.ALLOW_ENTERING_BACKROOMS_BY_SUFFOCATION));
            generalCategory.addEntry(new ButtonEntry("§7Allow by Nether Portals", BackroomsConfig.ALLOW_RANDOM_ENTERING_BACKROOMS_USING_NETHER_PORTALS));
            generalCategory.addEntry(new ButtonEntry("§7Allow by Sleeping", BackroomsConfig.ALLOW_RANDOM_ENTERING_BACKROOMS_BY_SLEEPING));
            generalCategory.addEntry(new ButtonEntry("§7Set spawn in Backrooms", BackroomsConfig.SET_SPAWN_POINT_WHEN_ENTERING_BACKROOMS));
            // These bounds copy the defineInRange bounds of the value (0 to 8 here); if they
            // differ, the slider can set values outside the spec's range or fail to reach part of
            // it.
            generalCategory.addEntry(new IntSliderEntry("§7Max Suffocating Chance", BackroomsConfig.MAX_SUFFOCATING_CHANCE, 0, 8));
            generalCategory.addEntry(new IntSliderEntry("§7Max Sleeping Chance", BackroomsConfig.MAX_SLEEPING_CHANCE, 0, 255));
            generalCategory.addEntry(new IntSliderEntry("§7Max Nether Portal Chance", BackroomsConfig.MAX_NETHER_PORTAL_CHANCE, 0, 255));
            this.m_7085_(generalCategory);

            CategoryEntry entitiesCategory = new CategoryEntry("Entities Settings");
            entitiesCategory.addEntry(new ButtonEntry("§7Enable Howler Shaking", BackroomsConfig.ENABLE_HOWLER_SHAKING_EFFECT));
            entitiesCategory.addEntry(new SliderEntry("§7Min Howler Shake Intensity", BackroomsConfig.MIN_HOWLER_SHAKE_INTENSITY, 0.0, 1.0));
            entitiesCategory.addEntry(new SliderEntry("§7Max Howler Shake Intensity", BackroomsConfig.MAX_HOWLER_SHAKE_INTENSITY, 0.0, 1.0));
            entitiesCategory.addEntry(new SliderEntry("§7Rat Infection Chance", BackroomsConfig.RAT_INFECTION_CHANCE, 0.0, 1.0));
            this.m_7085_(entitiesCategory);

            CategoryEntry lootCategory = new CategoryEntry("Loot Settings");
            lootCategory.addEntry(new ButtonEntry("§7Partial Loot Keeping", BackroomsConfig.PARTIAL_LOOT_KEEPING));
            lootCategory.addEntry(new SliderEntry("§7Loot Keeping Percentage", BackroomsConfig.PARTIAL_LOOT_KEEPING_PERCENTAGE, 0.0, 1.0));
            this.m_7085_(lootCategory);

            CategoryEntry sanityCategory = new CategoryEntry("Sanity Settings");
            sanityCategory.addEntry(new IntSliderEntry("§7Sanity Decrease Interval", BackroomsConfig.SANITY_DECREASE_INTERVAL, 5, 32));
            this.m_7085_(sanityCategory);

            CategoryEntry jumpscaresCategory = new CategoryEntry("Jumpscares Settings");
            jumpscaresCategory.addEntry(new ButtonEntry("§7Enable jumpscares", BackroomsConfig.JUMPSCARE_ENABLED));
            jumpscaresCategory.addEntry(new ButtonEntry("§7Enable flash", BackroomsConfig.FLASH_ENABLED));
            this.m_7085_(jumpscaresCategory);

            // §d colors the header and §r resets the color; this is the only category given a
            // tooltip.
            CategoryEntry experimentalCategory = new CategoryEntry("§dEXPERIMENTAL Settings§r");
            experimentalCategory.setTooltip(Component.m_237113_("§cThings here might not work or cause bugs !!!"));
            experimentalCategory.addEntry(new ButtonEntry("§7Respawn Near Friend", BackroomsConfig.RESPAWN_NEAR_FRIEND));
            experimentalCategory.addEntry(new IntSliderEntry("§7Preferred Friend Recalculation Rate (s)", BackroomsConfig.RESPAWN_NEAR_FRIEND_CHECK_FREQ, 10, 32));
            this.m_7085_(experimentalCategory);
        }

        /**
         * Shared base for every row; the bar offsets place the arrow icon that the button and
         * slider rows draw. barWidth is initialized after barX, so it is 10.
         */
        private abstract static class Entry extends ContainerObjectSelectionList.Entry<ConfigList.Entry> {
            protected int barX = 6;
            protected int barWidth = barX + 4;
            protected int barY = -2;
        }

        /**
         * Header row that moves its children in and out of the list's own entry list; children
         * holds them in insertion order while they are hidden.
         */
        private class CategoryEntry extends ConfigList.Entry {
            private final Button button;
            private boolean expanded = false;
            private final List<ConfigList.Entry> children = new ArrayList<>();

            public CategoryEntry(String label) {
                // expanded is still false here, so the first label always shows the green [+]. A
                // click flips the flag, rebuilds the label with a red [-] or green [+], and then
                // inserts or removes the children.
                this.button = Button.m_253074_(Component.m_237113_((expanded ? "§7[§c-§7]§r " : "§7[§a+§7]§r ") + label), button -> {
                    this.expanded = !this.expanded;
                    button.m_93666_(Component.m_237113_((expanded ? "§7[§c-§7]§r " : "§7[§a+§7]§r ") + label));
                    this.updateChildrenVisibility();
                }).m_252987_(0, 0, 200, 20).m_253136_();
            }

            public void setTooltip(Component tooltipComponent) {
                this.button.m_257544_(Tooltip.m_257550_(tooltipComponent));
            }

            public void addEntry(ConfigList.Entry entry) {
                this.children.add(entry);
                if (this.expanded) {
                    // When expanded, the new child goes directly below the header, ahead of any
                    // children already shown; when collapsed, it is only stored and appears on the
                    // next expand.
                    int index = ConfigList.this.m_6702_().indexOf(this) + 1;

                    ConfigList.this.m_6702_().add(index, entry);
                }
            }

            private void updateChildrenVisibility() {
                if (this.expanded) {
                    // Children are inserted one after another starting just below the header, in
                    // the order they were added. With the header at index 2, the first child lands
                    // at 3 and the next at 4. If the header is not in the list, indexOf gives -1
                    // and insertion starts at index 0.
                    int index = ConfigList.this.m_6702_().indexOf(this) + 1;

                    for (ConfigList.Entry child : this.children) {
                        ConfigList.this.m_6702_().add(index++, child);
                    }
                } else {
                    // removeAll drops the children by equality, so collapsing a category whose
                    // children are not shown removes nothing.
                    ConfigList.this.m_6702_().removeAll(this.children);
                }
            }

            @Override
            public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks) {
                // The header is centered with no arrow and no sideways shift, unlike the value
                // rows.
                this.button.m_252865_(left + (width - this.button.m_5711_()) / 2);
                this.button.m_253211_(top);
                this.button.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public List<? extends GuiEventListener> m_6702_() {
                // The header button is the row's only listener and narration target, so clicks on
                // the row reach it.
                return List.of(this.button);
            }

            @Override
            public List<? extends NarratableEntry> m_142437_() {
                return List.of(this.button);
            }
        }

        /**
         * Row that flips one boolean config value on each click.
         */
        private static class ButtonEntry extends ConfigList.Entry {
            private final Button button;

            public void setTooltip(String tooltip) {
                this.button.m_257544_(Tooltip.m_257550_(Component.m_237113_(tooltip)));
            }

            public ButtonEntry(String label, ForgeConfigSpec.BooleanValue configValue) {
                // The value is read once at construction for the first label. Each click stores
                // its negation and reads it again, so the label shows what the config now holds.
                this.button = Button.m_253074_(Component.m_237113_(label + ": §e" + configValue.get()), button -> {
                    configValue.set(!configValue.get());
                    button.m_93666_(Component.m_237113_(label + ": §e" + configValue.get()));
                }).m_252987_(0, 0, 190, 20).m_253136_();
            }

            @Override
            public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks) {
                // The arrow is drawn at 16x16 from the whole texture at left + 6, and vertically
                // at top - 2 + (height / 2 - 8), which equals top when height is 20. The button is
                // then centered and shifted 6 pixels right.
                guiGraphics.m_280163_(ConfigScreen.ARROW_TEXTURE, left + this.barX, top + this.barY + (height / 2 - 8), 0, 0,16, 16, 16, 16);
                this.button.m_252865_(left + (width - this.button.m_5711_()) / 2 + 6);
                this.button.m_253211_(top);
                this.button.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public List<? extends GuiEventListener> m_6702_() {
                return List.of(this.button);
            }

            @Override
            public List<? extends NarratableEntry> m_142437_() {
                return List.of(this.button);
            }
        }

        /**
         * Slider for a double value in [min, max], mapped linearly onto the slider's 0-to-1
         * position.
         */
        private static class SliderEntry extends ConfigList.Entry {
            private final AbstractSliderButton slider;

            public SliderEntry(String label, ForgeConfigSpec.DoubleValue configValue, double min, double max) {
                // The starting position is (value - min) / (max - min); for bounds 0 and 1 it is
                // the value itself, e.g. 0.30 for the loot percentage. min must be below max,
                // because equal bounds give 0 / 0, which is NaN.
                this.slider = new AbstractSliderButton(0, 0, 190, 20, Component.m_237113_(label + ": §e" + String.format("%.2f", configValue.get())), (configValue.get() - min) / (max - min)) {

                    @Override
                    protected void m_5695_() {
                        // The label rounds to two decimals while the stored value keeps full
                        // precision, so 0.304 is shown as 0.30.
                        this.m_93666_(Component.m_237113_(label + ": §e" + String.format("%.2f", min + this.f_93577_ * (max - min))));
                    }

                    @Override
                    protected void m_5697_() {
                        // Writes min + position * (max - min) back into the config value in
                        // memory; it reaches the file only when Save and Exit runs SPEC.save().
                        configValue.set(min + this.f_93577_ * (max - min));
                    }
                };
            }

            @Override
            public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks) {
                guiGraphics.m_280163_(ConfigScreen.ARROW_TEXTURE, left + this.barX, top + this.barY + (height / 2 - 8), 0, 0,16, 16, 16, 16);
                this.slider.m_252865_(left + (width - this.slider.m_5711_()) / 2 + 6);
                this.slider.m_253211_(top);
                this.slider.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public List<? extends GuiEventListener> m_6702_() {
                return List.of(this.slider);
            }

            @Override
            public List<? extends NarratableEntry> m_142437_() {
                return List.of(this.slider);
            }
        }

        /**
         * Slider for an int value, using the same linear mapping as SliderEntry but truncating the
         * result to a whole number.
         */
        private static class IntSliderEntry extends ConfigList.Entry {
            private final AbstractSliderButton slider;

            public IntSliderEntry(String label, ForgeConfigSpec.IntValue configValue, int min, int max) {
                // The cast to double avoids integer division, which would give 0 for every value
                // below max. For the sleeping chance, 127 in 0..255 starts at 127 / 255 ≈ 0.498.
                this.slider = new AbstractSliderButton(0, 0, 190, 20, Component.m_237113_(label + ": §e" + configValue.get()), (double)(configValue.get() - min) / (max - min)) {

                    @Override
                    protected void m_5695_() {
                        // The int cast truncates toward zero, so the top value is reached only at
                        // a position of exactly 1; in 0..8, a position of 0.99 gives 7.92 and
                        // shows 7.
                        this.m_93666_(Component.m_237113_(label + ": §e" + (int)(min + this.f_93577_ * (max - min))));
                    }

                    @Override
                    protected void m_5697_() {
                        // Uses the same truncation as the label, so the stored number matches the
                        // one shown.
                        configValue.set((int)(min + this.f_93577_ * (max - min)));
                    }
                };
            }

            @Override
            public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks) {
                guiGraphics.m_280163_(ConfigScreen.ARROW_TEXTURE, left + this.barX, top + this.barY + (height / 2 - 8), 0, 0,16, 16, 16, 16);
                this.slider.m_252865_(left + (width - this.slider.m_5711_()) / 2 + 6);
                this.slider.m_253211_(top);
                this.slider.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public List<? extends GuiEventListener> m_6702_() {
                return List.of(this.slider);
            }

            @Override
            public List<? extends NarratableEntry> m_142437_() {
                return List.of(this.slider);
            }
        }
    }
}
