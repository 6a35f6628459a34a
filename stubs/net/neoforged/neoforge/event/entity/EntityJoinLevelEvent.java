package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

/** Stand-in: event for an entity added to a level. */
public class EntityJoinLevelEvent extends Event {
	private Entity entity;
	private Level level;
	private boolean loadedFromDisk;

	/**
	 * Not cancellable here, unlike NeoForge's, so the entity cannot be kept out of the level.
	 */
	public EntityJoinLevelEvent(Entity entity, Level level, boolean loadedFromDisk) { this.entity = entity; this.level = level; this.loadedFromDisk = loadedFromDisk; }

	public Entity getEntity() { return entity; }
	public Level getLevel() { return level; }
	public boolean loadedFromDisk() { return loadedFromDisk; }
}
