// Stand-in for QuiptMC's CoreUtils: hands out the library's Quipt.
package com.quiptmc.minecraft;

import com.quiptmc.fabric.Initializer;

public final class CoreUtils {
    private static Initializer.Quipt quipt;

    public static synchronized Initializer.Quipt quipt() {
        if (quipt == null) quipt = new Initializer.Quipt();
        return quipt;
    }
}
