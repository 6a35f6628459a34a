package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Stand-in: block hit. */
public record BlockHitResult(BlockPos blockPos) {}
