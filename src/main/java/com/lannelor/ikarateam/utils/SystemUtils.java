/*
 * Static helpers for app, device, screen, CPU and window queries. Most of them take their Context
 * from MyApplication.activity through getContext; the window helpers take an Activity argument
 * instead. The version code, the CPU ABI list and the primary ABI are each read once and then
 * cached in static fields. Many helpers catch failures and return a fallback such as false, null,
 * "" or "unknown" rather than throwing.
 */
package com.lannelor.ikarateam.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import zalroria.zalrirex.app.main.MyApplication;

public class SystemUtils {
    /**
     * Filled once by getCpuAbis. It stays null if the reflective read fails.
     */
    private static String[] cpuAbis;
    /**
     * Set after the first attempt whether or not it succeeded, so a failed read is not retried.
     */
    private static boolean cpuAbisLoaded;
    private static String cpuAbi;
    /**
     * Zero means not read yet. A lookup failure stores 1, so that read is also not repeated.
     */
    private static int versionCode;

    /**
     * Every helper that takes no context depends on this activity being set before it is called.
     */
    public static Context getContext() {
        return MyApplication.activity;

    }

    public static int getVersionCode() {
        if (versionCode == 0) {
            try {
                Context context = getContext();
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;


            } catch (PackageManager.NameNotFoundException e) {
                versionCode = 1;

            }

        }



        return versionCode;



    }

    /**
     * Not cached. Returns null if the package lookup fails.
     */
    public static String getVersionName() {
        Context context = getContext();

        try {


            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        }  catch (PackageManager.NameNotFoundException e) {
           e.printStackTrace();
        }

        return null;
    }

    /**
     * A NameNotFoundException means the package is not installed, which gives false.
     */
    public static boolean isPackageInstalled(String packageName) {
        Context context = getContext();
        try {
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                return true;

            }

        } catch (PackageManager.NameNotFoundException e) {


        }

        return false;

    }

    /**
     * Any failure, such as a missing phone permission, gives an empty string; the platform call
     * itself can still return null.
     */
    @SuppressLint("MissingPermission")
    public static String getPhoneNumber() {
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE));
            return telephonyManager.getLine1Number();

        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Covers both API 19 and API 20.
     */
    public static boolean isKitKatDevice(){
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH;

    }

    public static boolean isNougatMr1Device() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1;
    }

    /**
     * Formatted as width, then "*", then height, for example "1080*1920".
     */
    public static String getScreenResolution() {

        final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Display.getSize gives the size available to the app, which can be smaller than the physical
     * screen.
     */
    public static int getActivityDisplayHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static int getRealScreenHeight() {
        // Real display height in pixels, falling back to the metrics height.
        Context context = getContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int realDisplayHeight = 0;

        // getRealSize exists from API 17, and it includes system decorations such as the
        // navigation bar.
        if (windowManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = windowManager.getDefaultDisplay();
            Point realSize = new Point();
            display.getRealSize(realSize);
            realDisplayHeight = realSize.y;

        } else {
            realDisplayHeight = getScreenHeight();

        }

        return realDisplayHeight;

    }

    /**
     * Dots are removed from the release string, so "8.1.0" becomes "Android810".
     */
    public static String getAndroidVersionTag() {
        return "Android" + Build.VERSION.RELEASE.replace(".", "");
    }

    public static int randomInt(int min, int max) {
        Random random = new Random();

        // min must not be above max or nextInt throws. Example with min 5 and max 10: nextInt(6)
        // gives 0..5, and + 5 gives 5..10.
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * From Lollipop on, the platform's ABI list is used. Older releases read one ABI from the
     * system property through reflection, defaulting to "unknown".
     */
    private static String[] getCpuAbis() {
        if (!cpuAbisLoaded) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cpuAbis = Build.SUPPORTED_ABIS;

            } else {
                try {
                    Class<?> clazz = Class.forName("android.os.SystemProperties");
                    Method getMethod = clazz.getMethod("get", String.class, String.class);
                    // get is a static method, so the object passed to invoke is ignored.
                    cpuAbis = new String[]{((String) getMethod.invoke(clazz, "ro.product.cpu.abi", "unknown"))};

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();

                } catch (NoSuchMethodException e) {
                    e.printStackTrace();

                } catch (IllegalAccessException e) {
                    e.printStackTrace();

                } catch (InvocationTargetException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }

            cpuAbisLoaded = true;
        }

        return cpuAbis;


    }

    public static boolean isX86Cpu() {
        String[] cpuAbis = getCpuAbis();

        if (cpuAbis != null && cpuAbis.length > 0) {
            // The array is joined into text such as "[arm64-v8a, armeabi-v7a]", so "x86_64" also
            // matches the "x86" search.
            String cpuAbi = Arrays.toString(cpuAbis);
            if (!TextUtils.isEmpty(cpuAbi) && cpuAbi.toLowerCase().contains("x86")) {
                return true;
            }

        }

        return false;

    }

    /**
     * Caches the first entry of the ABI list, or "unknown" when the list is null, empty or starts
     * with an empty entry.
     */
    public static String getCpuAbi() {
        if (cpuAbi == null) {
            String[] cpuAbis = getCpuAbis();
            cpuAbi = "unknown";

            if (cpuAbis != null && cpuAbis.length > 0) {
                if (!TextUtils.isEmpty(cpuAbis[0])) {
                    cpuAbi = cpuAbis[0];
                }

            }

        }

        return cpuAbi;


    }

    /**
     * Returns null below KitKat or on any reflection failure; otherwise it returns the property's
     * string value.
     */
    private static String getQemuMainKeysProperty() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return null;
        } else {
            String mainKeys;
            try {
                Class<?> systemPropertiesClazz = Class.forName("android.os.SystemProperties");
                Method getMethod = systemPropertiesClazz.getDeclaredMethod("get", String.class);

                getMethod.setAccessible(true);

                mainKeys = (String) getMethod.invoke(null, "qemu.hw.mainkeys");

            } catch (Throwable e) {
                mainKeys = null;

            }

            return mainKeys;
        }
    }
    /**
     * Any exception from the lookup gives false.
     */
    public static boolean isNotificationEnabled() {
        try {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(MyApplication.activity);
            return notificationManagerCompat.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Null arguments or a missing ActivityManager give false. The result is true if any listed
     * running service has exactly the given class name.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        if (context == null || serviceClass == null) {
            return false;

        }

        ActivityManager manger = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (manger == null) {
            return false;

        }

        try {
            boolean serviceRunning = false;
            List<ActivityManager.RunningServiceInfo> runningServiceInfoList = manger.getRunningServices(Integer.MAX_VALUE);

            for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServiceInfoList) {
                if (serviceClass.getName().equals(runningServiceInfo.service.getClassName())) {
                    serviceRunning = true;
                }
            }

            return serviceRunning;
        } catch (Exception e) {
            return false;
        }
    }

    public static void hideSystemUi(Activity activity) {
        // Only API 12 to 18 reach this branch; API 11 and below change nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // Sticky immersive mode lets the bars reappear briefly on a swipe and hide again.
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);

            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }

    }

    /**
     * A null activity or any exception gives false.
     */
    public static boolean isLowMemory(Activity context) {
        try {
            if (context != null) {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                return memoryInfo.lowMemory;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * Does nothing below API 23. Only the light-status-bar bit is changed, so the other visibility
     * flags are kept.
     */
    public static void setLightStatusBar(Activity activity, boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();

            if (decorView == null) {
                return;
            }

            int flags = decorView.getSystemUiVisibility();

            if (lightStatusBar) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }

            decorView.setSystemUiVisibility(flags);
        }
    }
}
