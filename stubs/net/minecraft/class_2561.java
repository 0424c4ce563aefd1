// Stand-in for Minecraft's Text and MutableText: a string with its formatting and colour.
package net.minecraft;

public record class_2561(String string, class_124 formatting, Integer color) {
    public static class_2561 method_43470(String string) {
        return new class_2561(string, null, null);
    }

    public class_2561 method_27692(class_124 formatting) {
        return new class_2561(string, formatting, color);
    }

    public class_2561 method_54663(int rgb) {
        return new class_2561(string, formatting, rgb);
    }
}
