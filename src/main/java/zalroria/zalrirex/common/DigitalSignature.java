/*
 * Signs text by appending a numeric key to its Base64 form as "data-key", and reverses that by
 * checking the key before decoding. getKey derives the key from the digits found in the encoded
 * text and the two static numbers, so encryption and decryption must use the same values of
 * password and password2. Both public methods return null on any failure.
 */
package zalroria.zalrirex.common;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class DigitalSignature {

    public static long password = 142363;
    public static long password2 = 3564;

    public static String encryption(String input){
        try {
            // The key is computed over the encoded text, not the raw input, so decryption checks
            // it before decoding.
            String string = Base64.encodeBytes(input.getBytes("UTF-8"));
            return string + "-" + getKey(string);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return null;
    }

    public static String decryption(String input){
        String data;
        String key;
        try {
            // The text is split at the first '-'; without one, substring(0, -1) throws and the
            // method returns null.
            int index = input.indexOf("-");
            if (index == 0){
                data = "";
                key = input.substring(index + 1);
            } else if (index == input.length() - 1){
                data = input.substring(0, index);
                key = "";
            } else {
                data = input.substring(0, index);
                key = input.substring(index + 1);
            }

            // A key mismatch falls through to return null, the same result as an exception.
            if (getKey(data).equals(key)){
                return new String(Base64.decode(data), "UTF-8");
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Worked example for data "a1b2": the builder starts as "3564", '1' is prefixed giving
     * "13564", then '2' giving "213564", and 213564 + 142363 gives "355927".
     */
    public static String getKey(String data){
        try{
            String textPass = String.valueOf(password2);
            StringBuilder string = new StringBuilder(textPass);
            for (int i = 0; i < data.length(); i++) {
                if (data.charAt(i) >= '0' && data.charAt(i) <= '9') {
                    string.insert(0, data.charAt(i));
                }
            }
            long p;
            // Only the first 15 characters are parsed, so any later digits never affect the key.
            if (string.length() > 15){
                p = Long.parseLong(string.substring(0,15));
            } else {
                p = Long.parseLong(string.toString());
            }

            return String.valueOf(p+password);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "0";
    }
}
