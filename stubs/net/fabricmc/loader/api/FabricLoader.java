// Stand-in for Fabric Loader's FabricLoader: the environment, and the mod that the launcher loaded.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public EnvType environment;
    public ModMetadata mod;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return environment;
    }
}
