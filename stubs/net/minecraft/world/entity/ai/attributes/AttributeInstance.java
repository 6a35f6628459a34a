package net.minecraft.world.entity.ai.attributes;

/** Stand-in: attribute instance. */
public class AttributeInstance {
	private double baseValue;

	public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
	public double getBaseValue() { return baseValue; }
	public void setBaseValue(double value) { baseValue = value; }
	/**
	 * Ignores modifiers, unlike Minecraft's computed value.
	 */
	public double getValue() { return baseValue; }
}
