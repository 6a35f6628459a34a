package net.minecraft.world.item;

/** Stand-in: tooltip flag. */
public interface TooltipFlag {}
