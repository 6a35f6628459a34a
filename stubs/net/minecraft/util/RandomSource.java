package net.minecraft.util;

import java.util.Random;

/** Stand-in: random source. */
public interface RandomSource {
	float nextFloat();

	/**
	 * Scaled from nextFloat here, and a bound of zero or less gives no error, unlike the game's,
	 * which throws.
	 */
	default int nextInt(int bound) { return (int) (nextFloat() * bound); }
	static RandomSource create() { return new Random()::nextFloat; }
}
