package io.github.taltalix.thetwelveeyes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemLore;

/** The twelve custom eyes, each with its own item model and frame block. */
public enum EyeType {
    /**
     * The constant order sets values() order, which the frame registration and the recipe config
     * follow. Each id names the item model, the translation keys, the frame block and the recipe
     * file.
     */
    WITHER("wither_eye", ChatFormatting.DARK_GRAY),
    OCEAN("ocean_eye", ChatFormatting.DARK_AQUA),
    GHAST("ghast_eye", ChatFormatting.WHITE),
    WARDEN("warden_eye", ChatFormatting.DARK_AQUA),
    TRIAL("trial_eye", ChatFormatting.GOLD),
    RAID("raid_eye", ChatFormatting.YELLOW),
    FOOD("food_eye", ChatFormatting.GOLD),
    NATURE("nature_eye", ChatFormatting.GREEN),
    GEM("gem_eye", ChatFormatting.AQUA),
    NETHER("nether_eye", ChatFormatting.RED),
    SCULK("sculk_eye", ChatFormatting.DARK_AQUA),
    SKY("sky_eye", ChatFormatting.BLUE);

    private final String id;
    private final ChatFormatting colour;
    private final Identifier model;

    EyeType(String id, ChatFormatting colour) {
        this.id = id;
        this.colour = colour;
        // For example, thetwelveeyes:wither_eye. matches() compares against this id.
        this.model = Identifier.fromNamespaceAndPath("thetwelveeyes", id);
    }

    public String id() {
        return id;
    }

    public ChatFormatting colour() {
        return colour;
    }

    /** An Eye of Ender carrying this eye's item model, coloured name and grey description line. */
    public ItemStack createStack() {
        ItemStack stack = new ItemStack(Items.ENDER_EYE);
        stack.set(DataComponents.ITEM_MODEL, model);
        // For example, the key item.thetwelveeyes.wither_eye. The lore line uses the same key plus
        // ".desc".
        stack.set(DataComponents.ITEM_NAME, Component.translatable("item.thetwelveeyes." + id).withStyle(colour));
        // Italic is switched off because lore text is shown italic by default.
        stack.set(DataComponents.LORE, new ItemLore(List.of(
                Component.translatable("item.thetwelveeyes." + id + ".desc")
                        .withStyle(s -> s.withColor(ChatFormatting.GRAY).withItalic(false)))));
        return stack;
    }

    // A stack is this eye when it is an Eye of Ender wearing this eye's item model.
    public boolean matches(ItemStack stack) {
        // Name and lore play no part, so a renamed eye still matches.
        return stack.is(Items.ENDER_EYE) && model.equals(stack.get(DataComponents.ITEM_MODEL));
    }

    public static boolean isCustomEye(ItemStack stack) {
        for (EyeType eye : values()) {
            if (eye.matches(stack)) return true;
        }
        return false;
    }

    /** An Eye of Ender that is none of the custom eyes. */
    public static boolean isPlainEye(ItemStack stack) {
        return stack.is(Items.ENDER_EYE) && !isCustomEye(stack);
    }
}
