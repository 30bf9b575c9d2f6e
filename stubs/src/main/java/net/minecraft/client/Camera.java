// Stand-in for Minecraft 1.20.1's Camera: the client's point of view.
package net.minecraft.client;

public class Camera {
}
