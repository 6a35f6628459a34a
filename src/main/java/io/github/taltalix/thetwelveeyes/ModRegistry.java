/*
 * A static initialiser runs once, on first use of the class, and walks every EyeType. For each
 * type it registers three things: the eye item, a frame block with the end portal frame's full
 * properties, and that frame's block item. The deferred handles are kept in three EnumMaps keyed
 * by type. The handles resolve only after BLOCKS and ITEMS are registered with the mod loader.
 */
package io.github.taltalix.thetwelveeyes;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers, for every eye kind, the eye item, its frame block and the frame block item.
 */
public final class ModRegistry {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("thetwelveeyes");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("thetwelveeyes");

    /**
     * Enum maps iterate in EyeType declaration order.
     */
    public static final Map<EyeType, DeferredItem<EyeItem>> EYES = new EnumMap<>(EyeType.class);
    public static final Map<EyeType, DeferredBlock<EyeFrameBlock>> FRAMES = new EnumMap<>(EyeType.class);
    public static final Map<EyeType, DeferredItem<BlockItem>> FRAME_ITEMS = new EnumMap<>(EyeType.class);

    static {
        for (EyeType type : EyeType.values()) {
            EYES.put(type, ITEMS.registerItem(type.id(), props -> new EyeItem(props, type)));
            DeferredBlock<EyeFrameBlock> frame = BLOCKS.registerBlock(
                    type.id() + "_frame",
                    props -> new EyeFrameBlock(props, type),
                    // Full copy of the vanilla end portal frame's block properties.
                    BlockBehaviour.Properties.ofFullCopy(Blocks.END_PORTAL_FRAME));
            FRAMES.put(type, frame);
            // The block item takes the frame block's id in the same item register as the eyes, so
            // no eye id may equal another type's id plus "_frame".
            FRAME_ITEMS.put(type, ITEMS.registerSimpleBlockItem(frame));
        }
    }

    private ModRegistry() {}
}
