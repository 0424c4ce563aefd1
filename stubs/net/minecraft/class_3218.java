// Stand-in for Minecraft's ServerWorld: runs the scheduled ticks and keeps the particles it spawns.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<class_2394> particles = new ArrayList<>();
    private final class_5819 random = new class_5819(0);

    /** One game tick: each due scheduled tick runs while its block still stands. */
    public void tick() {
        time++;
        List<Tick> due = ticks.keySet().stream().filter(tick -> ticks.get(tick) <= time).toList();
        ticks.keySet().removeAll(due);
        for (Tick tick : due) {
            class_2680 state = method_8320(tick.pos());
            if (state.method_26204() == tick.block()) tick.block().method_9588(state, this, tick.pos(), random);
        }
    }

    public <T extends class_2394> int method_65096(T effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(effect);
        return count;
    }
}
