// Stand-in of Minecraft 1.16.1.
package net.minecraft.client.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.util.MovementInput;

public class ClientPlayerEntity extends Entity {
	public MovementInput field_71158_b = new MovementInput();
}
