/*
 * Wires the chat-room list screen's views into ListChatRoomsActivity's fields and routes their
 * clicks to its handler methods, and unbind undoes both. The constructor looks up each view by id
 * under the source view and stores the typed ones on the target. It also keeps every clickable
 * view in its own field, so unbind can detach that view's listener later. Several views share a
 * handler: imgPlayOnline and lnPlayOnline both run lnPlayOnline, three views run searchSong and
 * two run btnBack. unbind works once, and a second call throws.
 */
package zalroria.zalrirex.app.view.chatroom.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

import ss.com.bannerslider.Slider;

public class ListChatRoomsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ListChatRoomsActivity target;
    /**
     * Clickable views are kept here apart from the target's fields because five of them
     * (lnPlayOnline, searchSong, icon_search, tvKeyWord, lnBack, btnBack) have no field on the
     * activity, yet unbind must still clear their listeners.
     */
    private View rlCreateRoomView;
    private View tabTopView;
    private View tabHotView;
    private View tabMyView;
    private View tabContestView;
    private View imgPlayOnlineView;
    private View lnPlayOnlineView;
    private View searchSongView;
    private View iconSearchView;
    private View tvKeyWordView;
    private View lnBackView;
    private View btnBackView;

    @UiThread
    public ListChatRoomsActivity_ViewBinding(ListChatRoomsActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set, or
        // the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListChatRoomsActivity_ViewBinding(final ListChatRoomsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and
        // the quoted description goes into that error message.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        View view;
        // A single lookup serves both the field and the click handler, and castView then checks
        // the type separately.
        view = Utils.findRequiredView(source, R.id.rlCreateRoom, "field 'rlCreateRoom' and method 'rlCreateRoom'");
        target.rlCreateRoom = Utils.castView(view, R.id.rlCreateRoom, "field 'rlCreateRoom'", RelativeLayout.class);
        this.rlCreateRoomView = view;
        // DebouncingOnClickListener filters repeated rapid clicks before calling doClick, and the
        // anonymous class captures the final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rlCreateRoom();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sliderLayout, "field 'sliderLayout'", Slider.class);
        view = Utils.findRequiredView(source, R.id.tabTop, "field 'tabTop' and method 'tabTop'");
        target.tabTop = Utils.castView(view, R.id.tabTop, "field 'tabTop'", TextView.class);
        this.tabTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabTop();
            }
        });
        view = Utils.findRequiredView(source, R.id.tabHot, "field 'tabHot' and method 'tabHot'");
        target.tabHot = Utils.castView(view, R.id.tabHot, "field 'tabHot'", TextView.class);
        this.tabHotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabHot();
            }
        });
        view = Utils.findRequiredView(source, R.id.tabMy, "field 'tabMy' and method 'tabMy'");
        target.tabMy = Utils.castView(view, R.id.tabMy, "field 'tabMy'", TextView.class);
        this.tabMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabMy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tabContest, "field 'tabContest' and method 'tabContest'");
        target.tabContest = Utils.castView(view, R.id.tabContest, "field 'tabContest'", TextView.class);
        this.tabContestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabContest();
            }
        });
        // imgPlayOnline gets a field plus the same lnPlayOnline handler as the lnPlayOnline view
        // bound next, so tapping either one runs target.lnPlayOnline.
        view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
        target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
        this.imgPlayOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lnPlayOnline();
            }
        });
        // Only a method is bound for this id, so the view is referenced only by this binding and
        // not by the activity.
        view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
        this.lnPlayOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lnPlayOnline();
            }
        });
        // searchSong, icon_search and tvKeyWord all call target.searchSong, so the three act as
        // one search control.
        view = Utils.findRequiredView(source, R.id.searchSong, "method 'searchSong'");
        this.searchSongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchSong();
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_search, "method 'searchSong'");
        this.iconSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchSong();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvKeyWord, "method 'searchSong'");
        this.tvKeyWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchSong();
            }
        });
        // lnBack and btnBack both run target.btnBack.
        view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
        this.lnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
        this.btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local first, because the field is nulled before the activity's
        // fields are cleared through it.
        ListChatRoomsActivity target = this.target;
        // A second unbind call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields keeps it from holding these views after unbinding.
        target.name = null;
        target.rlCreateRoom = null;
        target.viewPager = null;
        target.sliderLayout = null;
        target.tabTop = null;
        target.tabHot = null;
        target.tabMy = null;
        target.tabContest = null;
        target.imgPlayOnline = null;

        // Removing each listener drops the anonymous listener, and with it that listener's
        // captured reference to the activity.
        this.rlCreateRoomView.setOnClickListener(null);
        this.rlCreateRoomView = null;
        this.tabTopView.setOnClickListener(null);
        this.tabTopView = null;
        this.tabHotView.setOnClickListener(null);
        this.tabHotView = null;
        this.tabMyView.setOnClickListener(null);
        this.tabMyView = null;
        this.tabContestView.setOnClickListener(null);
        this.tabContestView = null;
        this.imgPlayOnlineView.setOnClickListener(null);
        this.imgPlayOnlineView = null;
        this.lnPlayOnlineView.setOnClickListener(null);
        this.lnPlayOnlineView = null;
        this.searchSongView.setOnClickListener(null);
        this.searchSongView = null;
        this.iconSearchView.setOnClickListener(null);
        this.iconSearchView = null;
        this.tvKeyWordView.setOnClickListener(null);
        this.tvKeyWordView = null;
        this.lnBackView.setOnClickListener(null);
        this.lnBackView = null;
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
    }
}
