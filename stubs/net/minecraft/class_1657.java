// Stand-in for Minecraft's PlayerEntity: a living entity with the number that method_5691 reports.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final int level;

    public class_1657(int level) {
        this.level = level;
    }

    public int method_5691() {
        return level;
    }
}
