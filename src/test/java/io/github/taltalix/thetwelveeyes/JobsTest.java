/*
 * Runs Example once before all tests, keeps its printed lines, and checks each scenario by
 * counting lines that contain a text or match a regex. The recipe and anvil tests instead set
 * config values in memory and rebuild packs or anvils through Example's public helpers. The lines
 * are captured before any test changes config, so the printed checks see the config as it stood at
 * start, and the reload after each test returns both specs to their files so no setting leaks into
 * the next test.
 */
package io.github.taltalix.thetwelveeyes;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import io.github.taltalix.thetwelveeyes.example.Example;
import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.neoforged.neoforge.common.ModConfigSpec;
import org.junit.jupiter.api.*;

/** Each job as the example prints it, and the config rules of the recipe and anvil jobs. */
class JobsTest {
	private static List<String> lines;

	@BeforeAll
	static void runExample() throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		Example.run(new PrintStream(printed));
		lines = printed.toString().lines().toList();
	}

	@AfterEach
	void reloadConfigFiles() {
		RecipeConfig.SPEC.load(Path.of("config/thetwelveeyes-common.toml"));
		AnvilChanges.SPEC.load(Path.of("config/thetwelveeyes-anvil.toml"));
	}

	/** Each text is in as many printed lines as the count before it; a ^ starts a regex for whole lines. */
	private static void printed(Object... countsAndTexts) {
		// Arguments come in count-then-text pairs: printed(1, a, 11, b) wants a in exactly one
		// line and b in exactly eleven.
		for (int i = 0; i < countsAndTexts.length; i += 2) {
			String text = (String) countsAndTexts[i + 1];
			// The long count is cast to int so it boxes to an Integer like the expected count;
			// compared as Long against Integer, assertEquals would never match.
			assertEquals(countsAndTexts[i], (int) lines.stream().filter(l -> text.startsWith("^") ? l.matches(text.substring(1)) : l.contains(text)).count(), text);
		}
	}

	private static void set(ModConfigSpec spec, String section, String key, Object value) {
		((ModConfigSpec.ConfigValue<Object>) spec.getValues().get(List.of(section, key))).set(value);
	}

	private static void gem(String key, Object value) { set(RecipeConfig.SPEC, "gem_eye", key, value); }

	private static JsonElement json(String text) { return JsonParser.parseString(text); }

	private static JsonObject shipped(String eye) {
		return JsonParser.parseReader(new InputStreamReader(RecipeConfig.class.getResourceAsStream("/thetwelveeyes/default_recipes/" + eye + ".json"))).getAsJsonObject();
	}

	private static JsonObject generated(String eye) throws IOException {
		// Takes the first server data pack, so it relies on the recipe pack coming first from
		// serverDataPacks.
		return json(Files.readString(Example.serverDataPacks().get(0).resources().root().resolve("data/thetwelveeyes/recipe/" + eye + ".json"))).getAsJsonObject();
	}

	@Test
	void start() { printed(1, "1. 24 items, 12 frames, [config/thetwelveeyes-anvil.toml, config/thetwelveeyes-common.toml]"); }

	@Test
	void creativeTab() {
		printed(24, "2. [", 12, " Eye Frame (null)]", 1, "2. [Ocean Eye (DARK_AQUA), From the deep sea (GRAY)]");
		// The line just before the step 3 line is the tab's last entry, so this checks that the
		// sky frame closes the tab.
		assertEquals("2. [Sky Eye Frame (null)]", lines.get(lines.indexOf("3. [Gem Eye (AQUA), From precious stones (GRAY)]") - 1));
	}

	@Test
	void eyeItem() { printed(1, "3. [Gem Eye (AQUA), From precious stones (GRAY)]"); }

	@Test
	void frames() { printed(1, "4. sky eye: PASS", 11, " SUCCESS portal false", 1, "4. SKY SUCCESS portal true"); }

	/**
	 * Every frame is printed before its own eye goes in, so all twelve show no eye and no portal
	 * yet.
	 */
	@Test
	void strongholds() { printed(12, " eye false portal false", 1, "(4, 3, 8) WITHER SOUTH", 1, "(7, 3, 11) SKY WEST"); }

	@Test
	void plainEyeInAVanillaFrame() { printed(1, "6. plain eye, vanilla frame: FAIL eye false"); }

	@Test
	void eyesInTheAir() { printed(1, "7. plain eye thrown: SUCCESS 3 left", 1, "7. nether eye thrown: FAIL 1 left"); }

	@Test
	void plainEyeTooltip() { printed(1, "8. [item.minecraft.ender_eye (null), Stronghold frames take only the twelve eyes (GRAY)]"); }

	@Test
	void recipes() throws IOException {
		printed(1, "9. thetwelveeyes/recipe_config required true TOP");
		for (EyeType eye : EyeType.values()) assertEquals(shipped(eye.id()), generated(eye.id()));
		gem("pattern", List.of("DD", "DE"));
		// Key entries are a character, an equals sign and an item id; the generated key maps each
		// character to its id.
		gem("key", List.of("E = minecraft:ender_eye", "D = minecraft:diamond"));
		assertEquals(json("['DD','DE']"), generated("gem_eye").get("pattern"));
		assertEquals(json("{'E':'minecraft:ender_eye','D':'minecraft:diamond'}"), generated("gem_eye").get("key"));
		assertEquals(shipped("gem_eye").get("result"), generated("gem_eye").get("result"));
	}

	@Test
	void aBadRecipeGivesTheDefault() throws IOException {
		// Each case is pattern rows, a bar, then key entries, with commas between items: rows of
		// unequal width, four rows, a two-letter key, an unknown item, a pattern letter with no
		// key, and a blank row.
		for (String bad : List.of("XX,X|X = minecraft:diamond", "X,X,X,X|X = minecraft:diamond", "XE|XE = minecraft:diamond,E = minecraft:ender_eye",
				"XE|X = minecraft:no_such_item,E = minecraft:ender_eye", "XE|X = minecraft:diamond", "   |X = minecraft:diamond")) {
			gem("pattern", List.of(bad.split("\\|")[0].split(",")));
			gem("key", List.of(bad.split("\\|")[1].split(",")));
			assertEquals(shipped("gem_eye"), generated("gem_eye"), bad);
		}
	}

	@Test
	void recipeNameAndDescription() throws IOException {
		gem("name", "Shiny Eye");
		gem("description", "Crafted from diamonds");
		JsonObject components = generated("gem_eye").getAsJsonObject("result").getAsJsonObject("components");
		assertEquals(json("{'text':'Shiny Eye','color':'aqua'}"), components.get("minecraft:item_name"));
		assertEquals(json("[{'text':'Crafted from diamonds','color':'gray','italic':false}]"), components.get("minecraft:lore"));
	}

	@Test
	void anvil() {
		// By default 31 and 15 cost 39 with a result; a maxCost of 20 caps it at 20, and with
		// neverTooExpensive off that cap no longer applies: cost 47 and no result.
		printed(1, "10. penalties 31 + 15: cost 39 result true");
		assertEquals(6, Example.combine(3, 2).getCost());
		set(AnvilChanges.SPEC, "anvil", "maxCost", 20);
		assertEquals(20, Example.combine(31, 15).getCost());
		set(AnvilChanges.SPEC, "anvil", "neverTooExpensive", false);
		assertTrue(Example.combine(31, 15).getCost() == 47 && Example.combine(31, 15).getResult().isEmpty());
	}

	@Test
	void dragonHealth() { printed(1, "11. new 300.0 of 300.0 saved 120.0 of 300.0 strong 200.0 of 400.0"); }

	@Test
	void dragonPhaseTwo() {
		// The two near players are told and the one at x = 300 is not; the regex keeps the first
		// four pillars at one crystal and wants exactly four of the other six to gain one.
		printed(2, "told [The Ender Dragon is enraged! (DARK_PURPLE)]", 1, "x=300.0, y=64.0, z=0.0] told []", 1, "^12. crystals per pillar \\[1, 1, 1, 1(, 0)*(, 1(, 0)*){4}]",
				1, "z=0.5] moved it to Vec3[x=1.3, y=0.0, z=0.65]");
	}

	@Test
	void dragonReward() { printed(2, "^13. \\[item.minecraft.phantom_membrane \\(null\\)] [4-8] at .*", 1, "at Vec3[x=10.0, y=64.5, z=0.0]", 1, "at Vec3[x=-20.0, y=64.5, z=30.0]"); }

	@Test
	void armoredElytra() {
		printed(1, "14. plain minecraft:textures/entity/elytra.png", 1, "14. 7362000 minecraft", 1, "14. 7362007 minecraft", 6, "thetwelveeyes:textures/entity/armored_elytra_",
				1, "14. 7362001 thetwelveeyes:textures/entity/armored_elytra_leather.png", 1, "14. 7362006 thetwelveeyes:textures/entity/armored_elytra_netherite.png");
	}
}
