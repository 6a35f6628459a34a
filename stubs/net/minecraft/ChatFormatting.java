package net.minecraft;

/** Stand-in: text formats. */
public enum ChatFormatting {
	/**
	 * Only eleven colours exist in this stub; the game's enum has sixteen colours plus formats
	 * such as BOLD and RESET.
	 */
	DARK_GRAY, DARK_AQUA, DARK_PURPLE, WHITE, GOLD, YELLOW, GREEN, AQUA, RED, BLUE, GRAY
}
