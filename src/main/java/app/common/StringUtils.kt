package app.common

object StringUtils {
    /**
     * Puts the digits of [phone] into the '#' places of [mask] and prefixes the country code:
     * formatPhone("2055512345", "#### ### ###", "+856") gives "+856 2055 512 345". Digits left
     * over are appended; a mask longer than the number is cut after its last digit.
     */
    fun formatPhone(phone: String, mask: String, prefix: String): String {
        val digits = phone.filter { it.isDigit() }
        val out = StringBuilder()
        var i = 0
        for (c in mask) {
            if (i >= digits.length) break
            if (c == '#') out.append(digits[i++]) else out.append(c)
        }
        out.append(digits.substring(i))
        return "$prefix $out"
    }
}
