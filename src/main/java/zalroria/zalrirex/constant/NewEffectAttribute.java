/*
 * Holds named string constants, and every value is spelled exactly as its field name, in upper
 * case. Fields of an annotation type are implicitly public, static and final, so these
 * compile-time constants are inlined into the classes that read them, and a changed value only
 * takes effect once those readers are recompiled.
 */
package zalroria.zalrirex.constant;

public @interface NewEffectAttribute {
    /**
     * Values are case-sensitive, so an equals check against lower-case text such as live does not
     * match.
     */
    String LIVE = "LIVE";
    String KEY = "KEY";
    String START = "START";
    String SLOW = "SLOW";
    String FAST = "FAST";
    String END = "END";
    String TYPE = "TYPE";
    String DELAY = "DELAY";
    String MASTER = "MASTER";
    String DEFAULT = "DEFAULT";
    String FEMALE = "FEMALE";
    String MALE = "MALE";
    String TREBLE = "TREBLE";
    String MID = "MID";
    String WARM = "WARM";
    String BASS = "BASS";
    String SUPERHIGH = "SUPERHIGH";
    String HIGH = "HIGH";
    String LOW = "LOW";
    String SUPERBASS = "SUPERBASS";
    String THICK = "THICK";
    String ECHO = "ECHO";
    String STUDIO = "STUDIO";
    String MEDIUM = "MEDIUM";
    String FLANGERTYPE = "FLANGERTYPE";
    String VIBRATOLEVEL = "VIBRATOLEVEL";
    String DENOISELEVEL = "DENOISELEVEL";
    String AUTOTUNELEVEL = "AUTOTUNELEVEL";
    String VOICECHANGER = "VOICECHANGER";
    String VOICETYPE = "VOICETYPE";
    /**
     * The digit 2 is part of both name and value in this field and the next.
     */
    String FEMALE2MALE = "FEMALE2MALE";
    String MALE2FEMALE = "MALE2FEMALE";
    String OLDPERSON = "OLDPERSON";
    String CLASSICFLANGER ="CLASSICFLANGER";
    String SOFTFLANGER = "SOFTFLANGER";
    String SLOWBASSFLANGER = "SLOWBASSFLANGER";
    String AUTOTUNE = "AUTOTUNE";
    String DENOISE = "DENOISE";
    String DEESSER = "DEESSER";
    String PITCHSHIFT = "PITCHSHIFT";
    String KARAOKE = "KARAOKE";
    String BOLERO = "BOLERO";
    String VOCAL = "VOCAL";
    String SEX = "SEX";
    String BABY = "BABY";
    String REMIX = "REMIX";
}
