package net.minecraft.world;

/** Stand-in: interaction results. */
public enum InteractionResult { SUCCESS, FAIL, PASS }
