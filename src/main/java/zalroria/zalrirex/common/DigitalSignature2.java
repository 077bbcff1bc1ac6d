/*
 * Loads the native library once when the class is first used, then delegates encryption to its
 * native encrypt method, turning null input or any thrown exception into null.
 */
package zalroria.zalrirex.common;

public class DigitalSignature2 {

    static {
        try {
            System.loadLibrary("AudioVideoCore");
        } catch (Exception e) {}
    }

    public static String encryption(String value){
        try {
            if (value == null) return null;
            return encrypt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static native String encrypt(String value);

    public static native String encryptForFirebase(String value);
}
