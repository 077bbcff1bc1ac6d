/*
 * Two-letter ISO 639-1 codes: "vi" for Vietnamese and "en" for English.
 */
package zalroria.zalrirex.constant;

public @interface Language {
    String VIETNAMESE = "vi";
    String ENGLISH = "en";
}
