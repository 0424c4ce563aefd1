// Stand-in for QuiptMC's Initializer: the library's Quipt, which runs its HTTP server on a game server.
package com.quiptmc.fabric;

import com.quiptmc.core.server.QuiptServer;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class Initializer {
    public static class Quipt {
        private final Optional<QuiptServer> server;

        /** Starts the server in the server environment only, on the port that -Dquipt.port names (0 or none: a free one). */
        public Quipt() {
            boolean onServer = FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER;
            server = onServer ? Optional.of(new QuiptServer(Integer.getInteger("quipt.port", 0))) : Optional.empty();
        }

        public Optional<QuiptServer> server() {
            return server;
        }
    }
}
