// Stand-in for Minecraft's AbstractBlock: the behaviour that a block may override, and its settings.
package net.minecraft;

public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    public boolean method_9522(class_2680 state, class_2680 stateFrom, class_2350 direction) {
        return false;
    }

    protected boolean method_9579(class_2680 state) {
        return false;
    }

    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        // Minecraft returns 1.0 for non-full cubes.
        return 0.2f;
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        public static class_2251 method_9630(class_4970 block) {
            // Ignores the block and gives fresh settings; Minecraft copies that block's settings.
            return new class_2251();
        }

        public class_2251 method_22488() {
            return this;
        }
    }
}
