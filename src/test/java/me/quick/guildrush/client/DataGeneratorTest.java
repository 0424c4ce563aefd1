/*
 * Runs the datagen environment through Launcher and expects the data generator to hold exactly one
 * pack.
 */
package me.quick.guildrush.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.loader.Launcher;

import org.junit.jupiter.api.Test;

class DataGeneratorTest {
    @Test
    void dataGenerationCreatesOnePack() throws Exception {
        Launcher.start("datagen");
        assertEquals(1, Launcher.DATA_GENERATOR.packs.size());
    }
}
