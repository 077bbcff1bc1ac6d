package zalroria.zalrirex.app.main;

import zalroria.zalrirex.utils.SharedPreferencesUtils;

/**
 * The app's Application for tests (robolectric.properties). SharedPreferencesUtils is a
 * process-wide singleton that keeps the context it met first, as the app has one Application per
 * process; Robolectric makes a new Application for each test in the same process, so each test's
 * Application points the singleton at itself and no test reads another test's preferences.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SharedPreferencesUtils.getSharedPreferencesUtils().context = this;
        super.onCreate();
    }
}
