/*
 * Exercises the registered shadow block in a world that is built fresh for each test. place sets
 * the block's default state and then calls method_9567 with a stack whose guild and dungeon_level
 * components it fills, and world ticks advance the block entities. placeAll puts four level_three
 * blocks at fixed distances and then sets the config total, which decides whether method_55766
 * starts a fade. method_55765 is the path where a test_item of the block's level starts the fade
 * whatever the total is. The codec and name tests need no world.
 */
package me.quick.guildrush.blocks;

import static org.junit.jupiter.api.Assertions.*;

import com.quiptmc.core.config.ConfigManager;
import com.quiptmc.fabric.blocks.QuiptBlocks;
import com.quiptmc.fabric.items.QuiptItems;
import com.quiptmc.fabric.items.components.QuiptComponents;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.quick.guildrush.Main;
import me.quick.guildrush.config.DefaultConfig;
import me.quick.guildrush.data.DungeonLevel;
import me.quick.guildrush.data.Guilds;
import me.quick.guildrush.particles.ColorfulParticleEffect;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_9129;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The shadow block, test item and sparkle effect as Main registers them, in a server world. */
class ShadowBlockTest {
    // USED is next to NEXT, two steps from BEHIND_AIR and four from FAR.
    private static final class_2338 USED = new class_2338(0, 0, 0);
    private static final class_2338 NEXT = new class_2338(0, 1, 0);
    /**
     * No block is ever placed at (1, 0, 0), yet this one fades with USED, so the spread crosses
     * that empty position.
     */
    private static final class_2338 BEHIND_AIR = new class_2338(2, 0, 0);
    private static final class_2338 FAR = new class_2338(0, 0, -4);
    private static final class_1657 PLAYER = new class_1657(0);

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty world.
     */
    private final ShadowBlock block = (ShadowBlock) QuiptBlocks.get("shadow_block");
    private final class_3218 world = new class_3218();

    @BeforeAll
    static void start() throws Exception {
        Launcher.start("server");
    }

    /**
     * Either component may be null, which the block reads as NONE; item may be null where only the
     * components are read, as in the tooltip test.
     */
    private static class_1799 stack(class_1792 item, String guild, String level) {
        class_1799 stack = new class_1799(item);
        stack.set(QuiptComponents.get("quipt", "guild", String.class), guild);
        stack.set(QuiptComponents.get("quipt", "dungeon_level", String.class), level);
        return stack;
    }

    /**
     * The state is read back after method_9567, since that call, not method_8501, puts the stack's
     * guild and level on the block.
     */
    private class_2680 place(class_2338 pos, String guild, String level) {
        world.method_8501(pos, block.method_9564());
        block.method_9567(world, pos, world.method_8320(pos), PLAYER, stack(QuiptBlocks.item("shadow_block"), guild, level));
        return world.method_8320(pos);
    }

    /**
     * The total is set after placing, so it affects only the use that follows: 3000 opens
     * level_three, 2999 doesn't.
     */
    private void placeAll(float total) {
        for (class_2338 pos : List.of(USED, NEXT, BEHIND_AIR, FAR)) place(pos, "guild_one", "level_three");
        ConfigManager.getConfig(Main.INTEGRATION(), DefaultConfig.class).total = total;
    }

