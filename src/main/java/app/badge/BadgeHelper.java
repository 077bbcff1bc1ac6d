/*
 * Broadcasts a badge-count intent to each broadcast receiver that resolves for it, sending each
 * copy to that receiver's package. getReceivers supplies the receiver list, and
 * broadcastToReceivers throws ShortcutBadgeException when the list is empty. On API 26 and later,
 * applyBadge first sends a copy of the intent with the badger's update action. It falls back to
 * the caller's intent only if that copy found no receivers.
 */
package app.badge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public class BadgeHelper {
    public static List<ResolveInfo> getReceivers(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(intent, 0);
        // Null from the package manager becomes an empty list, so callers can test size without a
        // null check.
        if (queryBroadcastReceivers == null) {
            return Collections.emptyList();
        }
        return queryBroadcastReceivers;
    }

    public static void applyBadge(Context context, Intent intent) throws ShortcutBadgeException {
        boolean sent = false;
        // On Android O and later try the badger's own action first, then fall back to the given intent
        if (Build.VERSION.SDK_INT >= 26) {
            // Copying keeps the caller's intent and action unchanged for the fallback broadcast
            // below.
            Intent badgeIntent = new Intent(intent);
            badgeIntent.setAction("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE");
            try {
                broadcastToReceivers(context, badgeIntent);
                // Skipped when the copied intent resolves to no receiver, because
                // broadcastToReceivers throws first, which leaves sent false.
                sent = true;
            } catch (ShortcutBadgeException ignored) {
            }
        }
        if (!sent) {
            broadcastToReceivers(context, intent);
        }
    }

    public static void broadcastToReceivers(Context context, Intent intent) throws ShortcutBadgeException {
        List receivers = getReceivers(context, intent);
        if (receivers.size() != 0) {
            Iterator it = receivers.iterator();
            while (it.hasNext()) {
                // A fresh copy per receiver stops one receiver's package from carrying over to the
                // next broadcast.
                Intent receiverIntent = new Intent(intent);
                ResolveInfo resolveInfo = (ResolveInfo) it.next();
                if (resolveInfo != null) {
                    receiverIntent.setPackage(resolveInfo.resolvePackageName);
                    context.sendBroadcast(receiverIntent);
                }
            }
            return;
        }
        // Reached only when no receiver resolved.
        StringBuilder sb = new StringBuilder();
        sb.append("unable to resolve intent: ");
        sb.append(intent.toString());
        throw new ShortcutBadgeException(sb.toString());
    }
}
