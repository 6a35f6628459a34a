package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Stand-in: entity. */
public class Entity {
	private Level level;
	private CompoundTag persistentData = new CompoundTag();
	private RandomSource random = RandomSource.create();
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;

	public Entity(Level level) { this.level = level; }
	public Level level() { return level; }
	public Vec3 position() { return position; }
	public double getX() { return position.x(); }
	public double getY() { return position.y(); }
	public double getZ() { return position.z(); }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 velocity) { deltaMovement = velocity; }
	public CompoundTag getPersistentData() { return persistentData; }
	public RandomSource getRandom() { return random; }
	public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
	/**
	 * Movement just adds the vector here, with no collision, unlike the game's move, which stops
	 * at blocks.
	 */
	public void move(MoverType type, Vec3 movement) { position = position.add(movement); }
	public void tick() { move(MoverType.SELF, deltaMovement); }
}
