package net.minecraft.sounds;

/** Stand-in: sound categories. */
public enum SoundSource { HOSTILE, BLOCKS }
