/*
 * Mod entry point that wires all of the mod's pieces onto the two event buses during construction.
 * On the mod bus it attaches the block and item registers, registers two COMMON configs, and adds
 * the recipe pack and creative tab listeners. On the game bus it adds listeners that keep stacks
 * accepted by EyeType.isPlainEye out of vanilla end portal frames, cancel right-click use of
 * custom eyes, and add a tooltip line to plain eyes. It also attaches the DragonChanges listeners.
 */
package io.github.taltalix.thetwelveeyes;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@Mod(TheTwelveEyes.MOD_ID)
public final class TheTwelveEyes {

	public static final String MOD_ID = "thetwelveeyes";

	public TheTwelveEyes(IEventBus modBus, ModContainer container) {
		// Deferred registers only take effect if they are attached to the mod bus here, before the
		// registration events fire.
		ModRegistry.BLOCKS.register(modBus);
		ModRegistry.ITEMS.register(modBus);

		container.registerConfig(ModConfig.Type.COMMON, RecipeConfig.SPEC);
		// An explicit file name keeps this second COMMON config from using the mod's default
		// common file, which RecipeConfig's spec already uses.
		container.registerConfig(ModConfig.Type.COMMON, AnvilChanges.SPEC, "thetwelveeyes-anvil.toml");

		modBus.addListener(RecipeConfig::addRecipePack);
		modBus.addListener(TheTwelveEyes::addToCreativeTab);

		NeoForge.EVENT_BUS.addListener(TheTwelveEyes::blockPlainEyeInVanillaFrame);
		NeoForge.EVENT_BUS.addListener(TheTwelveEyes::stopCustomEyeThrow);
		NeoForge.EVENT_BUS.addListener(TheTwelveEyes::addPlainEyeTooltip);

		NeoForge.EVENT_BUS.addListener(DragonChanges::onJoinLevel);
		NeoForge.EVENT_BUS.addListener(DragonChanges::onTick);
		NeoForge.EVENT_BUS.addListener(DragonChanges::onDeath);
	}

	private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
		if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
			for (EyeType type : EyeType.values()) {
				event.accept(type.createStack());
			}
			// Frame items follow all eye stacks, so the tab shows every EyeType in values() order,
			// then the frames in the map's iteration order.
			ModRegistry.FRAME_ITEMS.values().forEach(event::accept);
		}
	}

	private static void blockPlainEyeInVanillaFrame(PlayerInteractEvent.RightClickBlock event) {
		if (EyeType.isPlainEye(event.getItemStack())
				&& event.getLevel().getBlockState(event.getPos()).is(Blocks.END_PORTAL_FRAME)) {
			event.setCanceled(true);
			// Cancelling with FAIL stops the vanilla frame from ever receiving this eye.
			event.setCancellationResult(InteractionResult.FAIL);
		}
	}

	private static void stopCustomEyeThrow(PlayerInteractEvent.RightClickItem event) {
		if (EyeType.isCustomEye(event.getItemStack())) {
			event.setCanceled(true);
			event.setCancellationResult(InteractionResult.FAIL);
		}
	}

	private static void addPlainEyeTooltip(ItemTooltipEvent event) {
		if (EyeType.isPlainEye(event.getItemStack())
				&& !event.getToolTip().isEmpty()) {
			event.getToolTip().add(1, Component.translatable("item.thetwelveeyes.ender_eye.desc").withStyle(ChatFormatting.GRAY));
		}
	}
}
