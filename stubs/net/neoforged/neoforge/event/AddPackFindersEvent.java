package net.neoforged.neoforge.event;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.neoforged.bus.api.Event;

/** Stand-in: pack finder event. */
public class AddPackFindersEvent extends Event {
	private PackType packType;
	private List<Consumer<Consumer<Pack>>> sources = new ArrayList<>();

	public AddPackFindersEvent(PackType packType) { this.packType = packType; }
	public PackType getPackType() { return packType; }
	public List<Consumer<Consumer<Pack>>> getSources() { return sources; }
	/** Each source hands its packs to the consumer it is given. */
	public void addRepositorySource(Consumer<Consumer<Pack>> source) { sources.add(source); }
}
