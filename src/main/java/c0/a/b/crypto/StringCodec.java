/*
 * Turns text into its UTF-8 bytes encoded by ByteEncoding, followed by a dash and a check value
 * from getKey. Decryption splits at the first dash, recomputes the check value, and decodes only
 * on a match; otherwise it returns null.
 */
package c0.a.b.crypto;

public class StringCodec {
	public static long password = 142363l;
	public static long password2 = 3564l;

	public static String decryption(String value) {
		try {
			// With no dash, pos is -1, so substring throws and the method returns null.
			int pos = value.indexOf("-");
			String encodedValue = value.substring(0, pos);
			String sing = value.substring(pos + 1);
			if (getKey(encodedValue).equals(sing)) {
				byte[] w1 = ByteEncoding.decode(encodedValue);
				return new String(w1, "UTF-8");
			}
		} catch (Exception e) {

		}
		return null;
	}

	public static String encryption(String value) {
		try {
			String encodedValue = ByteEncoding.encodeBytes(value.getBytes("UTF-8"));
			return encodedValue + "-" + getKey(encodedValue);
		} catch (Exception e) {
			return null;
		}
	}

	// Check value: the digits of the input in reverse order, followed by password2,
	// cut to 15 digits and offset by password.
	public static String getKey(String value) {
		try {
			StringBuilder sbuff = new StringBuilder(String.valueOf(password2));
			for (int i = 0; i < value.length(); i++) {
				if (value.charAt(i) >= '0' && value.charAt(i) <= '9') {
					sbuff.insert(0, value.charAt(i));
				}
			}
			// For input "a1b2" the builder becomes "213564". Keeping at most 15 digits keeps
			// parseLong and the addition within long range.
			String ww = sbuff.length() > 15 ? sbuff.substring(0, 15) : sbuff.toString();
			return String.valueOf(Long.parseLong(ww) + password);
		} catch (Exception e) {
			e.printStackTrace();
			return "0";
		}
	}
}
