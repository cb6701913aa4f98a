// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.util;

public class InputMappings {
	public static final class Input {
		private final int code;
		private Input(int code) { this.code = code; }
		public int func_197937_c() { return code; }
	}
	public enum Type {
		KEYSYM;
		/**
		 * A new Input on each call, unlike the game, which caches them.
		 */
		public Input func_197944_a(int code) { return new Input(code); }
	}
}
