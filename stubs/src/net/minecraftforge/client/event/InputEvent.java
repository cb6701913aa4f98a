// Stand-in of Forge 32.
package net.minecraftforge.client.event;

public class InputEvent {
	public static class KeyInputEvent extends InputEvent {
		private final int key, scanCode, action, modifiers;
		public KeyInputEvent(int k, int s, int a, int m) { key = k; scanCode = s; action = a; modifiers = m; }
		public int getKey() { return key; }
		public int getScanCode() { return scanCode; }
		public int getAction() { return action; }
		public int getModifiers() { return modifiers; }
	}
}
