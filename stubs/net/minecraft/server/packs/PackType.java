package net.minecraft.server.packs;

/** Stand-in: pack types. */
public enum PackType { CLIENT_RESOURCES, SERVER_DATA }
