// Stand-in for Placeholder API's Placeholders: the registered placeholders, resolved in a text.
package eu.pb4.placeholders.api;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2960;

public final class Placeholders {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([a-z0-9_.-]+:[a-z0-9_./-]+)%");
    private static final Map<String, PlaceholderHandler> HANDLERS = new HashMap<>();

    public static void register(class_2960 id, PlaceholderHandler handler) {
        HANDLERS.put(id.toString(), handler);
    }

    /** The text with each registered %namespace:path% replaced by its result; others stay as they are. */
    public static String parseText(String text) {
        return PLACEHOLDER.matcher(text).replaceAll(match -> {
            PlaceholderHandler handler = HANDLERS.get(match.group(1));
            return Matcher.quoteReplacement(handler == null ? match.group() : handler.onPlaceholderRequest(null, null).string());
        });
    }
}
