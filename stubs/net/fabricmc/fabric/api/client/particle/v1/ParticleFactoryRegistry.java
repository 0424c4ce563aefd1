// Stand-in for Fabric API's ParticleFactoryRegistry: the factory of each particle type, made once its sprites are known.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2396;
import net.minecraft.class_4002;
import net.minecraft.class_707;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private final Map<class_2396<?>, PendingParticleFactory<?>> factories = new HashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public <T> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        factories.put(type, factory);
    }

    /** The factory for a type, as the game makes it when it has loaded the type's sprites. */
    @SuppressWarnings("unchecked")
    public <T> class_707<T> factory(class_2396<T> type, class_4002 sprites) {
        return ((PendingParticleFactory<T>) factories.get(type)).create(sprites);
    }

    public interface PendingParticleFactory<T> {
        class_707<T> create(class_4002 sprites);
    }
}
