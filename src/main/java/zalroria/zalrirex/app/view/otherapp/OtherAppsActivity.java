/*
 * Lists other apps from a server response and opens the one the user taps. On init the activity
 * sets its title and attaches itself to the injected presenter. It then reads a comma-separated
 * exclusion list from default shared preferences and asks the presenter for apps, and the
 * presenter answers through getHotAppsSuccess or getHotAppsFailed. The apps list backs both the
 * adapter and the tap handler, so a row's position indexes straight into it.
 */
package zalroria.zalrirex.app.view.otherapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.adapter.OtherAppsAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.response.GetHotAppsResponse;
import zalroria.zalrirex.data.session.response.HotAppResponse;
import zalroria.zalrirex.utils.ResUtils;

public class OtherAppsActivity extends BaseActivity implements OtherAppsView, AdapterView.OnItemClickListener {


    @BindView(R.id.lvHotApp)
    ListView lvHotApp;

    @BindView(R.id.imgPlayOnline)
    ImageView imgPlayOnline;

    @BindView(R.id.name)
    TextView name;
    @Inject
    OtherAppsPresenter otherAppsPresenter;
    /**
     * Rebuilt on each successful response and null until the first one arrives.
     */
    OtherAppsAdapter adapter;
    ArrayList<HotAppResponse> apps = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_otherapp;
    }

    @Override
    public void initActivity() {
        name.setText(ResUtils.getString(this, R.string.setting_hot_app));
        // Must come before getOtherApps, because the presenter's result callbacks go to the view
        // set here.
        otherAppsPresenter.setView(this);
        lvHotApp.setOnItemClickListener(this);
        getOtherApps();
    }

    @OnClick({R.id.imgPlayOnline, R.id.lnPlayOnline})
    void lnPlayOnline() {
        Utils.showPlayerWithChatRoom(this, MainActivity.zalrirexPlayer.currentRecording);
    }

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setSoundbaronImage(this, imgPlayOnline);
    }

    public void getOtherApps() {
        String exclusionApps = PreferenceManager.getDefaultSharedPreferences(OtherAppsActivity.this).getString("exclusionApps", "");
        // Splits on commas without trimming, so "a,b" becomes ["a", "b"] while "a, b" keeps the
        // leading space in " b".
        ArrayList<String> excludeApps = new ArrayList<>(Arrays.asList(exclusionApps.split(",")));
        otherAppsPresenter.getOtherApps(this, excludeApps);
    }

    @Override
    public void getHotAppsFailed() {

    }

    @Override
    public void getHotAppsSuccess(GetHotAppsResponse getHotAppsResponse) {
        // A null response or a null list leaves the previous apps and adapter in place, so
        // existing rows and tap positions stay consistent.
        if (getHotAppsResponse == null)
            return;
        if (getHotAppsResponse.apps == null)
            return;
        apps = getHotAppsResponse.apps;
        adapter = new OtherAppsAdapter(this, apps);
        lvHotApp.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // An installed package yields a launch intent. Otherwise the code falls back to a market:
        // details URI for the same bundle id, and if nothing handles that either, the exception
        // below is swallowed.
        Intent intent = getPackageManager().getLaunchIntentForPackage(apps.get(position).bundleId);
        if (intent == null)
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + apps.get(position).bundleId));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No activity on the device can handle the intent, so the tap does nothing.
        }
    }
}
