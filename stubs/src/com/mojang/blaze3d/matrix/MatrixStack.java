// Stand-in of Minecraft 1.16.1.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;

public class MatrixStack {
	private final ArrayDeque<double[]> s = new ArrayDeque<>(); // {scale x, scale y, x, y}
	public MatrixStack() { s.push(new double[] {1, 1, 0, 0}); }
	public void func_227860_a_() { s.push(s.peek().clone()); }
	public void func_227865_b_() { s.pop(); }
	public void func_227861_a_(double x, double y, double z) { double[] t = s.peek(); t[2] += t[0] * x; t[3] += t[1] * y; }
	public void func_227862_a_(float x, float y, float z) { double[] t = s.peek(); t[0] *= x; t[1] *= y; }
	// Not in the game: "X,Y" after the transform.
	public String pos(double x, double y) { double[] t = s.peek(); return Math.round(t[2] + t[0] * x) + "," + Math.round(t[3] + t[1] * y); }
}
