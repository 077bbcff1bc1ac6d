/*
 * Fetches four kinds of data for the top-songs screen: the latest app version, top songs, hot apps
 * and suggested songs. Each method fills a request object with the user id and fixed or device
 * values, serializes it to JSON with GsonUtils and encrypts it with DigitalSignature2 or
 * DigitalSignature. It then hands the result to its use case through setParameters before
 * subscribing on onThread(). Results go to TopSongView callbacks, and every subscription is kept
 * in the inherited compositeDisposable. The only state shared between calls is topRes.properties,
 * which links one getTopSongs response to the next request.
 */
package zalroria.zalrirex.app.view.main.song.topsong;

import android.content.Context;
import android.os.Build;

import co.zalrirex.stream.GsonUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import zalroria.zalrirex.app.view.base.Presenter;
import zalroria.zalrirex.common.DigitalSignature;
import zalroria.zalrirex.common.DigitalSignature2;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.session.request.GetHotAppsRequest;
import zalroria.zalrirex.data.session.request.GetLastestVersionRequest;
import zalroria.zalrirex.data.session.request.GetSuggestedSongsRequest;
import zalroria.zalrirex.data.session.request.TopRequest;
import zalroria.zalrirex.data.session.response.GetHotAppsResponse;
import zalroria.zalrirex.data.session.response.GetLastestVersionResponse;
import zalroria.zalrirex.data.session.response.GetSongsResponse;
import zalroria.zalrirex.data.session.response.GetSuggestedSongsResponse;
import zalroria.zalrirex.domain.session.GetSuggestedSongUseCase;
import zalroria.zalrirex.domain.session.HotAppUseCase;
import zalroria.zalrirex.domain.session.LastestVersionUseCase;
import zalroria.zalrirex.domain.session.TopSongsUseCase;

public class TopSongPresenter extends Presenter<TopSongView> {
    private final TopSongsUseCase topSongsUseCase;
    /**
     * Public, but only its properties field is used here: it is written on each successful
     * top-songs response and read back by the next getTopSongs call with currentCnt above 0.
     */
    public GetSongsResponse topRes = new GetSongsResponse();
    private final LastestVersionUseCase lastestVersionUseCase;
    private final GetSuggestedSongUseCase getSuggestedSongUseCase;
    private HotAppUseCase hotAppUseCase;

    @Inject
    public TopSongPresenter(LastestVersionUseCase lastestVersionUseCase, GetSuggestedSongUseCase getSuggestedSongUseCase, HotAppUseCase hotAppUseCase, TopSongsUseCase topSongsUseCase) {
        this.lastestVersionUseCase = lastestVersionUseCase;

        this.topSongsUseCase = topSongsUseCase;

        this.hotAppUseCase = hotAppUseCase;

        this.getSuggestedSongUseCase = getSuggestedSongUseCase;
    }

    /**
     * Sends the installed version name together with platform, language and package strings and
     * the device's android.os.Build identity fields, so the response can be matched to this
     * install.
     */
    public void getLastestVersion(Context mActivity) {
        GetLastestVersionRequest getLastestVersionRequest = new GetLastestVersionRequest();
        getLastestVersionRequest.userId = Utils.getUserId(mActivity);
        getLastestVersionRequest.platform = "ANDROID";
        getLastestVersionRequest.language = "en.yokara";
        getLastestVersionRequest.packageName = "com.yokara.v2";
        getLastestVersionRequest.version = String.valueOf(Utils.getVersionName(mActivity));
        getLastestVersionRequest.device = Build.DEVICE;
        getLastestVersionRequest.model = Build.MODEL;
        getLastestVersionRequest.product = Build.PRODUCT;
        getLastestVersionRequest.buildId = Build.ID;
        getLastestVersionRequest.brand = Build.BRAND;
        getLastestVersionRequest.manufacturer = Build.MANUFACTURER;
        // Concatenated with an empty string because SDK_INT is an int and the request field takes
        // text.
        getLastestVersionRequest.versionSdk = "" + Build.VERSION.SDK_INT;
        getLastestVersionRequest.versionRelease = Build.VERSION.RELEASE;
        getLastestVersionRequest.versionIncremental = Build.VERSION.INCREMENTAL;

        // The payload must be set on the use case before onThread() is subscribed, since
        // setParameters is the only way the request reaches it.
        lastestVersionUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(getLastestVersionRequest)));

        compositeDisposable.add(lastestVersionUseCase.onThread()
                .subscribe(
                        response -> getView().getLastestVersionSuccess(response),
                        e -> {
                            getView().getLastestVersionFailed();
                            getView().showMessage(e);
                        }));
    }

    /**
     * currentCnt only matters as zero versus positive. For example, a call with 0 sends no
     * properties, and the response's properties are stored. A later call with, say, 20 sends those
     * stored properties back unchanged.
     */
    public void getTopSongs(Context mActivity, int currentCnt) {
        TopRequest trendRequest = new TopRequest();
        trendRequest.userId = Utils.getUserId(mActivity);
        trendRequest.language = Utils.setBuildConfigLanguage();
        if (currentCnt > 0) {
            trendRequest.properties = topRes.properties;
        }
        topSongsUseCase.setParameters(DigitalSignature2.encryption(GsonUtils.serialize(trendRequest)));
        compositeDisposable.add(topSongsUseCase.onThread()
                .subscribe(
                        response -> {
                            // Stored before the view is notified, so a getTopSongs call made from
                            // inside getTopSongsSuccess already carries the new properties.
                            topRes.properties = response.properties;
                            getView().getTopSongsSuccess(response);
                        },
                        e -> {
                            getView().getTopSongsFailed();
                            getView().showMessage(e);
                        }));
    }

    /**
     * Package-private, unlike the other loaders, and encrypted with DigitalSignature rather than
     * DigitalSignature2. The caller's list is sent as the exclusions as given.
     */
    void getHotApps(Context context, ArrayList<String> mLsHotsApps) {
        GetHotAppsRequest getHotAppsRequest = new GetHotAppsRequest();
        getHotAppsRequest.userId = Utils.getUserId(context);
        getHotAppsRequest.platform = "ANDROID";
        getHotAppsRequest.language = "en.yokara";
        getHotAppsRequest.exclusions = mLsHotsApps;
        getHotAppsRequest.bundleId = "com.yokara.v2";

        hotAppUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getHotAppsRequest)));
        compositeDisposable.add(hotAppUseCase.onThread()
                .subscribe(
                        response -> getView().getHotAppSuccess(response),
                        e -> getView().getHotAppFailed()));
    }

    public void loadSuggestedSong(Context context) {
        GetSuggestedSongsRequest getSuggestedSongsRequest = new GetSuggestedSongsRequest();
        getSuggestedSongsRequest.userId = Utils.getUserId(context);
        getSuggestedSongsRequest.platform = "ANDROID";
        getSuggestedSongsRequest.language = "en.yokara";
        // The version name is assigned directly here, while getLastestVersion wraps it with
        // String.valueOf.
        getSuggestedSongsRequest.version = Utils.getVersionName(context);

        getSuggestedSongUseCase.setParameters(DigitalSignature.encryption(GsonUtils.serialize(getSuggestedSongsRequest)));
        compositeDisposable.add(getSuggestedSongUseCase.onThread()
                .subscribe(
                        response -> getView().getSuggestedSongs(response),
                        e -> getView().getHotAppFailed()));
    }
}
