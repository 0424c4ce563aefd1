package me.quick.guildrush.tiltify;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quiptmc.core.config.ConfigManager;
import com.quiptmc.core.server.QuiptServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import me.quick.guildrush.Main;
import me.quick.guildrush.config.DefaultConfig;

/**
 * Takes the Tiltify webhooks that the Quipt server routes here and adds each donation to the
 * config's total.
 */
public class TiltifyHandler implements HttpHandler {
    private final DefaultConfig config;

    /**
     * Loads the DefaultConfig for Main.INTEGRATION(), which is where DungeonLevel.isUnlocked looks
     * for it.
     */
    public TiltifyHandler(QuiptServer server) {
        this.config = ConfigManager.registerConfig(Main.INTEGRATION(), DefaultConfig.class);
    }

    public float getTotalRaised() {
        return config.total;
    }

    /**
     * A webhook body is JSON with meta.event_type and data. A donation_updated event adds
     * data.amount.value to the total; any other event changes nothing. Anything else is a 400.
     */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        float amount;
        try {
            JsonObject event = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject data = event.get("data").getAsJsonObject();
            boolean donation = event.getAsJsonObject("meta").get("event_type").getAsString().endsWith("donation_updated");
            amount = donation ? Float.parseFloat(data.getAsJsonObject("amount").get("value").getAsString()) : 0;
        } catch (RuntimeException e) {
            // Not JSON, or not shaped as a webhook: missing members, wrong types or a bad amount.
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }

        if (amount != 0) {
            config.total += amount;
            ConfigManager.save(Main.INTEGRATION(), config);
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }
}
