// Stand-in of Forge 32.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
