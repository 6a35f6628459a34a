/*
 * Makes each eye's recipe editable by generating a data pack from the config. When the class
 * loads, it reads the recipe JSON shipped in the jar for each eye and turns its pattern and key
 * into config defaults, along with empty name and description overrides. On the server data pack
 * event, addRecipePack rebuilds a pack directory under the config folder. Each recipe file starts
 * from buildRecipe, which keeps a valid configured recipe or falls back to the default, and then
 * applyNames adds any configured name or description to it. The finished pack is registered as
 * required and placed on top.
 */
package io.github.taltalix.thetwelveeyes;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackSelectionConfig;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.event.AddPackFindersEvent;

import org.slf4j.Logger;

/**
 * Makes each eye's recipe editable, by writing a generated data pack out of the config file and loading it like
 * any other pack.
 */
public final class RecipeConfig {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public static final ModConfigSpec SPEC;

    /**
     * Only eyes that ship a default recipe are entered here, in EyeType order, and only those eyes
     * get config sections and generated recipe files.
     */
    private static final Map<String, JsonObject> DEFAULTS = new LinkedHashMap<>();
    /**
     * The four config maps are keyed by eye id and share DEFAULTS' keys, so a lookup for an eye
     * from DEFAULTS never misses.
     */
    private static final Map<String, ModConfigSpec.ConfigValue<List<? extends String>>> PATTERNS = new LinkedHashMap<>();
    private static final Map<String, ModConfigSpec.ConfigValue<List<? extends String>>> KEYS = new LinkedHashMap<>();
    private static final Map<String, ModConfigSpec.ConfigValue<String>> NAMES = new LinkedHashMap<>();
    private static final Map<String, ModConfigSpec.ConfigValue<String>> DESCRIPTIONS = new LinkedHashMap<>();

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        for (EyeType eye : EyeType.values()) {
            JsonObject recipe = loadDefault(eye.id());
            // An eye with no bundled default recipe is skipped entirely: it gets no config entries
            // and no generated file.
            if (recipe == null) continue;
            DEFAULTS.put(eye.id(), recipe);

            List<String> defaultPattern = new ArrayList<>();
            recipe.getAsJsonArray("pattern").forEach(row -> defaultPattern.add(row.getAsString()));

            List<String> defaultKey = new ArrayList<>();
            // Keys are sorted by letter so the default list is stable. A key entry {"B":
            // "minecraft:stick"} becomes "B = minecraft:stick", and each value must be a plain
            // JSON string.
            recipe.getAsJsonObject("key").entrySet().stream()
                    .sorted(Map.Entry.comparingByKey())
                    .forEach(e -> defaultKey.add(e.getKey() + " = " + e.getValue().getAsString()));

            b.comment("Crafting recipe for the " + eye.id() + ". Leave a slot as a space to keep it empty.")
                    .push(eye.id());

            // This validator checks single rows only. The rule that all rows have the same length,
            // and the limit on the number of rows, are checked later in buildRecipe.
            PATTERNS.put(eye.id(), b
                    .comment("The crafting grid, top row first: 1 to 3 rows of 1 to 3 letters each, all the same length.")
                    .defineList("pattern", defaultPattern,
                            v -> v instanceof String s && !s.isEmpty() && s.length() <= 3));

            // Only the presence of "=" is checked here. The letter and the item id are checked in
            // buildRecipe.
            KEYS.put(eye.id(), b
                    .comment("What each letter means, as \"letter = item id\". "
                            + "Use #namespace:tag for any item in a tag, e.g. \"L = #minecraft:logs\".")
                    .defineList("key", defaultKey, v -> v instanceof String s && s.contains("=")));

            NAMES.put(eye.id(), b
                    .comment("Rename the crafted eye, e.g. \"Dirt Eye\". Leave empty to keep the normal name.")
                    .define("name", ""));

            DESCRIPTIONS.put(eye.id(), b
                    .comment("The grey line under the name, e.g. \"Crafted from dirt\". "
                            + "Leave empty to keep the normal one.")
                    .define("description", ""));

            b.pop();
        }
        SPEC = b.build();
    }

    private RecipeConfig() {}

    /** The recipe the jar ships, used as the default the config file starts from. */
    private static JsonObject loadDefault(String eyeId) {
        try (InputStream in = RecipeConfig.class.getResourceAsStream("/thetwelveeyes/default_recipes/" + eyeId + ".json")) {
            if (in == null) return null;
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            // The failure is rethrown from inside the static initializer, so a corrupt bundled
            // recipe stops the class from loading at all.
            throw new IllegalStateException("Couldn't read the default recipe for " + eyeId, e);
        }
    }

    static void addRecipePack(AddPackFindersEvent event) {
        // Recipes are server data, so only the server data pack list gets this pack.
        if (event.getPackType() != PackType.SERVER_DATA) return;

        Path root = FMLPaths.CONFIGDIR.get()
                .resolve("thetwelveeyes").resolve("generated_recipe_pack");
        try {
            // The pack is regenerated each time the event fires, so edits made to the config show
            // up at that point.
            writePack(root);
        } catch (IOException e) {
            LOGGER.error("Couldn't write the The Twelve Eyes recipe pack to {}", root, e);
            return;
        }

        Pack pack = Pack.readMetaAndCreate(
                new PackLocationInfo("thetwelveeyes/recipe_config",
                        Component.literal("The Twelve Eyes recipes"), PackSource.BUILT_IN, Optional.empty()),
                new PathPackResources.PathResourcesSupplier(root),
                PackType.SERVER_DATA,
                // Required, and placed on top of the other packs.
                new PackSelectionConfig(true, Pack.Position.TOP, false));
        // Null means the written directory couldn't be turned into a pack, so no repository source
        // is added.
        if (pack == null) {
            LOGGER.error("Couldn't load the The Twelve Eyes recipe pack from {}", root);
            return;
        }
        event.addRepositorySource(consumer -> consumer.accept(pack));
    }

    private static void writePack(Path root) throws IOException {
        Path recipeDir = root.resolve("data").resolve("thetwelveeyes").resolve("recipe");
        // Rebuilt from scratch every time, so no stale files are left behind.
        if (Files.exists(root)) {
            try (Stream<Path> stale = Files.walk(root)) {
                // Reverse order places children before their parents, so each directory is already
                // empty when it is deleted. The root is deleted too and then recreated below.
                for (Path p : stale.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
            }
        }
        Files.createDirectories(recipeDir);

        JsonObject mcmeta = new JsonObject();
        JsonObject pack = new JsonObject();
        pack.addProperty("description", "The Twelve Eyes crafting recipes, generated from config/thetwelveeyes-common.toml");
        // The wide format range lets the pack be accepted across many pack format numbers without
        // being flagged as incompatible.
        pack.addProperty("min_format", 100);
        pack.addProperty("max_format", 999);
        mcmeta.add("pack", pack);
        Files.writeString(root.resolve("pack.mcmeta"), GSON.toJson(mcmeta));

        for (Map.Entry<String, JsonObject> entry : DEFAULTS.entrySet()) {
            JsonObject recipe = buildRecipe(entry.getKey(), entry.getValue());
            // Names are applied after buildRecipe, so a configured name or description still takes
            // effect when an invalid pattern falls back to the default recipe.
            Files.writeString(recipeDir.resolve(entry.getKey() + ".json"), GSON.toJson(applyNames(entry.getKey(), recipe)));
        }
    }

    /**
     * Puts the configured name and description on the recipe's result. The name keeps the colour of the default
     * item name, if it has one.
     */
    private static JsonObject applyNames(String eyeId, JsonObject recipe) {
        // Before the config is loaded, the recipe passes through untouched, just as in
        // buildRecipe.
        if (!SPEC.isLoaded()) return recipe;
        String name = NAMES.get(eyeId).get().trim();
        String description = DESCRIPTIONS.get(eyeId).get().trim();
        if (name.isEmpty() && description.isEmpty()) return recipe;

        // The deep copy is needed because buildRecipe may return the shared DEFAULTS object
        // itself, and editing that would change every later generation.
        JsonObject out = recipe.deepCopy();
        // The default recipe must have result.components, or this line throws.
        JsonObject components = out.getAsJsonObject("result").getAsJsonObject("components");

        if (!name.isEmpty()) {
            JsonObject itemName = new JsonObject();
            itemName.addProperty("text", name);
            JsonObject defaultName = components.getAsJsonObject("minecraft:item_name");
            // If the default name carries "color": "dark_gray", the new {"text": "Dirt Eye"} gets
            // that colour too.
            if (defaultName != null && defaultName.has("color")) itemName.add("color", defaultName.get("color"));
            components.add("minecraft:item_name", itemName);
        }
        if (!description.isEmpty()) {
            JsonObject lore = new JsonObject();
            lore.addProperty("text", description);
            lore.addProperty("color", "gray");
            lore.addProperty("italic", false);
            JsonArray lines = new JsonArray();
            lines.add(lore);
            // This replaces every existing lore line with the single configured one.
            components.add("minecraft:lore", lines);
        }
        return out;
    }

    private static JsonObject buildRecipe(String eyeId, JsonObject defaultRecipe) {
        if (!SPEC.isLoaded()) return defaultRecipe; // no config yet: the jar's recipe, never a pack with no recipes in it.

        List<? extends String> pattern = PATTERNS.get(eyeId).get();
        List<? extends String> keys = KEYS.get(eyeId).get();

        String error = null;

        // A pattern of ["AB", "C"] fails here because the second row's length differs from the
        // first row's length of 2.
        if (pattern.isEmpty() || pattern.size() > 3
                || pattern.stream().anyMatch(row -> row.isEmpty() || row.length() > 3
                || row.length() != pattern.get(0).length())) {
            error = "the pattern needs 1 to 3 rows of 1 to 3 letters, all the same length";
        }

        JsonObject key = new JsonObject();
        for (String line : keys) {
            // Checking stops at the first bad key line, so the warning reports only that one.
            if (error != null) break;
            // The split is limited to 2 parts, so only the first "=" divides the line. "L =
            // #minecraft:logs" gives the symbol "L" and the ingredient "#minecraft:logs", and a
            // line with nothing before "=" fails the length check.
            String[] parts = line.split("=", 2);
            String symbol = parts[0].trim();
            String ingredient = parts.length > 1 ? parts[1].trim() : "";
            // If a letter appears twice in the key list, the later line replaces the earlier one
            // in the key object.
            if (symbol.length() != 1 || symbol.equals(" ")) {
                error = "\"" + line + "\" should be a single letter, then =, then an item id";
            } else if (!isValidIngredient(ingredient)) {
                error = "\"" + ingredient + "\" isn't a known item id or #tag";
            } else if (pattern.stream().anyMatch(row -> row.contains(symbol))) {
                // Letters that no row of the pattern uses are left out.
                key.addProperty(symbol, ingredient);
            }
        }

        if (error == null) {
            for (String row : pattern) {
                for (char c : row.toCharArray()) {
                    // Checking goes on after a missing letter is found, so the message names the
                    // last missing letter.
                    if (c != ' ' && !key.has(String.valueOf(c))) {
                        error = "the letter '" + c + "' is in the pattern but not in the key";
                    }
                }
            }
        }
        // A pattern made only of spaces uses no letters, so the key ends up empty and the recipe
        // is rejected.
        if (error == null && key.isEmpty()) error = "the recipe has no ingredients";

        if (error != null) {
            LOGGER.warn("The Twelve Eyes: ignoring the {} recipe in thetwelveeyes-common.toml because {}. "
                    + "Using the default recipe instead.", eyeId, error);
            // Any error discards the whole configured recipe, pattern and key alike, rather than
            // keeping its valid parts.
            return defaultRecipe;
        }

        // Everything else in the default, such as the type and the result, is kept, and only the
        // pattern and key are replaced.
        JsonObject recipe = defaultRecipe.deepCopy();
        JsonArray patternJson = new JsonArray();
        pattern.forEach(patternJson::add);
        recipe.add("pattern", patternJson);
        recipe.add("key", key);
        return recipe;
    }

    private static boolean isValidIngredient(String ingredient) {
        // A tag is checked only for valid syntax, not for whether it exists, while a plain item id
        // must be in the item registry.
        if (ingredient.startsWith("#")) return Identifier.tryParse(ingredient.substring(1)) != null;
        Identifier id = Identifier.tryParse(ingredient);
        return id != null && BuiltInRegistries.ITEM.containsKey(id);
    }
}
