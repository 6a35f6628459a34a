package io.github.taltalix.thetwelveeyes;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;

/**
 * Maps the custom model data of an elytra to the wing texture of its armor material
 * (assets/thetwelveeyes/textures/entity/armored_elytra_<material>.png).
 */
public final class ArmoredElytra {
    /**
     * Order matters: a material's position here fixes which custom model data value selects its
     * texture.
     */
    private static final List<String> MATERIALS = List.of(
            "leather", "chainmail", "golden", "iron", "diamond", "netherite");

    /** Custom model data values CMD_BASE + 1 .. CMD_BASE + MATERIALS.size() mark the materials in order. */
    private static final int CMD_BASE = 7_362_000;

    private ArmoredElytra() {}

    /** Wing texture for an armored (marked) elytra, or null for a plain elytra. */
    public static Identifier wingTexture(ItemStack stack) {
        CustomModelData cmd = stack.get(DataComponents.CUSTOM_MODEL_DATA);
        if (cmd == null) return null;
        // Shifts the marked values to list indices, e.g. 7_362_003 - 7_362_000 - 1 = 2, which
        // selects "golden".
        int i = cmd.value() - CMD_BASE - 1;
        // Values outside the marked range, including CMD_BASE itself, count as plain elytras.
        if (i < 0 || i >= MATERIALS.size()) return null;
        return Identifier.fromNamespaceAndPath(
                "thetwelveeyes", "textures/entity/armored_elytra_" + MATERIALS.get(i) + ".png");
    }
}
