// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.world;

public class ClientWorld {}
