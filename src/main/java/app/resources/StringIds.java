/*
 * Exposes two string resource ids as constants.
 */
package app.resources;

public final class StringIds {
    public static final int first = R.string.first;
    public static final int second = R.string.second;

}
