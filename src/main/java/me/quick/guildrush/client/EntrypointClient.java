/*
 * Registers client-side visuals when the client starts. The "sparkle" entry from QuiptParticleType
 * gets a ColorfulPortalParticle.Factory, and the "shadow_block" block from QuiptBlocks is put on
 * the layer returned by class_1921.method_23583. Both entries are looked up by name at the moment
 * onInitializeClient runs, so they must resolve in those registries by then.
 */
package me.quick.guildrush.client;

import com.quiptmc.fabric.blocks.QuiptBlocks;
import com.quiptmc.fabric.particles.QuiptParticleType;

import me.quick.guildrush.client.particles.ColorfulPortalParticle;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_1921;

@Environment(EnvType.CLIENT)
public class EntrypointClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		// Client-specific initialization code goes here

		ParticleFactoryRegistry.getInstance().register(QuiptParticleType.get("sparkle"), ColorfulPortalParticle.Factory::new);

		//set render layers
		BlockRenderLayerMap.INSTANCE.putBlock(QuiptBlocks.get("shadow_block").block(), class_1921.method_23583());

		// no client cleanup is done on shutdown
		ClientLifecycleEvents.CLIENT_STOPPING.register(client -> {
		});
	}
}
