// Stand-in for Minecraft 1.20.1's EntityDataSerializer: the value type of a synched entity field.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
