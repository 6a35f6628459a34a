package net.minecraft.server.packs.repository;

/** Stand-in: pack sources. */
public enum PackSource { BUILT_IN }
