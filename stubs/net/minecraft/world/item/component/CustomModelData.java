package net.minecraft.world.item.component;

/** Stand-in: custom model data component. */
public record CustomModelData(int value) {}
