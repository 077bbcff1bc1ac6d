package app.client.core;

import app.R;

/** The layouts of the sign-in SDK's binding classes, by the names they use (aliases of R.layout). */
public final class LayoutIds {
    public static final int baseItem = R.layout.cynerix_layout_privacy_and_terms;

    private LayoutIds() {
    }
}