    /**
     * Throws ClassCastException if the position holds no shadow block entity.
     */
    private boolean active(class_2338 pos) {
        return ((ShadowBlockEntity) world.method_8321(pos)).isActive();
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) world.tick();
    }

    @Test
    void placingTakesGuildAndLevelFromTheStack() {
        class_2680 state = place(USED, "guild_two", "level_three");
        assertEquals(Guilds.GUILD_TWO, state.method_11654(ShadowBlock.GUILD));
        assertEquals(DungeonLevel.LEVEL_3, state.method_11654(ShadowBlock.DUNGEON_LEVEL));
        tick(1);
        // One tick after placing, the state's SCHEDULED_TICK is already set.
        assertTrue(world.method_8320(USED).method_11654(ShadowBlock.SCHEDULED_TICK));

        state = place(NEXT, null, null);
        assertEquals(Guilds.NONE, state.method_11654(ShadowBlock.GUILD));
        assertEquals(DungeonLevel.NONE, state.method_11654(ShadowBlock.DUNGEON_LEVEL));
    }

    @Test
    void tooltipsShowLevelAndGuild() {
        List<class_2561> tooltip = new ArrayList<>();
        // Each block call adds a level line and then a guild line; with no components these read
        // "No level defined." and "No guild defined." in NONE's color, and test_item adds only its
        // level line.
        block.method_9568(stack(null, "guild_two", "level_three"), null, tooltip, null);
        block.method_9568(stack(null, null, null), null, tooltip, null);
        QuiptItems.get("test_item").method_7851(stack(null, null, "level_two"), null, tooltip, null);
        assertEquals(List.of(
                new class_2561("Level: level_three", class_124.field_1065, null),
                new class_2561("Guild: guild_two", null, Guilds.GUILD_TWO.color().getRGB()),
                new class_2561("Level: No level defined.", class_124.field_1065, null),
                new class_2561("Guild: No guild defined.", null, Guilds.NONE.color().getRGB()),
                new class_2561("For level: level_two", class_124.field_1065, null)), tooltip);
    }

    @Test
    void usingAnUnlockedBlockFadesItAndTheBlocksNearIt() {
        placeAll(3000);
        // field_5812 when the level is open; the fade reaches NEXT and BEHIND_AIR but not FAR.
        assertEquals(class_1269.field_5812, block.method_55766(world.method_8320(USED), world, USED, PLAYER, null));
        assertTrue(active(USED) && active(NEXT) && active(BEHIND_AIR));
        assertFalse(active(FAR));

        tick(30);
        float opacity = ((ShadowBlockEntity) world.method_8321(USED)).getOpacity();
        // OPACITY follows the entity's opacity on a 0 to 15 scale, truncated: 0.5 would give 7.
        assertEquals((int) (opacity * 15), world.method_8320(USED).method_11654(ShadowBlock.OPACITY));
        tick(29);
        assertInstanceOf(ShadowBlock.class, world.method_8320(USED).method_26204());
        // Still a shadow block after 59 ticks and gone after 61, while FAR keeps the full OPACITY
        // of 15.
        tick(2);
        for (class_2338 pos : List.of(USED, NEXT, BEHIND_AIR)) assertSame(class_2246.field_10124, world.method_8320(pos).method_26204());
        assertEquals(15, world.method_8320(FAR).method_11654(ShadowBlock.OPACITY));
    }

    @Test
    void usingALockedBlockPassesAndNothingFades() {
        placeAll(2999);
        // At 2999 method_55766 gives field_5811, and no block starts to fade.
        assertEquals(class_1269.field_5811, block.method_55766(world.method_8320(USED), world, USED, PLAYER, null));
        tick(61);
        assertFalse(active(USED));
        assertEquals(15, world.method_8320(USED).method_11654(ShadowBlock.OPACITY));
    }

    @Test
    void aTestItemOfTheBlocksLevelUnlocksIt() {
        placeAll(0);
        // With a total of 0, a test_item of the wrong level and a shadow_block item of the right
        // level both give field_5811.
        for (class_1799 stack : List.of(stack(QuiptItems.get("test_item"), null, "level_two"), stack(QuiptBlocks.item("shadow_block"), null, "level_three"))) {
            assertEquals(class_1269.field_5811, block.method_55765(stack, world.method_8320(USED), world, USED, PLAYER, null, null));
        }
        assertFalse(active(USED));

        class_1799 key = stack(QuiptItems.get("test_item"), null, "level_three");
        assertEquals(class_1269.field_5812, block.method_55765(key, world.method_8320(USED), world, USED, PLAYER, null, null));
        assertTrue(active(USED) && active(NEXT) && active(BEHIND_AIR));
        assertFalse(active(FAR));

        // Placed without method_9567, as by a command: the unlock itself must start the fade.
        class_2338 set = new class_2338(9, 9, 9);
        world.method_8501(set, block.method_9564().method_11657(ShadowBlock.DUNGEON_LEVEL, DungeonLevel.LEVEL_3));
        block.method_55765(key, world.method_8320(set), world, set, PLAYER, null, null);
        tick(61);
        assertSame(class_2246.field_10124, world.method_8320(set).method_26204());
    }

    @Test
    void unlockingReachesEveryBlockOfALargeRegion() {
        placeAll(3000);
        // A line of 40000 more blocks in USED's state runs west from it, so the fade has to spread
        // 40000 steps to reach end.
        class_2338 end = new class_2338(-40000, 0, 0);
        for (int x = -1; x >= end.method_10263(); x--) world.method_8501(new class_2338(x, 0, 0), world.method_8320(USED));
        block.method_55766(world.method_8320(USED), world, USED, PLAYER, null);
        assertTrue(active(end));
    }

    @Test
    void sparkleCodecsAndTheParticlesTheBlockSpawns() {
        // Decoding reads color and scale from a plain map; a scale of 2 lies inside the allowed
        // range.
        ColorfulParticleEffect decoded = ColorfulParticleEffect.CODEC.decode(Map.of("color", Guilds.GUILD_TWO.color().getRGB(), "scale", 2f)).getOrThrow();
        assertEquals(2f, decoded.getScale());
        // The codec rejects a scale outside [0.01, 4.0], while the constructor clamps 5 to 4
        // instead of failing.
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> ColorfulParticleEffect.CODEC.decode(Map.of("color", 0, "scale", 5f)).getOrThrow());
        assertEquals("Value must be within range [0.01;4.0]: 5.0", refused.getMessage());
        assertEquals(4f, new ColorfulParticleEffect(0, 5f).getScale());

        // Eight bytes must hold the whole encoded effect; flip makes the written bytes readable
        // from the start for decoding.
        class_9129 buffer = new class_9129(ByteBuffer.allocate(8));
        ColorfulParticleEffect.PACKET_CODEC.encode(buffer, decoded);
        ColorfulParticleEffect read = ColorfulParticleEffect.PACKET_CODEC.decode(new class_9129(buffer.buffer().flip()));
        assertEquals(decoded.getColor(), read.getColor());
        assertEquals(2f, read.getScale());

        place(USED, "guild_two", "level_one");
        // Sixty ticks after placing a guild_two block, every spawned particle is a
        // ColorfulParticleEffect in GUILD_TWO's color.
        tick(60);
        assertFalse(world.particles.isEmpty());
        world.particles.forEach(effect -> assertEquals(decoded.getColor(), ((ColorfulParticleEffect) effect).getColor()));
    }

    @Test
    void namesMapToGuildsAndLevelsAndShadowBlocksHideSharedSides() {
        assertEquals(Guilds.GUILD_TWO, Guilds.of("guild_two"));
        assertEquals(Guilds.NONE, Guilds.of(null));
        assertEquals(DungeonLevel.LEVEL_21, DungeonLevel.of("level_twenty_one"));
        // Names are matched exactly as written, so the upper-case name gives NONE, as null does.
        assertEquals(DungeonLevel.NONE, DungeonLevel.of("LEVEL_ONE"));
        assertEquals(DungeonLevel.NONE, DungeonLevel.of(null));

        class_2680 shadow = block.method_9564();
        // Two shadow states count as the same even with different GUILD values; a state of
        // field_9987 does not.
        assertTrue(block.method_9522(shadow, shadow.method_11657(ShadowBlock.GUILD, Guilds.GUILD_FOUR), class_2350.field_11036));
        assertFalse(block.method_9522(shadow, class_2246.field_9987.method_9564(), class_2350.field_11036));
    }
}
