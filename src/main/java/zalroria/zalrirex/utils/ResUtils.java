package zalroria.zalrirex.utils;

import android.content.Context;

import javax.inject.Inject;

/**
 * Reads the app's resources; static for screens, injectable with its Context for presenters.
 */
public class ResUtils {
    private final Context context;

    @Inject
    public ResUtils(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
