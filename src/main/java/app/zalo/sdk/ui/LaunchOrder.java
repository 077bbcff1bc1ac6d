/*
 * Two orderings for trying an app path and a web path.
 */
package app.zalo.sdk.ui;

public enum LaunchOrder {
    AppThenWeb,
    WebThenApp
}
