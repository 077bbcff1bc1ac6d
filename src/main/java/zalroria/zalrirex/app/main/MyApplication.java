package zalroria.zalrirex.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayerofikara.upstream.DataSource;
import com.google.android.exoplayerofikara.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayerofikara.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayerofikara.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayerofikara.util.Util;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

import zalroria.zalrirex.dagger.DaggerAppComponent;

/**
 * The app's Application: builds the Dagger graph and hands its dispatching injectors to the
 * activities, support fragments and services; keeps the app-wide context and activity that the
 * static helpers use, and follows which activity is in front.
 */
public class MyApplication extends Application implements HasActivityInjector, HasSupportFragmentInjector, HasServiceInjector {
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /** The running MainActivity (set by it), used by helpers that have no context of their own. */
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;

    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceDispatchingAndroidInjector;

    public ActivityLifeCycleCallback activityLifeCycleCallback = new ActivityLifeCycleCallback();

    @Override
    public void onCreate() {
        super.onCreate();
        // SharedPreferencesUtils reads this context on first use.
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(activityLifeCycleCallback);
        DaggerAppComponent.builder().application(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceDispatchingAndroidInjector;
    }

    /**
     * The data source of the online players: HTTP for URLs, files and assets otherwise, reporting
     * to bandwidthMeter when one is given.
     */
    public DataSource.Factory buildDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactory(this, bandwidthMeter,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, "Zalrirex"), bandwidthMeter));
    }

    /** Remembers the activity that was last resumed, and forgets it once it is destroyed. */
    public static class ActivityLifeCycleCallback implements ActivityLifecycleCallbacks {
        private Activity currentActivity;

        public Activity getCurrentActivity() {
            return currentActivity;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
