package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.Identifier;

/** Stand-in: deferred holder. */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private Identifier id;
	private T value;

	DeferredHolder(Identifier id) { this.id = id; }
	public Identifier getId() { return id; }

	/**
	 * Bound directly at registration, not looked up lazily.
	 */
	@SuppressWarnings("unchecked")
	void bind(R entry) { value = (T) entry; }

	public T get() {
		if (value == null) throw new IllegalStateException("Not registered yet: " + id);
		return value;
	}
}
