/*
 * Gathers the resource ids of four activity layouts as constants.
 */
package app.resources;

public final class LayoutIds {
    public static final int first = R.layout.activity_first;
    public static final int second = R.layout.activity_second;
    public static final int third = R.layout.activity_third;
    public static final int fourth = R.layout.activity_fourth;

}
