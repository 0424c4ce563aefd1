/*
 * Starts the mod in the client environment and checks what it registers there and what it leaves
 * out. With no Quipt server there is no webhook handler and no DefaultConfig, which leaves the
 * total placeholder unresolved and every level locked. The second test makes a sparkle particle
 * through the registered factory and steps it with method_3070 until it dies, checking where it
 * moves and how its values change.
 */
package me.quick.guildrush.client;

import static org.junit.jupiter.api.Assertions.*;

import com.quiptmc.core.config.ConfigManager;
import com.quiptmc.fabric.blocks.QuiptBlocks;
import com.quiptmc.fabric.particles.QuiptParticleType;
import com.quiptmc.minecraft.CoreUtils;

import eu.pb4.placeholders.api.Placeholders;

import me.quick.guildrush.Main;
import me.quick.guildrush.client.particles.ColorfulPortalParticle;
import me.quick.guildrush.client.particles.QuiptPortalParticle;
import me.quick.guildrush.config.DefaultConfig;
import me.quick.guildrush.data.DungeonLevel;
import me.quick.guildrush.particles.ColorfulParticleEffect;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod started in the client environment: its render layer and particles, and no Tiltify part. */
class ClientStartTest {
    /**
     * Gives each age its own sprite id, sparkle_ plus the age; maxAge is not used.
     */
    private static final class_4002 SPRITES = (age, maxAge) -> class_2960.method_60655("guildrush", "sparkle_" + age);

    @BeforeAll
    static void start() throws Exception {
        Launcher.start("client");
    }

    @Test
    void clientStartRegistersParticlesAndLayerOnly() {
        assertInstanceOf(ColorfulPortalParticle.Factory.class, ParticleFactoryRegistry.getInstance().factory(QuiptParticleType.get("sparkle"), SPRITES));
        assertSame(class_1921.method_23583(), BlockRenderLayerMap.INSTANCE.layer(QuiptBlocks.get("shadow_block").block()));
        // With no server, DefaultConfig is never registered, so getConfig finds nothing and the
        // placeholder stays as written.
        assertTrue(CoreUtils.quipt().server().isEmpty());
        assertNull(ConfigManager.getConfig(Main.INTEGRATION(), DefaultConfig.class));
        assertEquals("%guildrush:guildrush_total%", Placeholders.parseText("%guildrush:guildrush_total%"));
        // With no DefaultConfig loaded every level is locked, NONE too.
        assertFalse(DungeonLevel.isUnlocked(new class_1657(4), DungeonLevel.LEVEL_1));
        assertFalse(DungeonLevel.isUnlocked(new class_1657(4), DungeonLevel.NONE));
    }

    @Test
    void portalParticlesDriftOutAndBackThenDie() {
        // Built with color 0xFF8000 and scale 1, at (0, 64, 0), with a velocity of 1 along x.
        class_703 particle = ParticleFactoryRegistry.getInstance().factory(QuiptParticleType.<ColorfulParticleEffect>get("sparkle"), SPRITES)
                .method_3090(new ColorfulParticleEffect(0xFF8000, 1), new class_638(), 0, 64, 0, 1, 0, 0);
        assertTrue(particle.field_3861 >= 0.6f && particle.field_3861 < 1f);
        // field_3842 is field_3861 times 0x80/255, the middle byte of the color over 255.
        assertEquals(particle.field_3861 * 0x80 / 255f, particle.field_3842, 1e-6);
        assertEquals(0, particle.method_18132(0));

        particle.method_3070();
        // One step already moves field_3874 past 1 and field_3854 above 64.
        assertTrue(particle.field_3874 > 1 && particle.field_3854 > 64);
        float size = particle.method_18132(0);
        int light = particle.method_3068(0);
        while (particle.field_3866 < particle.field_3847) particle.method_3070();
        // Once field_3866 reaches field_3847 it is back at exactly (0, 64), its method_18132 and
        // method_3068 results are higher than after the first step, and it is still alive; the
        // next step kills it.
        assertEquals(0, particle.field_3874, 1e-6);
        assertEquals(64, particle.field_3854, 1e-6);
        assertTrue(particle.method_18132(0) > size && particle.method_3068(0) > light && particle.isAlive());
        particle.method_3070();
        assertFalse(particle.isAlive());

        // The plain portal factory accepts a null effect and gives the fixed values 0, 1 and 1,
        // and a method_18132(0) of 0.125.
        class_703 portal = new QuiptPortalParticle.Factory(SPRITES).method_3090(null, new class_638(), 0, 64, 0, 0, 0, 0);
        assertArrayEquals(new float[] {0, 1, 1, 0.125f}, new float[] {portal.field_3861, portal.field_3842, portal.field_3859, portal.method_18132(0)});
    }
}
