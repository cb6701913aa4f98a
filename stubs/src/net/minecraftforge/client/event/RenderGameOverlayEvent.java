// Stand-in of Forge 32.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

public class RenderGameOverlayEvent {
	/**
	 * Two types here; Forge lists many more.
	 */
	public enum ElementType { ALL, TEXT }
	public static class Post extends RenderGameOverlayEvent {
		private final MatrixStack stack;
		private final ElementType type;
		public Post(MatrixStack m, ElementType t) { stack = m; type = t; }
		public MatrixStack getMatrixStack() { return stack; }
		public ElementType getType() { return type; }
	}
}
