// Stand-in for Minecraft 1.20.1's GameEvent: a named world event that listeners can hear.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    /** EAT */
    public static final GameEvent f_157806_ = new GameEvent("eat");

    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "GameEvent{" + name + "}";
    }
}
