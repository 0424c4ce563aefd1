// Stand-in for Placeholder API's PlaceholderHandler: resolves one placeholder; the stand-in hands it no context.
package eu.pb4.placeholders.api;

public interface PlaceholderHandler {
    PlaceholderResult onPlaceholderRequest(Object context, String argument);
}
