/*
 * One item class serves every eye kind, taking its EyeType at construction; the type's colour
 * styles the displayed name and its id builds the tooltip's translation key.
 */
package io.github.taltalix.thetwelveeyes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * One class for all eye kinds. Kinds differ only in name colour and tooltip description.
 */
public class EyeItem extends Item {
    private final EyeType type;

    public EyeItem(Properties properties, EyeType type) {
        super(properties);
        this.type = type;
    }

    @Override
    public Component getName(ItemStack stack) {
        // copy() yields a MutableComponent, which withStyle requires.
        return super.getName(stack).copy().withStyle(type.colour());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // For an id such as "x" the key is item.thetwelveeyes.x.desc, shown in gray.
        tooltip.add(Component.translatable("item.thetwelveeyes." + type.id() + ".desc")
                .withStyle(ChatFormatting.GRAY));
    }
}
