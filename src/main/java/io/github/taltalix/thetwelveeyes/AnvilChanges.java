package io.github.taltalix.thetwelveeyes;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Anvils: removes the "Too Expensive!" level cap. */
public final class AnvilChanges {

    /**
     * The nested values below read from this spec, and capCost returns costs unchanged until it is
     * loaded.
     */
    public static final ModConfigSpec SPEC;
    private static final ModConfigSpec.BooleanValue NEVER_TOO_EXPENSIVE;
    private static final ModConfigSpec.IntValue MAX_COST;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        b.push("anvil");
        NEVER_TOO_EXPENSIVE = b
                .comment("Cap anvil costs so the anvil never says \"Too Expensive!\". "
                        + "Set to false for vanilla behaviour.")
                .define("neverTooExpensive", true);
        // Its range is 1 to 39, so a capped cost can never go over 39.
        MAX_COST = b
                .comment("The most levels any anvil use can cost. 39 is the highest vanilla allows "
                        + "before \"Too Expensive!\".")
                .defineInRange("maxCost", 39, 1, 39);
        b.pop();
        SPEC = b.build();
    }

    private AnvilChanges() {}

    /** Caps an anvil cost at the configured maximum when the option is on and the config is loaded. */
    public static int capCost(int cost) {
        // Until the config file is loaded, costs pass through unchanged.
        if (SPEC.isLoaded() && NEVER_TOO_EXPENSIVE.get()) {
            // For example, with maxCost 39 a cost of 45 becomes 39, and a cost of 12 stays 12.
            return Math.min(cost, MAX_COST.get());
        }
        return cost;
    }
}
