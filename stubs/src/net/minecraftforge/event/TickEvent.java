// Stand-in of Forge 32.
package net.minecraftforge.event;

public class TickEvent {
	public final Phase phase;
	public TickEvent(Phase p) { phase = p; }
	public enum Phase { START, END }
	public static class ClientTickEvent extends TickEvent {
		public ClientTickEvent(Phase p) { super(p); }
	}
}
