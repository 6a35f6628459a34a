package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/** Stand-in: living entity. */
public class LivingEntity extends Entity {
	private AttributeInstance maxHealth;
	private float health;

	public LivingEntity(Level level, double maxHealth) { super(level); this.maxHealth = new AttributeInstance(maxHealth); health = (float) maxHealth; }

	public AttributeInstance getAttribute(String attribute) { return Attributes.MAX_HEALTH.equals(attribute) ? maxHealth : null; }
	public float getMaxHealth() { return (float) maxHealth.getValue(); }
	public float getHealth() { return health; }
	/**
	 * Caps health at the max only; Minecraft also clamps it at zero, so here it can go negative.
	 */
	public void setHealth(float health) { this.health = Math.min(health, getMaxHealth()); }

	public void hurt(float amount) {
		if (health <= 0) return;
		setHealth(health - amount);
		if (health <= 0) NeoForge.EVENT_BUS.post(new LivingDeathEvent(this));
	}
}
