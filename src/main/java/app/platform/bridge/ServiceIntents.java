package app.platform.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * Intent factory cho PlatformService, có kiểm tra package trước khi trả về intent.
 */
  public final class ServiceIntents {

    /**
     * Trả về intent trỏ tới PlatformService đã cài trên máy.
     *
     * @return null nếu không có service trùng action, hoặc package không được tin cậy.
     */
    public static Intent createPlatformIntent(Context c) {
      return resolveSafeIntent(c,
          new Intent("com.zing.zalo.action.PlatformService")
              .setPackage("com.zing.zalo")
              .addCategory(Intent.CATEGORY_DEFAULT));
    }

    /**
     * Verify intent trước khi dùng để startService/bindService.
     *
     * @return intent đã trùng service, hoặc null nếu không tìm thấy hoặc không được tin cậy.
     */
    public static Intent resolveSafeIntent(Context c, Intent intent) {
      if (intent == null) {
        return null;
      }

      // Flags 0 resolves against the action, package and category. With no match it returns null,
      // so callers get null instead of an intent that cannot bind.
      ResolveInfo i = c.getPackageManager().resolveService(intent, 0);
      if (i == null) {
        return null;
      }

      // Checks the package that actually resolved, not one the caller set on the intent.
      if (PackageVerifier.isTrusted(c, i.serviceInfo.packageName)) {
        return intent;
      }

      return null;
    }
}
