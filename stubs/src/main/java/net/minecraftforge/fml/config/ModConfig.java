// Stand-in for Forge's mod config: a spec and the file it lives in.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public record ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
    public enum Type {
        /**
         * Only COMMON exists here; Forge also has CLIENT and SERVER.
         */
        COMMON
    }
}
