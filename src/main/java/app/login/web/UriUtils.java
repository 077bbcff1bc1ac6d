/*
 * Helpers for the web login: one pulls clientId, state and redirectUri out of a URI string, and
 * one reformats a phone number into a '#' pattern after its country dial code.
 */
package app.login.web;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UriUtils {

    public static Map<String, String> parseParams(Uri uri) {
        String uriString = uri.toString();
        int scheme = uri.getScheme().length();
        if (scheme > 0) {
            scheme += 3;
        }
        String queryParamString = uriString.substring(scheme);
        List<String> paramStringList = new ArrayList<>(Arrays.asList(queryParamString.split("&")));
        Map<String, String> params = new HashMap<>();
        for (String str : paramStringList) {
            List<String> kv = new ArrayList<>(Arrays.asList(str.split("=", 2)));
            // The value is the text after the first '=', and a key with an empty value maps to "".
            if (kv.get(0).equals("clientId") || kv.get(0).equals("state")) {
                // A clientId or state piece with no '=' has no second element, so kv.get(1)
                // throws.
                params.put(kv.get(0), kv.get(1));
            }
        }
        // redirectUri is split on "&state", or on "&clientId" when no "&state" follows, so its
        // value may contain '&' and '='.
        if (queryParamString.contains("&state")) {
            for (String str : new ArrayList<>(Arrays.asList(queryParamString.split("&state")))) {
                List<String> kv = new ArrayList<>(Arrays.asList(str.split("=", 2)));
                // Only a piece that starts with "redirectUri=" matches, so the value is captured
                // only when redirectUri leads the parameter string.
                if (kv.get(0).equals("redirectUri")) {
                    params.put(kv.get(0), kv.get(1));
                }
            }
        } else {
            for (String str : new ArrayList<>(Arrays.asList(queryParamString.split("&clientId")))) {
                List<String> kv = new ArrayList<>(Arrays.asList(str.split("=", 2)));
                if (kv.get(0).equals("redirectUri")) {
                    params.put(kv.get(0), kv.get(1));
                }
            }
        }
        return params;
    }

    public static String formatPhoneNumber(String mobileNumber, String format, String countryDialCode) {
        if (mobileNumber == null) return null;
        if (format == null) return mobileNumber;
        if (countryDialCode == null) return mobileNumber;
        String original = mobileNumber;
        char SIGN = '#';
        // Counts the digit slots, e.g. "### ### ####" expects 10 digits.
        int digitNumberExpected = format.replaceAll("[^" + SIGN + "]", "").length();

        mobileNumber = mobileNumber.replaceAll("[^(0-9|\\+)]|(\\(|\\))", "");// Delete all character but digits and '+'
        // True only when the cleaned number starts with "00" or a single '+' followed by digits.
        boolean isContainAreaCode = mobileNumber.matches("(^(0{2})[0-9]*)|(^\\+{1}[0-9]*)");
        // Dial code reduced to bare digits, e.g. "+44" or "0044" both become "44"; being digits
        // only, it is safe to use inside the regex below.
        countryDialCode = countryDialCode.replaceAll("[^0-9]", "").replaceAll("^(0{0,2})", ""); //init countryDialCode to remove sign + and 00
        if (isContainAreaCode) {
            // Trace: "+1 (555) 123-4567" with dial code "+1" cleans to "+15551234567", then loses
            // the '+' and the leading "1", leaving "5551234567".
            mobileNumber = mobileNumber.replaceAll("^(0{0,2})", "")
                    .replaceAll("^(\\+)", "")
                    .replaceAll("^" + countryDialCode, "");
        }
        //Add 0 if client didn't know about it!
        if (digitNumberExpected == mobileNumber.length() + 1 && !mobileNumber.startsWith("0")) {
            mobileNumber = '0' + mobileNumber;
        }
        boolean isFullDigit = digitNumberExpected == mobileNumber.length();
        if (isFullDigit) {
            int inPointer = 0;
            String result = "";
            for (int i = 0; i < format.length(); i++) {
                if (format.charAt(i) == SIGN) {
                    if (inPointer < mobileNumber.length()) {
                        result += mobileNumber.charAt(inPointer);
                        inPointer++;
                    }
                } else {
                    result += format.charAt(i);
                }
            }
            // Leading zeros of the filled pattern are dropped, so the example above gives "+1 555
            // 123 4567".
            return '+' + countryDialCode + ' ' + result.replaceAll("^[0]+", "");
        }
        // When the digit count still differs from the pattern, the caller's unmodified input is
        // returned.
        return original;
    }
}
