package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/** Stand-in: server level. */
public class ServerLevel extends Level {
	private List<Entity> entities = new ArrayList<>();

	public void addFreshEntity(Entity entity) { add(entity, false); }
	/** An entity brought back from a save joins as loaded from disk. */
	public void addLoadedEntity(Entity entity) { add(entity, true); }
	public void removeEntity(Entity entity) { entities.remove(entity); }
	public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, null); }

	private void add(Entity entity, boolean loadedFromDisk) {
		entities.add(entity);
		NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk));
	}

	/** A null box takes them all. */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box == null || box.contains(e.position())).toList();
	}

	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			// Only the Post tick event fires here; NeoForge also posts a cancellable
			// EntityTickEvent.Pre before each entity's tick.
			entity.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		}
	}
}
