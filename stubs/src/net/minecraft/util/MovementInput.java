// Stand-in of Minecraft 1.16.1.
package net.minecraft.util;

public class MovementInput {
	public boolean field_187255_c, field_187256_d, field_187257_e, field_187258_f, field_78901_c, field_228350_h_;
}
