package io.github.taltalix.thetwelveeyes.mixin;

import io.github.taltalix.thetwelveeyes.AnvilChanges;

import net.minecraft.world.inventory.AnvilMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {

	// Every cost the anvil sets is capped as it is set, so the "Too Expensive!" check already reads the capped cost
	@ModifyArg(method = "createResult", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/world/inventory/DataSlot;set(I)V"))
	private int thetwelveeyes$capCost(int cost) {
		return AnvilChanges.capCost(cost);
	}
}
