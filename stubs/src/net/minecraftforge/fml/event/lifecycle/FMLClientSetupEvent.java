// Stand-in of Forge 32.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {}
