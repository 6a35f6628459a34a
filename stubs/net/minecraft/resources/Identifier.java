package net.minecraft.resources;

/** Stand-in: namespaced id. */
public record Identifier(String namespace, String path) {
	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }

	/** Null for text that is no id; one without a namespace is minecraft's. */
	public static Identifier tryParse(String id) {
		String[] parts = (id.contains(":") ? id : "minecraft:" + id).split(":", 2);
		return parts[0].matches("[a-z0-9_.-]+") && parts[1].matches("[a-z0-9_./-]+") ? new Identifier(parts[0], parts[1]) : null;
	}

	public String toString() { return namespace + ":" + path; }
}
