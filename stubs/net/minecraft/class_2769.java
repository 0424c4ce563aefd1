// Stand-in for Minecraft's Property: a named state property and the values it allows.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T> {
    final String name;
    final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }
}
