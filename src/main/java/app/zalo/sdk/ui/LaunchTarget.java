/*
 * Launch targets: app only, web only, or either one.
 */
package app.zalo.sdk.ui;

public enum LaunchTarget {
    APP,
    WEB,
    APP_OR_WEB
}
