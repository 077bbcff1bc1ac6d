/*
 * Presents one promoted app from a HotAppResponse, showing its name, thumbnail and description,
 * with three choices. "Later" just closes the dialog and "yes" opens the app's store page. "No"
 * closes it and appends the app's bundle id to a comma-separated "exclusionApps" preference.
 */
package zalroria.zalrirex.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.dagger.module.GlideApp;
import zalroria.zalrirex.data.session.response.HotAppResponse;

public class HotAppsDialog extends Dialog {
    public HotAppsDialog(Context context, HotAppResponse response ) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.hot_apps_dialog, null);
        Button yes = layout.findViewById(R.id.yes);
        Button noButton = layout.findViewById(R.id.noButton);
        Button later = layout.findViewById(R.id.later);
        TextView appName = layout.findViewById(R.id.appName);
        TextView description = layout.findViewById(R.id.description);
        ImageView thumbnail = layout.findViewById(R.id.imageView1);
        appName.setText(response.appName);
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized thumbnail on disk.
        GlideApp.with(context).load(response.thumbnailUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(thumbnail);
        description.setText(response.desc);
        setContentView(layout);
        later.setOnClickListener(v -> {
            this.dismiss();
        });
        yes.setOnClickListener(v -> {
            this.dismiss();
            // The store link is built from storeId, while the exclusion list below records
            // bundleId instead.
            Utils.linkToMarket(context, "market://details?id=" + response.storeId);
        });
        noButton.setOnClickListener(v -> {
            this.dismiss();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String ignoredPackages = prefs.getString("exclusionApps", "");
            // Worked example: stored "a,b" with bundleId "c" is saved as "a,b,c". An empty
            // preference splits into one empty entry, so the first save is ",c". There is no
            // duplicate check, so pressing "no" twice for the same app stores its id twice.
            List<String> packageList = new ArrayList<>(Arrays.asList(ignoredPackages.split(",")));
            packageList.add(response.bundleId);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("exclusionApps", TextUtils.join(",", packageList));
            editor.apply();

        });
    }
}
