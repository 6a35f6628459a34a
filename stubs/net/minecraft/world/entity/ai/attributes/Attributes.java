package net.minecraft.world.entity.ai.attributes;

/** Stand-in: attributes. */
public final class Attributes {
	/**
	 * A string, not Minecraft's attribute holder.
	 */
	public static final String MAX_HEALTH = "max_health";
}
