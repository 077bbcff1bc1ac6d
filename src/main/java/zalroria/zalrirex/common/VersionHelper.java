package zalroria.zalrirex.common;

public class VersionHelper {
    // Method to compare two versions.
    public static int compare(String v1, String v2) {
        if (v1.equals(v2))
            return 0;

        int pos1 = 0;
        int pos2 = 0;
        do {
            int dot1 = v1.indexOf('.', pos1);
            int dot2 = v2.indexOf('.', pos2);
            int r1 = Integer.parseInt(dot1 < 0 ? v1.substring(pos1) : v1.substring(pos1,
                    dot1));
            int r2 = Integer.parseInt(dot2 < 0 ? v2.substring(pos2) : v2.substring(pos2,
                    dot2));
            int r = r1 > r2 ? 1 : r1 == r2 ? 0 : -1;
            // if not equal, return
            if (r != 0)
                return r;
            // A missing dot gives -1, so the position becomes 0, which ends the loop.
            pos1 = dot1 + 1;
            pos2 = dot2 + 1;
            // if both positions are greater than 0,
            // they should be still looked up
        } while (pos1 > 0 && pos2 > 0);

        // here one or both positions are 0, which means there are no
        // further dots
        // compare here the rest of both version
        if (pos1 > pos2)
            return containsNonZeroValue(v1, pos1) ? 1 : 0;
        // Trailing zero segments count as equal, so "1.0.0" equals "1", while "1.0.2" is greater
        // than "1".
        if (pos1 < pos2)
            return containsNonZeroValue(v2, pos2) ? -1 : 0;

        return 0;
    }

    // Method to check if the rest of the string from offset contains anything but zeros and dots
    private static boolean containsNonZeroValue(String version, int offset) {
        // Scans from offset for any character other than '0' or '.'. Letters also count as
        // non-zero here.
        int length = version.length();

        // Use a while loop to check if there is any value in the
        // version other than '.'s and '0's
        while (offset < length) {
            char c = version.charAt(offset);

            if (c != '0' && c != '.')
                return true;

            offset++;
        }

        return false;
    }
}
