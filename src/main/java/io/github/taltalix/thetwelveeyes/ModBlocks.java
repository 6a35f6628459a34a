/*
 * Creates one end-portal-frame-like block and a matching block item for each EyeType, and indexes
 * both by eye so other code can look them up. The two DeferredRegisters only hold deferred
 * entries, and the maps store holders that resolve once registration has run.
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

public final class ModBlocks {

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("thetwelveeyes");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("thetwelveeyes");

    public static final Map<EyeType, DeferredBlock<EyeFrameBlock>> FRAMES = new EnumMap<>(EyeType.class);
    public static final Map<EyeType, DeferredItem<BlockItem>> FRAME_ITEMS = new EnumMap<>(EyeType.class);

    static {
        for (EyeType eye : EyeType.values()) {
            // The registry name is the eye id plus "_frame", for example "wither_eye_frame". The
            // block copies every property of the vanilla End Portal Frame.
            DeferredBlock<EyeFrameBlock> frame = BLOCKS.registerBlock(
                    eye.id() + "_frame",
                    props -> new EyeFrameBlock(props, eye),
                    () -> BlockBehaviour.Properties.ofFullCopy(Blocks.END_PORTAL_FRAME));
            FRAMES.put(eye, frame);
            // The block item takes the block's registry name.
            FRAME_ITEMS.put(eye, ITEMS.registerSimpleBlockItem(frame));
        }
    }

    private ModBlocks() {}
}
