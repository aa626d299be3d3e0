/*
 * Lists three display strategies that a creation request can ask for.
 */
package platformviews;

public enum DisplayMode {
    HYBRID_ONLY,
    TEXTURE_WITH_VIRTUAL_FALLBACK,
    TEXTURE_WITH_HYBRID_FALLBACK
}
