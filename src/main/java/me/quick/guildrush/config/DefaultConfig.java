package me.quick.guildrush.config;

/**
 * The mod's config, kept by ConfigManager as JSON in the mod's config folder.
 */
public class DefaultConfig {
    /**
     * The money the Tiltify campaign has raised so far. DungeonLevel unlocks levels from it.
     */
    public float total = 0;
}
