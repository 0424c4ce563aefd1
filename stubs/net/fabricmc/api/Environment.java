// Stand-in for Fabric Loader's @Environment: marks what only one side has.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
