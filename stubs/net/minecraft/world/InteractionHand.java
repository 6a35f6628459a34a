package net.minecraft.world;

/** Stand-in: hands. */
public enum InteractionHand { MAIN_HAND }
