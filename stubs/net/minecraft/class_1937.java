// Stand-in for Minecraft's World: block states and block entities by position, and scheduled ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1937 implements class_1922 {
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> entities = new HashMap<>();
    /** Due time of each scheduled tick; a block already waiting at a position is not scheduled twice. */
    final Map<Tick, Long> ticks = new LinkedHashMap<>();
    long time;

    record Tick(class_2338 pos, class_2248 block) {
    }

    /** Sets a state; a new block drops the old block entity and makes its own. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = states.put(pos, state);
        if (old == null || old.method_26204() != state.method_26204()) {
            entities.remove(pos);
            if (state.method_26204() instanceof class_2237 block) entities.put(pos, block.method_10123(pos, state));
        }
        return true;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return entities.get(pos);
    }

    public void method_64310(class_2338 pos, class_2248 block, int delay) {
        ticks.putIfAbsent(new Tick(pos, block), time + delay);
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8501(pos, class_2246.field_10124.method_9564());
    }
}
