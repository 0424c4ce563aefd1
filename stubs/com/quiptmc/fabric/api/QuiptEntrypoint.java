// Stand-in for QuiptMC's QuiptEntrypoint: a main entrypoint handed the loaded mod's metadata.
package com.quiptmc.fabric.api;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.metadata.ModMetadata;

public abstract class QuiptEntrypoint implements ModInitializer {
    @Override
    public final void onInitialize() {
        ModMetadata metadata = FabricLoader.getInstance().mod;
        onInitialize(new QuiptModMetadata(metadata, new FabricIntegration(metadata.getId())));
    }

    public abstract void onInitialize(QuiptModMetadata metadata);
}
