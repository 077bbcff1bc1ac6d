/*
 * Exposes the icon drawable's resource id as a constant.
 */
package app.resources;

public final class DrawableIds {
    public static final int icon = R.drawable.icon;

}
