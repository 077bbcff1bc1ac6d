/*
 * Stores app settings through the inherited PrefsBase putInt and putString methods, each setter
 * writing its argument under one fixed key. Nothing here reads the values back.
 */
package app.zalo.sdk.ui;

import android.content.Context;
import app.chat.sdk.core.common.util.PrefsBase;

public class AppPreferences extends PrefsBase {
    public AppPreferences(Context context) {
        super(context);
    }

    /**
     * Stored as an int, unlike the other setters here, which store strings.
     */
    public void setProtectedState(int version) {
        this.putInt("PREF_IS_PROTECTED", version);
    }

    public void setOauthCodeChannel(String channel) {
        this.putString("PREFERECE_ZALO_SDK_OAUTH_CODE_CHANNEL", channel);
    }

    public void setViewer(String viewer) {
        this.putString("PREFERECE_VIEWER", viewer);
    }

    public void setZaloDisplayName(String name) {
        this.putString("PREFERECE_ZALO_SDK_ZALO_DISPLAY_NAME", name);
    }

}
