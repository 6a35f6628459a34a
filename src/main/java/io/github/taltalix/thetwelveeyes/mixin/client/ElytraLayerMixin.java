/*
 * Injects at the head of the elytra layer's texture lookup. When ArmoredElytra maps the stack's
 * custom model data to an armor material, the hook supplies that wing texture and skips the
 * vanilla method. A null result leaves the callback untouched, so vanilla code returns its usual
 * texture.
 */
package io.github.taltalix.thetwelveeyes.mixin.client;

import io.github.taltalix.thetwelveeyes.ArmoredElytra;

import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the elytra wing texture with {@link ArmoredElytra#wingTexture} for armored elytras;
 * plain elytras keep the vanilla texture.
 */
@Mixin(ElytraLayer.class)
public abstract class ElytraLayerMixin {
    @Inject(method = "getElytraTexture", at = @At("HEAD"), cancellable = true)
    private void thetwelveeyes$armoredElytraTexture(ItemStack stack, LivingEntity entity,
            CallbackInfoReturnable<Identifier> cir) {
        Identifier texture = ArmoredElytra.wingTexture(stack);
        if (texture != null) {
            // Setting a return value cancels the method, which needs cancellable = true on the
            // injection.
            cir.setReturnValue(texture);
        }
    }
}
