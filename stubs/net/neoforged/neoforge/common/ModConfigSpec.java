package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

/** Stand-in: NeoForge's config spec, handing on to NightConfig. */
public class ModConfigSpec {
	static {
		// Sections stay in the order they were defined.
		Config.setInsertionOrderPreserved(true);
	}

	private ConfigSpec spec = new ConfigSpec();
	private Map<List<String>, String> comments = new LinkedHashMap<>();
	private Map<List<String>, ConfigValue<?>> values = new HashMap<>();
	private CommentedConfig config;

	public Map<List<String>, ConfigValue<?>> getValues() { return values; }

	public boolean isLoaded() { return config != null; }

	public void load(Path file) {
		try {
			Files.createDirectories(file.getParent());
			boolean existed = Files.exists(file);
			CommentedConfig read = existed ? TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR) : TomlFormat.newConfig();
			if (spec.correct(read) > 0 || !existed) {
				comments.forEach(read::setComment);
				TomlFormat.instance().createWriter().write(read, file, WritingMode.REPLACE);
			}
			config = read;
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public static class Builder {
		private ModConfigSpec target = new ModConfigSpec();
		private List<String> path = new ArrayList<>();
		private String comment;

		public Builder comment(String comment) { this.comment = comment; return this; }
		public Builder push(String name) { path.add(name); takeComment(); return this; }
		/**
		 * An extra pop throws IndexOutOfBoundsException here, where NeoForge throws
		 * IllegalArgumentException.
		 */
		public Builder pop() { path.remove(path.size() - 1); return this; }
		public ModConfigSpec build() { return target; }

		public <T> ConfigValue<T> define(String name, T fallback) { return at(name, new ConfigValue<>(), path -> target.spec.define(path, fallback)); }
		public BooleanValue define(String name, boolean fallback) { return at(name, new BooleanValue(), path -> target.spec.define(path, fallback)); }

		public IntValue defineInRange(String name, int fallback, int min, int max) {
			return at(name, new IntValue(), path -> target.spec.defineInRange(path, fallback, min, max));
		}

		public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> fallback, Predicate<Object> elementValidator) {
			return at(name, new ConfigValue<>(), path -> target.spec.defineList(path, fallback, elementValidator));
		}

		private <V extends ConfigValue<?>> V at(String name, V value, Consumer<List<String>> define) {
			path.add(name);
			value.spec = target;
			value.path = List.copyOf(path);
			takeComment();
			path.remove(path.size() - 1);
			define.accept(value.path);
			target.values.put(value.path, value);
			return value;
		}

		private void takeComment() {
			if (comment != null) target.comments.put(List.copyOf(path), comment);
			comment = null;
		}
	}

	public static class ConfigValue<T> {
		ModConfigSpec spec;
		List<String> path;

		/**
		 * Before load this throws NullPointerException, where NeoForge throws
		 * IllegalStateException; no value is cached either.
		 */
		public T get() { return spec.config.get(path); }
		public void set(T value) { spec.config.set(path, value); }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {}
	public static class IntValue extends ConfigValue<Integer> {}
}
