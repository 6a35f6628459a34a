package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.network.chat.Component;

/** Stand-in: lore component. */
public record ItemLore(List<Component> lines) {}
