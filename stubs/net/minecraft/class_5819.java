// Stand-in for Minecraft's Random, on the JDK's seeded one.
package net.minecraft;

import java.util.Random;

public class class_5819 extends Random {
    public class_5819(long seed) {
        super(seed);
    }

    public double method_43058() {
        return nextDouble();
    }

    public float method_43057() {
        return nextFloat();
    }
}
