// Stand-in for Minecraft's EnumProperty: the constants of an enum.
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private class_2754(String name, Class<T> type) {
        super(name, List.of(type.getEnumConstants()));
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type);
    }
}
