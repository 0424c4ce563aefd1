// Stand-in for Minecraft's Formatting: the text formattings the mod uses.
package net.minecraft;

public enum class_124 {
    field_1065
}
