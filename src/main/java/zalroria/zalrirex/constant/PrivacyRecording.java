/*
 * Two privacy constants whose values drop the _PRIVACY suffix of the field names.
 */
package zalroria.zalrirex.constant;

public @interface PrivacyRecording {
    String PUBLIC_PRIVACY = "PUBLIC";
    String PRIVATE_PRIVACY = "PRIVATE";
}
