/*
 * Gathers the R.id values that the sign-in SDK's binding classes use under one set of names, so
 * those classes read view ids from here and not from R. All fields are static, and the private
 * constructor keeps the class from being instantiated elsewhere.
 */
package app.client.core;

import app.R;

/**
 * The view ids of the sign-in SDK's binding classes (aliases of R.id); container is the fragment
 * container: the frame of layout_container_activity.
 */
public final class ViewIds {
    /**
     * Unlike every other constant here, container does not share its name with its R.id entry, so
     * a search for contentFrame will not find code that uses container.
     */
    public static final int container = R.id.contentFrame;
    /**
     * The remaining constants map one-to-one to R.id entries of the same name, so adding one needs
     * the id to exist in a layout first, or R.id will not resolve.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int actionHint = R.id.actionHint;
    public static final int actionText = R.id.actionText;
    public static final int bodyText = R.id.bodyText;
    public static final int contentLayout = R.id.contentLayout;
    public static final int descriptionText = R.id.descriptionText;
    public static final int footerLayout = R.id.footerLayout;
    public static final int footerNote = R.id.footerNote;
    public static final int footerText = R.id.footerText;
    public static final int headerDivider = R.id.headerDivider;
    public static final int headerEndIcon = R.id.headerEndIcon;
    public static final int headerLayout = R.id.headerLayout;
    public static final int headerStartIcon = R.id.headerStartIcon;
    public static final int headerTitle = R.id.headerTitle;
    public static final int headlineText = R.id.headlineText;
    public static final int iconView = R.id.iconView;
    public static final int linearContent = R.id.linearContent;
    public static final int primaryButton = R.id.primaryButton;
    public static final int rootLayout = R.id.rootLayout;
    public static final int rowEndIcon = R.id.rowEndIcon;
    public static final int rowIcon = R.id.rowIcon;
    public static final int rowLayout = R.id.rowLayout;
    public static final int rowText = R.id.rowText;
    public static final int scrollView = R.id.scrollView;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int skipTextView = R.id.skipTextView;
    public static final int statusText = R.id.statusText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int titleText = R.id.titleText;

    private ViewIds() {
    }
}
