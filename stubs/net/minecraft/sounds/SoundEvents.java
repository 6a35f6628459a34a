package net.minecraft.sounds;

/** Stand-in: sound events. */
public final class SoundEvents {
	/**
	 * A sound here is only a name, without the namespace and range that the game's SoundEvent
	 * holds.
	 */
	public record SoundEvent(String name) {}

	public static final SoundEvent ENDER_DRAGON_GROWL = new SoundEvent("entity.ender_dragon.growl");
	public static final SoundEvent END_PORTAL_SPAWN = new SoundEvent("block.end_portal.spawn");
	public static final SoundEvent END_PORTAL_FRAME_FILL = new SoundEvent("block.end_portal_frame.fill");
}
