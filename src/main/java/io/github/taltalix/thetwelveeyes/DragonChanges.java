/*
 * Makes the Ender Dragon harder to fight on the server side and rewards players nearby when it
 * dies. onJoinLevel raises its base max health when it is added to a level. onTick watches its
 * health each tick and makes a one-time switch into phase 2, which is remembered in the dragon's
 * persistent data. That switch sends a growl and a chat message, and it puts crystals back on some
 * empty pillars, which it finds with findPillarTops and findBedrock. onDeath drops membranes at
 * the feet of each player in range.
 */
package io.github.taltalix.thetwelveeyes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/** The Ender Dragon: tougher, and faster once it reaches phase 2, plus a kill reward. */
public final class DragonChanges {

    private static final double MAX_HEALTH = 300.0;
    private static final double PHASE_2_SPEED_BONUS = 0.30;
    private static final int PHASE_2_CRYSTALS = 4;
    /** Persistent-data flag marking a dragon that has entered phase 2; saved with the dragon. */
    private static final String PHASE_2_TAG = "thetwelveeyes:phase_2";
    private static final double REWARD_RANGE = 192.0;

    private DragonChanges() {}

    static void onJoinLevel(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof EnderDragon dragon) || event.getLevel().isClientSide()) return;
        AttributeInstance health = dragon.getAttribute(Attributes.MAX_HEALTH);
        // Only a lower base value is raised to 300, so a dragon whose base is already 300 or more
        // keeps it, and a missing attribute is skipped.
        if (health != null && health.getBaseValue() < MAX_HEALTH) {
            health.setBaseValue(MAX_HEALTH);
            // A dragon loaded from a save keeps its current health; only a fresh one is healed to full.
            if (!event.loadedFromDisk()) dragon.setHealth(dragon.getMaxHealth());
        }
    }

    static void onTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof EnderDragon dragon) || !(dragon.level() instanceof ServerLevel level)) return;
        // A dragon at zero health, for example during its death animation, neither switches phase
        // nor gets the extra movement.
        if (dragon.getHealth() <= 0) return;

        // Because the flag is saved with the dragon, a dragon that reloads after the switch is
        // sped up again without replaying the phase 2 effects.
        boolean phase2 = dragon.getPersistentData().getBooleanOr(PHASE_2_TAG, false);
        // For a 300-health dragon the switch happens on the first tick its health is at or below
        // 150.
        if (!phase2 && dragon.getHealth() <= dragon.getMaxHealth() / 2F) {
            dragon.getPersistentData().putBoolean(PHASE_2_TAG, true);
            startPhase2(level, dragon);
            phase2 = true; // and let this very tick speed it up too
        }
        if (phase2) {
            // An extra move of 30% of the current velocity each tick.
            dragon.move(MoverType.SELF, dragon.getDeltaMovement().scale(PHASE_2_SPEED_BONUS));
        }
    }

    private static void startPhase2(ServerLevel level, EnderDragon dragon) {
        level.playSound(null, dragon.getX(), dragon.getY(), dragon.getZ(),
                SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 10F, 0.8F);

        Component message = Component.translatable("message.thetwelveeyes.dragon_phase_2")
                .withStyle(ChatFormatting.DARK_PURPLE);
        for (ServerPlayer player : level.players()) {
            // The distance check uses squared distances, so 192 becomes 36864 and no square root
            // is needed.
            if (player.distanceToSqr(dragon) < REWARD_RANGE * REWARD_RANGE) player.sendSystemMessage(message);
        }

        // A few of the empty pillar tops get their crystal back.
        List<BlockPos> pillarTops = findPillarTops(level);
        List<BlockPos> empty = new ArrayList<>();
        for (BlockPos pillar : pillarTops) {
            // The box runs from 2 blocks below to 3 blocks past the bedrock on X and Z, and up to
            // 4 blocks above it, so a crystal sitting on top counts as present.
            AABB box = new AABB(pillar.getX() - 2, pillar.getY() - 2, pillar.getZ() - 2,
                    pillar.getX() + 3, pillar.getY() + 4, pillar.getZ() + 3);
            if (level.getEntitiesOfClass(EndCrystal.class, box).isEmpty()) empty.add(pillar);
        }
        Collections.shuffle(empty);
        // The list is shuffled first, so a random set of up to four empty pillars gets a crystal;
        // if only two are empty, only those two do.
        for (BlockPos pillar : empty.subList(0, Math.min(PHASE_2_CRYSTALS, empty.size()))) {
            // The crystal is centred on the block directly above the bedrock.
            level.addFreshEntity(new EndCrystal(level, pillar.getX() + 0.5, pillar.getY() + 1, pillar.getZ() + 0.5));
            level.playSound(null, pillar.getX() + 0.5, pillar.getY() + 1, pillar.getZ() + 0.5,
                    SoundEvents.END_PORTAL_SPAWN, SoundSource.HOSTILE, 2F, 1.5F);
        }
    }

    /** Finds the bedrock tops of the ten pillars in a ring of radius 42 around the island centre. */
    private static List<BlockPos> findPillarTops(ServerLevel level) {
        List<BlockPos> tops = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // The ten angles are spaced π/5 apart. For i = 0 the angle is -2π, which gives x = 42
            // and z = 0.
            double angle = 2 * (-Math.PI + (Math.PI / 10) * i);
            int x = Mth.floor(42 * Math.cos(angle));
            int z = Mth.floor(42 * Math.sin(angle));
            BlockPos top = findBedrock(level, x, z);
            // A pillar whose column isn't loaded, or has no bedrock in the scanned range, is
            // dropped, so fewer than ten tops can come back.
            if (top != null) tops.add(top);
        }
        return tops;
    }

    private static BlockPos findBedrock(ServerLevel level, int cx, int cz) {
        // The 3×3 search around the computed point allows for the rounding that floor applies to
        // the ring coordinates.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(cx + dx, 0, cz + dz);
                // Unloaded columns are skipped, so this lookup never loads chunks.
                if (!level.isLoaded(pos)) continue;
                // The scan goes top-down from y 120 to 60, and the first bedrock found is
                // returned. Null means no column had any.
                for (int y = 120; y >= 60; y--) {
                    pos.setY(y);
                    if (level.getBlockState(pos).is(Blocks.BEDROCK)) return pos.immutable();
                }
            }
        }
        return null;
    }

    static void onDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof EnderDragon dragon) || !(dragon.level() instanceof ServerLevel level)) return;
        // A reward for every player nearby, not just the one who landed the killing blow.
        for (ServerPlayer player : level.players()) {
            if (player.distanceToSqr(dragon) < REWARD_RANGE * REWARD_RANGE) {
                // Each player gets a separate roll of 4 plus 0–4, so 4 to 8 membranes, dropped
                // half a block above their position.
                ItemStack membranes = new ItemStack(Items.PHANTOM_MEMBRANE, 4 + dragon.getRandom().nextInt(5));
                level.addFreshEntity(new ItemEntity(level, player.getX(), player.getY() + 0.5, player.getZ(), membranes));
            }
        }
    }
}
