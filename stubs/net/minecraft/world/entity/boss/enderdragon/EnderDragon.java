package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Stand-in: Ender Dragon, with the game's base max health of 200. */
public class EnderDragon extends LivingEntity {
	public EnderDragon(Level level) { super(level, 200); }
}
