/*
 * Mod entrypoint that, when onInitialize runs, copies the id, name and version from the supplied
 * metadata into static fields and registers the pieces the shadow block depends on. These are two
 * string data components, the shadow block with its block entity, the sparkle particle and the
 * test item. On a server environment only, it also routes Tiltify requests to a TiltifyHandler and
 * exposes that handler's total as a placeholder. Until onInitialize runs, the static getters
 * return the defaults written below.
 */
package me.quick.guildrush;

import com.mojang.serialization.Codec;
import com.quiptmc.core.server.QuiptServer;
import com.quiptmc.fabric.Initializer;
import com.quiptmc.fabric.api.FabricIntegration;
import com.quiptmc.fabric.api.QuiptEntrypoint;
import com.quiptmc.fabric.api.QuiptModMetadata;
import com.quiptmc.fabric.blocks.QuiptBlocks;
import com.quiptmc.fabric.items.QuiptItems;
import com.quiptmc.fabric.items.components.QuiptComponents;
import com.quiptmc.fabric.particles.QuiptParticleType;
import com.quiptmc.minecraft.CoreUtils;

import eu.pb4.placeholders.api.PlaceholderResult;
import eu.pb4.placeholders.api.Placeholders;

import me.quick.guildrush.blocks.ShadowBlock;
import me.quick.guildrush.blocks.ShadowBlockEntity;
import me.quick.guildrush.items.TestItem;
import me.quick.guildrush.particles.ColorfulParticleEffect;
import me.quick.guildrush.tiltify.TiltifyHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2960;
import net.minecraft.class_4970;

public class Main extends QuiptEntrypoint {
    private static String MOD_ID = "guildrush";
    private static String MOD_NAME = "GuildRush";
    private static String MOD_VERSION = "1.0.0";

    /**
     * Stays null until onInitialize stores the integration from the metadata, so INTEGRATION()
     * returns null before then.
     */
    private static FabricIntegration INTEGRATION = null;

    public static String MOD_ID() {
        return MOD_ID;
    }

    public static String MOD_NAME() {
        return MOD_NAME;
    }

    public static String MOD_VERSION() {
        return MOD_VERSION;
    }

    public static FabricIntegration INTEGRATION() {
        return INTEGRATION;
    }

    @Override
    public void onInitialize(QuiptModMetadata metadata) {
        MOD_ID = metadata.metadata().getId();
        MOD_NAME = metadata.metadata().getName();
        MOD_VERSION = metadata.metadata().getVersion().getFriendlyString();
        INTEGRATION = metadata.integration();

        // ShadowBlock reads these two keys back when it is placed, when it shows a tooltip and
        // when it checks an item's level, so the namespace and names must match there; values are
        // stored as strings and turned into enums by Guilds.of and DungeonLevel.of.
        QuiptComponents.register("quipt", "guild", Codec.STRING);
        QuiptComponents.register("quipt", "dungeon_level", Codec.STRING);

        // The name "shadow_block" must match QuiptBlocks.type("shadow_block") in
        // ShadowBlockEntity, and ShadowBlockEntity::new supplies the entity that holds the fade
        // state.
        QuiptBlocks.register(
            "shadow_block",
            ShadowBlock::new,
            class_4970.class_2251.method_9630(class_2246.field_9987).method_22488(),
                true,
                ShadowBlockEntity::new
        );

        // ShadowBlock looks this type up by the same "sparkle" name when it spawns particles.
        QuiptParticleType.register(
            "sparkle",
            ColorfulParticleEffect.TYPE
        );

        QuiptItems.register(
            "test_item",
            TestItem::new,
            new class_1792.class_1793()
        );

        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) {
            QuiptServer server = ((Initializer.Quipt) CoreUtils.quipt()).server().get();

            TiltifyHandler tiltifyHandler = new TiltifyHandler(server);

            server.handler().handle("tiltify", tiltifyHandler, "tiltify/*");

            // The total is fetched each time the placeholder resolves, not cached here, and is
            // joined after a "$" by string concatenation.
            Placeholders.register(class_2960.method_60655(Main.MOD_ID(), "guildrush_total"), (context, s) -> PlaceholderResult.value("$" + tiltifyHandler.getTotalRaised()));
        }
    }
}
