/*
 * Interface through which a web login hands back its string result.
 */
package app.login.web;

public interface LoginCallback {
    void onResult(String result);
}
