// Stand-in for QuiptMC's FabricIntegration: a mod that uses the library, with its config folder.
package com.quiptmc.fabric.api;

import java.nio.file.Path;

public record FabricIntegration(String name) {
    public Path folder() {
        return Path.of("config", name);
    }
}
