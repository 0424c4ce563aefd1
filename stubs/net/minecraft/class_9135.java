// Stand-in for Minecraft's PacketCodecs: an int and a float.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_9129, Integer> field_49675 = class_9139.of((buf, value) -> buf.buffer().putInt(value), buf -> buf.buffer().getInt());
    public static final class_9139<class_9129, Float> field_48552 = class_9139.of((buf, value) -> buf.buffer().putFloat(value), buf -> buf.buffer().getFloat());
}
