/*
 * A see-through block that keeps a guild, a dungeon level, an opacity and two flags in its state,
 * and fades away once unlocked. Placing it copies the guild and level from the item's components
 * and starts a loop in method_9588 that reschedules itself every tick. Each pass may emit
 * guild-coloured particles and, once the block entity is active, lowers the opacity until the
 * block is cleared. Unlocking comes from method_55766, gated by DungeonLevel.isUnlocked, or from
 * method_55765 with a TestItem whose level matches. Either way the entity is set active and the
 * call spreads to shadow blocks one or two steps away through a thread-local queue.
 */
package me.quick.guildrush.blocks;

import com.mojang.serialization.MapCodec;
import com.quiptmc.fabric.blocks.abstracts.QuiptBlockWithEntity;
import com.quiptmc.fabric.blocks.abstracts.properties.BlockProperty;
import com.quiptmc.fabric.items.components.QuiptComponents;
import com.quiptmc.fabric.particles.QuiptParticleEffect;
import com.quiptmc.fabric.particles.QuiptParticleType;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import me.quick.guildrush.data.DungeonLevel;
import me.quick.guildrush.data.Guilds;
import me.quick.guildrush.items.TestItem;
import me.quick.guildrush.particles.ColorfulParticleEffect;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9331;

import org.jetbrains.annotations.Nullable;

public class ShadowBlock extends QuiptBlockWithEntity {

    /**
     * Range 0 to 15, written from the block entity's opacity on each active tick; the default
     * state uses 15.
     */
    public static final class_2758 OPACITY =  class_2758.method_11867("opacity", 0, 15);
    public static final class_2746 PARTICLES_ACTIVE = class_2746.method_11825("particles_active");
    /**
     * False until the first method_9588 pass sets it, after which every pass writes it as true;
     * the use handlers test it to avoid starting a second tick loop.
     */
    public static final class_2746 SCHEDULED_TICK = class_2746.method_11825("scheduled_tick");
    public static final class_2754<DungeonLevel> DUNGEON_LEVEL = class_2754.method_11850("dungeon_level", DungeonLevel.class);
    public static final class_2754<Guilds> GUILD = class_2754.method_11850("guild", Guilds.class);
    /**
     * Neighbour unlocks waiting on this thread. The outermost one runs them in turn, so a large
     * region is walked without a call stack as deep as the region.
     */
    private static final ThreadLocal<Deque<Runnable>> PENDING_UNLOCKS = new ThreadLocal<>();

