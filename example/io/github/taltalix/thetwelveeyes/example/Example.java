/*
 * Boots the mod once, then runs numbered scenarios against it and prints one line per outcome,
 * prefixed with the scenario number so JobsTest can match it. The static block builds
 * TheTwelveEyes on MOD_BUS before any method runs, and every mod-bus event here is posted to that
 * same bus. run swaps in the caller's stream before printing anything. serverDataPacks and combine
 * stay public so tests can rebuild packs or anvils after changing config.
 */
package io.github.taltalix.thetwelveeyes.example;

import io.github.taltalix.thetwelveeyes.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.structures.StrongholdPieces;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.*;

/** Starts the mod on the stand-in host as NeoForge would, then plays each job and prints what comes back. */
public final class Example {
	private static final IEventBus MOD_BUS = BusBuilder.builder().build();

	// NeoForge's part, done once: the mod is constructed with its bus and container.
	static {
		// Because this sits in a static initializer, it runs on the first use of Example, so a
		// test calling combine or serverDataPacks directly still finds the mod built.
		new TheTwelveEyes(MOD_BUS, new ModContainer(TheTwelveEyes.MOD_ID));
	}

	public static List<Pack> serverDataPacks() {
		List<Pack> packs = new ArrayList<>();
		// A new event is posted on every call and each source the mod added pushes its packs into
		// a fresh list, so nothing from an earlier call is reused.
		MOD_BUS.post(new AddPackFindersEvent(PackType.SERVER_DATA)).getSources().forEach(source -> source.accept(packs::add));
		return packs;
	}

	/**
	 * Both slots hold elytras that differ only in their repair-cost penalty; the menu is returned
	 * after setItems so getCost and getResult show what the anvil worked out under the current
	 * config.
	 */
	public static AnvilMenu combine(int leftPenalty, int rightPenalty) {
		ItemStack left = new ItemStack(Items.ELYTRA), right = new ItemStack(Items.ELYTRA);
		left.set(DataComponents.REPAIR_COST, leftPenalty);
		right.set(DataComponents.REPAIR_COST, rightPenalty);
		AnvilMenu anvil = new AnvilMenu();
		anvil.setItems(left, right);
		return anvil;
	}

	private static PrintStream out = System.out;

	private static void print(Object... parts) { out.println(String.join(" ", Arrays.stream(parts).map(String::valueOf).toList())); }
	/**
	 * Each line becomes its text plus the style colour in parentheses, e.g. Gem Eye (AQUA); a line
	 * with no colour shows (null).
	 */
	private static List<String> text(List<Component> lines) { return lines.stream().map(c -> c.getString() + " (" + c.getStyle().color() + ")").toList(); }
	private static List<String> tooltip(ItemStack stack) { return text(stack.getTooltipLines(null, null, null)); }

	/**
	 * Joining through addFreshEntity posts the join event as a fresh entity, so the mod's join
	 * listeners see each player; y is fixed at 64.
	 */
	private static ServerPlayer player(ServerLevel level, double x, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(x, 64, z);
		level.addFreshEntity(player);
		return player;
	}

	public static void main(String[] args) throws Exception { run(System.out); }

