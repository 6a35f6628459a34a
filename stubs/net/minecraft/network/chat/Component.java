package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

/** Stand-in: text. */
public final class Component {
	/**
	 * Colour here is a ChatFormatting constant, so it prints as a name such as AQUA; the game's
	 * Style holds a TextColor.
	 */
	public record Style(ChatFormatting color, Boolean italic) {
		public static final Style EMPTY = new Style(null, null);
		public Style withColor(ChatFormatting color) { return new Style(color, italic); }
		public Style withItalic(Boolean italic) { return new Style(color, italic); }
	}

	private String text;
	private boolean translatable;
	private Style style = Style.EMPTY;

	private Component(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
	public static Component literal(String text) { return new Component(text, false); }
	public static Component translatable(String key) { return new Component(key, true); }
	public Component withStyle(ChatFormatting format) { return withStyle(s -> s.withColor(format)); }
	public Component withStyle(UnaryOperator<Style> change) { style = change.apply(style); return this; }
	public Component copy() { return new Component(text, translatable).withStyle(s -> style); }
	public Style getStyle() { return style; }

	/** As in the game, a key is looked up in assets/<namespace>/lang/en_us.json and shown as it is when missing. */
	public String getString() {
		String[] parts = text.split("\\.");
		JsonObject language = translatable && parts.length > 1 ? language(parts[1]) : new JsonObject();
		return language.has(text) ? language.get(text).getAsString() : text;
	}

	private static JsonObject language(String namespace) {
		InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
		return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
	}
}
