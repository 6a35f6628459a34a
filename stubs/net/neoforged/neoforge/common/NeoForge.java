package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;

/** Stand-in: game event bus, built with the real event bus. */
public final class NeoForge {
	public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
