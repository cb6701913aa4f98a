// Stand-in of Minecraft 1.16.1.
package net.minecraft.entity;

public class Entity {
	private double x, y, z;
	/**
	 * Starts true here; false in the game.
	 */
	private boolean onGround = true;
	public float field_70177_z, field_70125_A;
	public double func_226277_ct_() { return x; }
	public double func_226278_cu_() { return y; }
	public double func_226281_cx_() { return z; }
	public void func_70107_b(double a, double b, double c) { x = a; y = b; z = c; }
	public boolean func_233570_aj_() { return onGround; }
	public void func_230245_c_(boolean b) { onGround = b; }
}
