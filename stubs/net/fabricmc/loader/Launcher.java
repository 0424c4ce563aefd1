// Stand-in for the game and Fabric Loader starting the mod: reads fabric.mod.json and calls its entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quiptmc.core.server.QuiptServer;
import com.quiptmc.minecraft.CoreUtils;

import eu.pb4.placeholders.api.Placeholders;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class Launcher {
    public static final FabricDataGenerator DATA_GENERATOR = new FabricDataGenerator();

    /** Starts the mod in server, client or datagen. A server then echoes its input with the placeholders resolved, until the input ends. */
    public static void main(String[] args) throws Exception {
        start(args[0]);
        if (args[0].equals("server")) {
            QuiptServer server = CoreUtils.quipt().server().get();
            System.out.println("Quipt server on http://" + server.address().getHostString() + ":" + server.address().getPort());
            BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = input.readLine()) != null; ) System.out.println(Placeholders.parseText(line));
            server.stop();
        }
    }

    /** Calls the "main" entrypoints, then "client" or "fabric-datagen", as Fabric does. */
    public static void start(String environment) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        loader.environment = environment.equals("server") ? EnvType.SERVER : EnvType.CLIENT;
        JsonObject mod = JsonParser.parseString(new Scanner(Launcher.class.getResourceAsStream("/fabric.mod.json")).useDelimiter("\\A").next()).getAsJsonObject();
        loader.mod = new ModMetadata(mod.get("id").getAsString(), mod.get("name").getAsString(), new Version(mod.get("version").getAsString()));

        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // A missing entrypoints object or list throws here, where Fabric treats it as no
        // entrypoints.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        if (environment.equals("client")) {
            for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
        } else if (environment.equals("datagen")) {
            for (JsonElement name : entrypoints.getAsJsonArray("fabric-datagen")) ((DataGeneratorEntrypoint) create(name)).onInitializeDataGenerator(DATA_GENERATOR);
        }
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        // Only a class name with a public no-argument constructor works; Fabric also takes
        // Class::member references and object entries with an adapter.
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }
}
