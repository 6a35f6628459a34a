package net.minecraft.server.packs;

import net.minecraft.server.packs.repository.Pack;

/** Stand-in: pack selection settings. */
public record PackSelectionConfig(boolean required, Pack.Position defaultPosition, boolean fixedPosition) {}
