/*
 * Supplies fixed Vietnamese text for the install and update prompts through getters. The
 * constructor loads these defaults first and then calls initialize. initialize does nothing here,
 * and a subclass can override it to replace fields after the defaults are set.
 */
package app.zalo.sdk.ui;

public class InstallStrings {
    public String incompatibleMessage;
    public String installLabel;
    public String notInstalledMessage;
    public String skipLabel;
    public String updateLabel;

    public InstallStrings() {
        // initialize runs inside this constructor, before any subclass field initializers, so an
        // override cannot rely on its own fields.
        loadStrings();
        initialize();
    }

    public void initialize() {
    }

    public String getSkipLabel() {
        return this.skipLabel;
    }

    public String getInstallLabel() {
        return this.installLabel;
    }

    public String getUpdateLabel() {
        return this.updateLabel;
    }

    public String getNotInstalledMessage() {
        return this.notInstalledMessage;
    }

    public String getIncompatibleMessage() {
        return this.incompatibleMessage;
    }

    /**
     * Final, so subclasses cannot skip the defaults; they can only overwrite them later in
     * initialize.
     */
    public final void loadStrings() {
        this.incompatibleMessage = "Bản Zalo hiện tại không tương thích!";
        this.notInstalledMessage = "Bạn chưa cài Zalo!";
        this.updateLabel = "Cập nhật";
        this.skipLabel = "Bỏ qua";
        this.installLabel = "Cài đặt";
    }
}
