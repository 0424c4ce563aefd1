// Stand-in for QuiptMC's QuiptModMetadata: a mod's Fabric metadata and its integration.
package com.quiptmc.fabric.api;

import net.fabricmc.loader.api.metadata.ModMetadata;

public record QuiptModMetadata(ModMetadata metadata, FabricIntegration integration) {
}
