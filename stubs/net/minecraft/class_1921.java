// Stand-in for Minecraft's RenderLayer: the layers that blocks can be drawn on.
package net.minecraft;

public enum class_1921 {
    TRANSLUCENT;

    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }
}