	public static void run(PrintStream printTo) throws Exception {
		out = printTo;
		// Files.list reads a config folder under the working directory and throws if there is
		// none; sorting fixes the order the test matches exactly.
		print("1.", BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals(TheTwelveEyes.MOD_ID)).count(), "items,",
				BuiltInRegistries.BLOCK.values().stream().filter(b -> b instanceof EyeFrameBlock).count(), "frames,", Files.list(Path.of("config")).filter(Files::isRegularFile).sorted().toList());
		MOD_BUS.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)).getEntries().forEach(stack -> print("2.", tooltip(stack)));
		print("3.", tooltip(new ItemStack(ModRegistry.EYES.get(EyeType.GEM).get())));

		// Every vanilla frame rolls an eye here, so the game would have opened the portal.
		ServerLevel level = new ServerLevel();
		new StrongholdPieces.PortalRoom(new BlockPos(0, 0, 0)).postProcess(level, () -> 0.95F);
		BlockPos centre = new BlockPos(5, 3, 10);
		ServerPlayer player = player(level, 5, 10);
		player.setItemInHand(InteractionHand.MAIN_HAND, EyeType.SKY.createStack());
		for (int i = 0; i < 12; i++) {
			EyeType type = EyeType.values()[i];
			Direction side = Direction.values()[i / 3];
			// Three frames per side, sides in Direction order: for i = 0 the side is NORTH, two
			// steps north of (5, 3, 10) is (5, 3, 8), and one step against EAST gives (4, 3, 8).
			BlockPos pos = centre.relative(side, 2).relative(side.getClockWise(), i % 3 - 1);
			BlockState frame = level.getBlockState(pos);
			print("5.", pos, frame.getBlock() == ModRegistry.FRAMES.get(type).get() ? type : frame.getBlock(), frame.getValue(BlockStateProperties.HORIZONTAL_FACING),
					"eye", frame.getValue(BlockStateProperties.EYE), "portal", level.getBlockState(centre).is(Blocks.END_PORTAL));
			// On the first frame only, the sky eye held since before the loop is tried first, so
			// the output shows what a frame of another type does with it.
			if (i == 0) print("4. sky eye:", player.useItemOn(pos));
			player.setItemInHand(InteractionHand.MAIN_HAND, type.createStack());
			// Each frame then gets its own type's eye, and the portal state is printed after every
			// placement; the test expects it true only after the twelfth.
			print("4.", type, player.useItemOn(pos), "portal", level.getBlockState(centre).is(Blocks.END_PORTAL));
		}
		BlockPos vanilla = new BlockPos(0, 64, 0);
		level.setBlock(vanilla, Blocks.END_PORTAL_FRAME.defaultBlockState(), 2);
		// Four plain eyes: the test expects the vanilla-frame use to take none and the throw to
		// leave 3.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.ENDER_EYE, 4));
		print("6. plain eye, vanilla frame:", player.useItemOn(vanilla), "eye", level.getBlockState(vanilla).getValue(BlockStateProperties.EYE));
		print("7. plain eye thrown:", player.useItem(), player.getItemInHand(InteractionHand.MAIN_HAND).getCount(), "left");
		player.setItemInHand(InteractionHand.MAIN_HAND, EyeType.NETHER.createStack());
		print("7. nether eye thrown:", player.useItem(), player.getItemInHand(InteractionHand.MAIN_HAND).getCount(), "left");
		print("8.", tooltip(new ItemStack(Items.ENDER_EYE)));

		for (Pack pack : serverDataPacks()) {
			print("9.", pack.location().id(), "required", pack.selectionConfig().required(), pack.selectionConfig().defaultPosition());
			// Whitespace is stripped so each recipe file prints as one line.
			for (Path file : Files.list(pack.resources().root().resolve("data/thetwelveeyes/recipe")).sorted().toList()) print("9.", file.getFileName(), Files.readString(file).replaceAll("\\s+", ""));
		}
		AnvilMenu anvil = combine(31, 15);
		print("10. penalties 31 + 15: cost", anvil.getCost(), "result", !anvil.getResult().isEmpty());

		ServerLevel end = new ServerLevel();
		List<BlockPos> tops = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			// Ten pillar tops on a circle of radius 42, one every 36 degrees and one block higher
			// each time: i = 1 gives floor(33.98), 81, floor(24.69), so (33, 81, 24).
			tops.add(new BlockPos(Mth.floor(42 * Math.cos(Math.PI / 5 * i)), 80 + i, Mth.floor(42 * Math.sin(Math.PI / 5 * i))));
			end.setBlock(tops.get(i), Blocks.BEDROCK.defaultBlockState(), 2);
			// Crystals stand only on the first four pillars, each at the block centre one above
			// its top.
			if (i < 4) end.addFreshEntity(new EndCrystal(end, tops.get(i).getX() + 0.5, 81 + i, tops.get(i).getZ() + 0.5));
		}
		// The third player at x = 300 is far from the others; the test expects only the first two
		// to get the enraged message and the drops.
		List<ServerPlayer> players = List.of(player(end, 10, 0), player(end, -20, 30), player(end, 300, 0));
		// Three dragons: saved joins another level as loaded from disk with 120 health, strong
		// joins another level fresh with max health raised to 400, and only dragon joins the End
		// with the players and crystals.
		EnderDragon dragon = new EnderDragon(end), saved = new EnderDragon(end), strong = new EnderDragon(end);
		saved.setHealth(120);
		strong.getAttribute(Attributes.MAX_HEALTH).setBaseValue(400);
		new ServerLevel().addLoadedEntity(saved);
		new ServerLevel().addFreshEntity(strong);
		end.addFreshEntity(dragon);
		print("11. new", dragon.getHealth(), "of", dragon.getMaxHealth(), "saved", saved.getHealth(), "of", saved.getMaxHealth(), "strong", strong.getHealth(), "of", strong.getMaxHealth());
		dragon.hurt(150);
		end.tick();
		// Brought back from a save, it keeps its phase 2 flag.
		end.removeEntity(dragon);
		end.addLoadedEntity(dragon);
		// The test expects this velocity of (1, 0, 0.5) to carry the dragon to (1.3, 0, 0.65) in
		// one tick.
		dragon.setDeltaMovement(new Vec3(1, 0, 0.5));
		end.tick();
		players.forEach(p -> print("12. player at", p.position(), "told", text(p.getMessages())));
		print("12. crystals per pillar", tops.stream().map(t -> end.getEntitiesOfClass(EndCrystal.class, new AABB(t.getX(), t.getY(), t.getZ(), t.getX() + 1, t.getY() + 2, t.getZ() + 1)).size()).toList());
		print("12. a tick at velocity", dragon.getDeltaMovement(), "moved it to", dragon.position());
		dragon.hurt(150);
		end.getEntitiesOfClass(ItemEntity.class, null).forEach(drop -> print("13.", tooltip(drop.getItem()), drop.getItem().getCount(), "at", drop.position()));

		// Nine passes: the first leaves custom model data unset and prints plain, then 7,362,000
		// to 7,362,007 each set it; the test expects an armored texture only from 7,362,001 to
		// 7,362,006.
		for (int data = 7_361_999; data <= 7_362_007; data++) {
			ItemStack elytra = new ItemStack(Items.ELYTRA);
			elytra.set(DataComponents.CUSTOM_MODEL_DATA, data > 7_361_999 ? new CustomModelData(data) : null);
			print("14.", data > 7_361_999 ? data : "plain", new ElytraLayer().getElytraTexture(elytra, null));
		}
	}
}