    public ShadowBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(
            this.method_9595().method_11664().method_11657(OPACITY, 15)
                .method_11657(PARTICLES_ACTIVE, true)
                .method_11657(DUNGEON_LEVEL, DungeonLevel.NONE)
                .method_11657(GUILD, Guilds.NONE)
                .method_11657(SCHEDULED_TICK, false)
        );
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        // Each write returns the state it stored, so the level write builds on the guild write;
        // building the second from the original state would drop the guild.
        state = this.setBlockState(world, pos, state.method_11657(GUILD, Guilds.of(itemStack.method_57824(QuiptComponents.get("quipt", "guild", String.class)))));
        state = this.setBlockState(world, pos, state.method_11657(DUNGEON_LEVEL, DungeonLevel.of(itemStack.method_57824(QuiptComponents.get("quipt", "dungeon_level", String.class)))));
        // Starts the one-tick loop that method_9588 keeps going.
        world.method_64310(pos, this, 1);
    }

    private static void unlockNeighbor(Runnable unlock) {
        // A queue already present means this call came from inside a running unlock, so the action
        // is appended and left for the outer loop; for example, A queues B, and when B runs it
        // queues C, which runs only after B returns.
        Deque<Runnable> pending = PENDING_UNLOCKS.get();
        if (pending != null) {
            pending.add(unlock);
            return;
        }
        PENDING_UNLOCKS.set(pending = new ArrayDeque<>(List.of(unlock)));
        try {
            // Actions added while one is running are polled in the same loop, so the walk ends
            // only when no unlock queued anything new.
            for (Runnable next; (next = pending.poll()) != null; ) next.run();
        } finally {
            // Runs even when an action throws, so a failed walk leaves no queue behind to swallow
            // the next unlock on this thread.
            PENDING_UNLOCKS.remove();
        }
    }

    private class_2680 setBlockState(class_1937 world, class_2338 pos, class_2680 state) {
        world.method_8501(pos, state);
        return state;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // Every property later set through method_11657, including those in the constructor's
        // default state, has to be added here.
        builder.method_11667(OPACITY, PARTICLES_ACTIVE, DUNGEON_LEVEL, GUILD, SCHEDULED_TICK);
    }

    @Override
    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        // Another ShadowBlock beside this one always yields true; any other neighbour defers to
        // the superclass.
        if (stateFrom.method_26204() instanceof ShadowBlock) return true;
        return super.method_9522(state, stateFrom, direction);
    }

    public MapCodec<? extends class_2237> method_53969() {
        return method_54094(ShadowBlock::new);
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // A missing component shows the fallback text, and for the guild that same fallback string
        // is what Guilds.of receives to pick the colour.
        String level = stack.method_57825(QuiptComponents.get("quipt", "dungeon_level", String.class), "No level defined.");
        String guild = stack.method_57825(QuiptComponents.get("quipt", "guild", String.class), "No guild defined.");
        tooltip.add(class_2561.method_43470("Level: " + level).method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43470("Guild: " + guild).method_54663(Guilds.of(guild).color().getRGB()));
    }

    @Override
    protected boolean method_9579(class_2680 state) {
        return true;
    }

    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1f;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ShadowBlockEntity(pos, state);
    }

    @Override
    public class_2248 block() {
        return this;
    }

    @Override
    public BlockProperty<?>[] properties() {
        return new BlockProperty[0];
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        class_2680 finalState = state.method_11657(SCHEDULED_TICK, true);

        if (state.method_11654(PARTICLES_ACTIVE)) {
            class_2586 entity = world.method_8321(pos);
            // Particles appear only when the random draw is below 0.1, so most passes emit none.
            if (random.method_43058() < .1) {
                Guilds guild = state.method_11654(GUILD);
                // The colour comes from the guild stored in the block state, not from the item.
                QuiptParticleEffect effect = QuiptParticleType.get("sparkle").effect(new ColorfulParticleEffect(guild.color().getRGB(), 1));

                world.method_65096(
                        effect,
                        pos.method_10263() + 0.5d,
                        pos.method_10264() + 0.5d,
                        pos.method_10260() + 0.5d,
                        (state.method_11654(PARTICLES_ACTIVE) ? 10 : 1),
                        0.25d,
                        0.25d,
                        0.25d,
                        (state.method_11654(PARTICLES_ACTIVE) ? .5d : 10)
                );
            }

            if (entity instanceof ShadowBlockEntity shadowBE && shadowBE.isActive()) {
                // When tick reports full transparency, method_8650 is called on the position and
                // the method returns before the reschedule at the end, which ends the loop.
                if (shadowBE.tick()) {
                    world.method_8650(pos, false);
                    return;
                }

                // Maps the 0..1 opacity onto the 0..15 property by truncation, so an opacity of
                // 0.5 gives (int) 7.5 = 7; the clamp keeps the value inside the property's range.
                int opacityLevel = Math.max(0, Math.min(15, (int) (shadowBE.getOpacity() * 15)));
                finalState = finalState.method_11657(OPACITY, opacityLevel);
            }
        }

        // Written even when inactive, so SCHEDULED_TICK is recorded and later use calls skip the
        // start-up loop.
        world.method_8501(pos, finalState);
        world.method_64310(pos, this, 1);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Starts the loop here and on nearby shadow blocks that have not ticked yet; when a direct
        // neighbour is not a waiting shadow block, that neighbour's own six neighbours are checked
        // instead.
        if (!state.method_11654(SCHEDULED_TICK)) {
            world.method_64310(pos, this, 1);

            for(class_2350 direction : class_2350.values()) {
                class_2338 neighborPos = pos.method_10093(direction);

                class_2680 neighborState = world.method_8320(neighborPos);
                if (neighborState.method_26204() instanceof ShadowBlock neighbor && !neighborState.method_11654(SCHEDULED_TICK)) {
                    world.method_64310(neighborPos, neighbor, 1);
                } else for(class_2350 direction2 : class_2350.values()) {
                    class_2338 neighborPos2 = neighborPos.method_10093(direction2);
                    class_2680 neighborState2 = world.method_8320(neighborPos2);

                    if (neighborState2.method_26204() instanceof ShadowBlock neighbor2 && !neighborState2.method_11654(SCHEDULED_TICK)) {
                        world.method_64310(neighborPos2, neighbor2, 1);
                    }
                }
            }
        }

        class_2586 blockEntity = world.method_8321(pos);
        // setActive must come before the neighbour calls. Neighbours call back into this position,
        // and the !isActive check is what ends those calls.
        if (blockEntity instanceof ShadowBlockEntity shadowBE && !shadowBE.isActive()) {
            DungeonLevel levelKey = state.method_11654(DUNGEON_LEVEL);
            // A player who fails this check gets field_5811 and nothing is unlocked or spread.
            if (DungeonLevel.isUnlocked(player, levelKey)) {
                shadowBE.setActive();
                world.method_8501(pos, state.method_11657(PARTICLES_ACTIVE, true));

                for(class_2350 direction : class_2350.values()) {
                    class_2338 neighborPos = pos.method_10093(direction);

                    class_2680 neighborState = world.method_8320(neighborPos);
                    if (neighborState.method_26204() instanceof ShadowBlock neighbor) {
                        // The captured neighbour state is the one read now; when the queued call
                        // runs, the neighbour's isActive check makes already unlocked blocks
                        // return at once, which keeps the walk finite.
                        unlockNeighbor(() -> neighbor.method_55766(neighborState, world, neighborPos, player, hit));
                    } else for(class_2350 direction2 : class_2350.values()) {
                        class_2338 neighborPos2 = neighborPos.method_10093(direction2);
                        class_2680 neighborState2 = world.method_8320(neighborPos2);

                        if (neighborState2.method_26204() instanceof ShadowBlock neighbor2) {
                            unlockNeighbor(() -> neighbor2.method_55766(neighborState2, world, neighborPos2, player, hit));
                        }
                    }
                }

                return class_1269.field_5812;
            }
        }
        return class_1269.field_5811;
    }

    @Override
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_2586 blockEntity = world.method_8321(pos);

        // Item unlock needs all three: a TestItem in hand, a ShadowBlockEntity at the position,
        // and that entity still inactive.
        if (stack.method_7909() instanceof TestItem && blockEntity instanceof ShadowBlockEntity shadowBE && !shadowBE.isActive()) {
            class_9331<String> component = QuiptComponents.get("quipt", "dungeon_level", String.class);
            // A stack without the component yields "No level defined.", which is then compared
            // against the level's method_15434 string like any other key.
            String itemKey = stack.method_57825(component, "No level defined.");
            DungeonLevel levelKey = state.method_11654(DUNGEON_LEVEL);
            if (itemKey.equals(levelKey.method_15434())) {
                // Activated before the neighbour calls, for the same reason as in method_55766:
                // already-active blocks end the callbacks.
                shadowBE.setActive();
                world.method_8501(pos, state.method_11657(PARTICLES_ACTIVE, true));
                // A block placed without method_9567 has no tick loop yet to run the fade.
                if (!state.method_11654(SCHEDULED_TICK)) world.method_64310(pos, this, 1);

                for(class_2350 direction : class_2350.values()) {
                    class_2338 neighborPos = pos.method_10093(direction);

                    class_2680 neighborState = world.method_8320(neighborPos);
                    if (neighborState.method_26204() instanceof ShadowBlock neighbor) {
                        // The same stack goes to every neighbour, so each neighbour compares its
                        // own DUNGEON_LEVEL with this item's key; a neighbour of a different level
                        // does not unlock, and the spread stops there.
                        unlockNeighbor(() -> neighbor.method_55765(stack, neighborState, world, neighborPos, player, hand, hit));
                    } else for(class_2350 direction2 : class_2350.values()) {
                        class_2338 neighborPos2 = neighborPos.method_10093(direction2);
                        class_2680 neighborState2 = world.method_8320(neighborPos2);

                        if (neighborState2.method_26204() instanceof ShadowBlock neighbor2) {
                            unlockNeighbor(() -> neighbor2.method_55765(stack, neighborState2, world, neighborPos2, player, hand, hit));
                        }
                    }
                }

                return class_1269.field_5812;
            }
        }

        // Any other item, an already active block or a level mismatch falls through to the
        // superclass.
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }
}
