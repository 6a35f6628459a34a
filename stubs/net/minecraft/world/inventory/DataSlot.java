package net.minecraft.world.inventory;

/** Stand-in: synced menu value. */
public class DataSlot {
	private int value;

	public int get() { return value; }
	public void set(int value) { this.value = value; }
}
