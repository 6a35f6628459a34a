package net.minecraft.world.entity;

/** Stand-in: movement causes. */
public enum MoverType { SELF }
