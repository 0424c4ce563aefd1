// Stand-in for QuiptMC's ConfigManager: each integration's configs, kept as JSON in its folder.
package com.quiptmc.core.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quiptmc.fabric.api.FabricIntegration;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Map<FabricIntegration, Map<Class<?>, Object>> CONFIGS = new HashMap<>();

    /** Loads the config from its file, or creates it there, and keeps it for getConfig. */
    public static <T> T registerConfig(FabricIntegration integration, Class<T> type) {
        Path file = file(integration, type);
        try {
            boolean exists = Files.exists(file);
            T config = exists ? GSON.fromJson(Files.readString(file), type) : type.getConstructor().newInstance();
            CONFIGS.computeIfAbsent(integration, key -> new HashMap<>()).put(type, config);
            if (!exists) save(integration, config);
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T> T getConfig(FabricIntegration integration, Class<T> type) {
        return type.cast(CONFIGS.getOrDefault(integration, Map.of()).get(type));
    }

    public static void save(FabricIntegration integration, Object config) throws IOException {
        Path file = file(integration, config.getClass());
        Files.createDirectories(file.getParent());
        Files.writeString(file, GSON.toJson(config));
    }

    private static Path file(FabricIntegration integration, Class<?> type) {
        return integration.folder().resolve(type.getSimpleName() + ".json");
    }
}
