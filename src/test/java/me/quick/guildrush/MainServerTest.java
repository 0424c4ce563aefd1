/*
 * Starts the mod once in the server environment, then drives it from outside: post sends JSON over
 * HTTP to /tiltify/webhook on the Quipt server's bound port, and the results are read back through
 * the guildrush total placeholder, the saved DefaultConfig.json and DungeonLevel.isUnlocked. The
 * tests share one DefaultConfig, the object that config() returns and the webhook handler adds to.
 * Each test that checks an exact total therefore assigns total itself first instead of relying on
 * what earlier tests posted.
 */
package me.quick.guildrush;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.quiptmc.core.config.ConfigManager;
import com.quiptmc.fabric.blocks.QuiptBlocks;
import com.quiptmc.fabric.items.QuiptItems;
import com.quiptmc.fabric.items.components.QuiptComponents;
import com.quiptmc.fabric.particles.QuiptParticleType;
import com.quiptmc.minecraft.CoreUtils;

import eu.pb4.placeholders.api.Placeholders;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

import me.quick.guildrush.blocks.ShadowBlock;
import me.quick.guildrush.config.DefaultConfig;
import me.quick.guildrush.data.DungeonLevel;
import me.quick.guildrush.items.TestItem;
import me.quick.guildrush.particles.ColorfulParticleEffect;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1657;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod started in the server environment: what it registers, the Tiltify webhooks and the levels they unlock. */
class MainServerTest {
    /**
     * Resolves to "$" plus the float total as Java prints it: 35.5f gives "$35.5" and 5 gives
     * "$5.0".
     */
    private static final String TOTAL = "%guildrush:guildrush_total%";

    @BeforeAll
    static void start() throws Exception {
        Launcher.start("server");
    }

    private static int post(String body) throws Exception {
        // Read from the running server rather than fixed, so post works on whatever port the
        // server bound.
        int port = CoreUtils.quipt().server().get().address().getPort();
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/tiltify/webhook")).POST(HttpRequest.BodyPublishers.ofString(body)).build();
        // Only the status is kept: 200 when the handler read the body, 400 when it couldn't.
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    private static String event(String type, String value) {
        // The least a webhook needs: the handler checks only the end of meta.event_type and parses
        // data.amount.value, a string, with Float.parseFloat; currency is never read.
        return "{\"meta\": {\"event_type\": \"" + type + "\"}, \"data\": {\"amount\": {\"currency\": \"USD\", \"value\": \"" + value + "\"}}}";
    }

    private static DefaultConfig config() {
        // Returns the registered object itself, so assigning its total changes what the handler
        // adds to and what the placeholder and isUnlocked read.
        return ConfigManager.getConfig(Main.INTEGRATION(), DefaultConfig.class);
    }

    @Test
    void serverStartRegistersTheModFromItsMetadata() throws Exception {
        assertEquals("guildrush", Main.INTEGRATION().name());
        assertSame(Codec.STRING, QuiptComponents.get("quipt", "guild", String.class).codec());
        assertSame(Codec.STRING, QuiptComponents.get("quipt", "dungeon_level", String.class).codec());
        assertInstanceOf(ShadowBlock.class, QuiptBlocks.get("shadow_block"));
        assertNotNull(QuiptBlocks.type("shadow_block"));
        assertSame(ColorfulParticleEffect.TYPE, QuiptParticleType.get("sparkle"));
        assertInstanceOf(TestItem.class, QuiptItems.get("test_item"));
        // fact_updated doesn't end in donation_updated, so the amount is 0: still 200, but nothing
        // is added or saved.
        assertEquals(200, post(event("public:direct:fact_updated", "1.00")));
        // Only the prefix is checked, since the total here depends on which tests ran before.
        assertTrue(Placeholders.parseText(TOTAL).startsWith("$"));
    }

    @Test
    void donationsAddUpAndOutliveARestart() throws Exception {
        config().total = 0;
        assertEquals(200, post(event("public:direct:donation_updated", "25.00")));
        assertEquals(200, post(event("public:direct:donation_updated", "10.50")));
        // 0 + 25.00 + 10.50 = 35.5, exact in float, and the placeholder also resolves inside other
        // text.
        assertEquals("Raised: $35.5", Placeholders.parseText("Raised: " + TOTAL));
        // Each nonzero donation saves the config, so the file already holds the sum.
        String saved = Files.readString(Main.INTEGRATION().folder().resolve("DefaultConfig.json"));
        assertEquals(35.5f, JsonParser.parseString(saved).getAsJsonObject().get("total").getAsFloat());

        // A second start; ConfigManager.registerConfig, when it runs on an existing file, loads
        // the total from it rather than starting again at 0.
        Launcher.start("server");
        assertEquals("$35.5", Placeholders.parseText(TOTAL));
    }

    @Test
    void otherEventsAndBadBodiesChangeNothing() throws Exception {
        config().total = 5;
        assertEquals(200, post(event("public:direct:fact_updated", "99.00")));
        // Gson can't read this as an object, and the handler answers 400 for any RuntimeException
        // raised while reading the body.
        assertEquals(400, post("not json"));
        assertEquals("$5.0", Placeholders.parseText(TOTAL));
    }

    @Test
    void levelsFollowTheTotal() {
        // 6999.5 is just under 7000, the total at which LEVEL_7 opens, while LEVEL_6 is already
        // open.
        config().total = 6999.5f;
        assertFalse(DungeonLevel.isUnlocked(new class_1657(0), DungeonLevel.LEVEL_7));
        assertTrue(DungeonLevel.isUnlocked(new class_1657(0), DungeonLevel.LEVEL_6));
        config().total = 7000;
        assertTrue(DungeonLevel.isUnlocked(new class_1657(0), DungeonLevel.LEVEL_7));
        // For NONE the int given to class_1657 decides at the same total: 1 gives true, 0 gives
        // false.
        assertTrue(DungeonLevel.isUnlocked(new class_1657(1), DungeonLevel.NONE));
        assertFalse(DungeonLevel.isUnlocked(new class_1657(0), DungeonLevel.NONE));
    }
}
