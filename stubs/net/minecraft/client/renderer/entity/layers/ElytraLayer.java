package net.minecraft.client.renderer.entity.layers;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** Stand-in: elytra render layer. */
public class ElytraLayer {
	private static final Identifier WINGS_LOCATION = Identifier.fromNamespaceAndPath("minecraft", "textures/entity/elytra.png");

	/**
	 * Always the plain wings texture here, whatever the stack and entity; the game's layer can
	 * give a player's skin or cape texture instead.
	 */
	public Identifier getElytraTexture(ItemStack stack, LivingEntity entity) { return WINGS_LOCATION; }
}
