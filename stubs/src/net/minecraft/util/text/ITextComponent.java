// Stand-in of Minecraft 1.16.1.
package net.minecraft.util.text;

public interface ITextComponent extends ITextProperties {}
