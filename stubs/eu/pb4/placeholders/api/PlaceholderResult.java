// Stand-in for Placeholder API's PlaceholderResult: the text a placeholder resolves to.
package eu.pb4.placeholders.api;

public record PlaceholderResult(String string) {
    public static PlaceholderResult value(String string) {
        return new PlaceholderResult(string);
    }
}
