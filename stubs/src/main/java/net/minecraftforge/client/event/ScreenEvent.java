// Stand-in for Forge's ScreenEvent: a screen being set up or drawn.
package net.minecraftforge.client.event;

import java.util.function.Consumer;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;

    protected ScreenEvent(Screen screen) {
        this.screen = screen;
    }

    public Screen getScreen() {
        return screen;
    }

    public abstract static class Init extends ScreenEvent {
        private final Consumer<GuiEventListener> add;

        protected Init(Screen screen, Consumer<GuiEventListener> add) {
            super(screen);
            this.add = add;
        }

        public void addListener(GuiEventListener listener) {
            add.accept(listener);
        }

        public static class Post extends Init {
            public Post(Screen screen, Consumer<GuiEventListener> add) {
                super(screen, add);
            }
        }
    }

    public abstract static class Render extends ScreenEvent {
        private final GuiGraphics guiGraphics;

        /**
         * Mouse position and partial tick are dropped here, unlike Forge's Render event, which
         * keeps them behind getters.
         */
        protected Render(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            super(screen);
            this.guiGraphics = guiGraphics;
        }

        public GuiGraphics getGuiGraphics() {
            return guiGraphics;
        }

        public static class Post extends Render {
            public Post(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
                super(screen, guiGraphics, mouseX, mouseY, partialTick);
            }
        }
    }
}
