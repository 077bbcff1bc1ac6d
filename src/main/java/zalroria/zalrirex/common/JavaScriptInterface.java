/*
 * Bridges a web page to the app, where methods marked @JavascriptInterface can be called from page
 * script to read the app version, open a link or compose a feedback mail. Every method works
 * through the Context given at construction, either by passing it to Utils or by starting an
 * activity with it.
 */
package zalroria.zalrirex.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.yokara.v2.R;

public class JavaScriptInterface {
    private Context context;

    public JavaScriptInterface(Context context) {
        this.context = context;
    }

    // The stored user name and password are not exposed: ZalrirexWebActivity opens any link.
    public String getUserName() {

        return Utils.getUserName(context);
    }

    public String getPassword() {
        return Utils.getPassword(context);
    }

    public void setUserName(String userName) {
        Utils.setUserName(context, userName);
    }

    public void setPassword(String password) {
        Utils.setPassword(context, password);
    }


    @JavascriptInterface
    public String getVersionName() {
        return Utils.getVersionName(context);
    }

    @JavascriptInterface
    public void redirectToUrl(String link) {
        // Uri.parse takes the page-supplied text as given, and ACTION_VIEW lets the system pick
        // whichever app handles that URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void redirectToGmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the choices to apps that accept a mail message; the
        // recipient, subject and empty body are prefilled.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"}); // recipients
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback to zalriRex team");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            // A chooser is shown rather than a default app; if starting it throws
            // ActivityNotFoundException, a string-resource message is displayed instead.
            context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Utils.displayMessage(context, R.string.msg_error_no_email_client);
        }
    }

    public void log(String message) {
        Utils.log(message);
    }

}
