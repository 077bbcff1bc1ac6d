/*
 * Connects RoomContestActivity to its layout. The constructor looks up each required view under a
 * root view, stores the ones the activity keeps in its fields, and attaches click and text-change
 * listeners that forward to the activity's handler methods. Most handlers can be reached from two
 * views: a header or container, plus its detail label or button. The binder holds the activity and
 * every view that received a listener, so that unbind can later clear the activity's fields and
 * detach every listener installed here. Unbind may be called at most once.
 */
package zalroria.zalrirex.app.view.pkroom.contest;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class RoomContestActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null once unbind has run, which is how a second unbind call is
     * detected.
     */
    private RoomContestActivity target;

    /**
     * Each view... field keeps a view that got a listener, only so that unbind can remove that
     * listener. Some of these views, such as the hide and choose-image containers, have no
     * matching field in the activity.
     */
    private View viewTvRule;

    private View viewTvFeeDetail;

    private View viewTvPrizeDetail02;

    private View viewTvPrizeDetail12;

    private View viewTvPrizeDetail22;

    private View viewTvWhoCanJoinDetail;

    private View viewTvStartContestDate;

    private View viewEdtRoomContestName;

    /**
     * The watcher instance is kept because removeTextChangedListener removes only the exact object
     * that was added.
     */
    private TextWatcher viewEdtRoomContestNameTextWatcher;

    private View viewEdtRoomContestDes;

    private TextWatcher viewEdtRoomContestDesTextWatcher;

    /**
     * rlHide and btnHide both route to btnHide(), so tapping the container or the button has the
     * same effect.
     */
    private View viewRlHide;

    private View viewBtnHide;

    private View viewBtnDone;

    private View viewTvFeeHeader;

    private View viewTvStartContestDateHeader;

    private View viewBtnCreateContest;

    private View viewRlChooseImage;

    private View viewBtnChooseImage;

    private View viewTvPrizeDetail01;

    private View viewTvPrizeDetail11;

    private View viewTvPrizeDetail21;

    private View viewTvRuleHeader;

    private View viewTvWhoCanJoin;

    private View viewLnBack;

    private View viewBtnBack;

    @UiThread
    public RoomContestActivity_ViewBinding(RoomContestActivity target) {
        // Uses the window's decor view as the search root, so every ID must exist somewhere in the
        // activity's content. Call this only after the content view is set; otherwise the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoomContestActivity_ViewBinding(final RoomContestActivity target, View source) {
        // Lookups run in a fixed order, and the first missing or wrongly typed view throws. Fields
        // later in the order stay unset, and listeners attached before the failure stay attached.
        this.target = target;

        // Reused slot for the view whose listener is being set up. Each listener step reassigns it
        // before use.
        View view;
        // Field-only bindings use findRequiredViewAsType, which finds and casts in one step. It
        // throws, quoting the description string, if the ID is absent or the view has another
        // class.
        target.lnPrizeEdit = Utils.findRequiredViewAsType(source, R.id.lnPrizeEdit, "field 'lnPrizeEdit'", LinearLayout.class);
        target.lnFeeEdit = Utils.findRequiredViewAsType(source, R.id.lnFeeEdit, "field 'lnFeeEdit'", LinearLayout.class);
        target.feeIcoin = Utils.findRequiredViewAsType(source, R.id.feeIcoin, "field 'feeIcoin'", EditText.class);
        // Views with both a field and a handler are found untyped first. The same object is then
        // cast for the activity field and kept in viewTvRule for cleanup. The description names
        // both the field and the method, so a failure message says which binding needed the view.
        view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'tvRule'");
        target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", TextView.class);
        viewTvRule = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a
        // fast double tap calls the handler once. The anonymous class captures target, which is
        // why the parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvRule();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFeeDetail, "field 'tvFeeDetail' and method 'tvFeeDetail'");
        target.tvFeeDetail = Utils.castView(view, R.id.tvFeeDetail, "field 'tvFeeDetail'", TextView.class);
        viewTvFeeDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvFeeDetail();
            }
        });
        // tvPrizeDetail02 and tvPrizeDetail01 both call tvPrizeDetail(). Likewise 12 and 11 go to
        // tvPrizeDetail1(), and 22 and 21 go to tvPrizeDetail2(). Each prize row therefore has two
        // tap targets, and the activity holds a field for only one of them.
        view = Utils.findRequiredView(source, R.id.tvPrizeDetail02, "field 'tvPrizeDetail02' and method 'tvPrizeDetail'");
        target.tvPrizeDetail02 = Utils.castView(view, R.id.tvPrizeDetail02, "field 'tvPrizeDetail02'", TextView.class);
        viewTvPrizeDetail02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvPrizeDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrizeDetail12, "field 'tvPrizeDetail12' and method 'tvPrizeDetail1'");
        target.tvPrizeDetail12 = Utils.castView(view, R.id.tvPrizeDetail12, "field 'tvPrizeDetail12'", TextView.class);
        viewTvPrizeDetail12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvPrizeDetail1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrizeDetail22, "field 'tvPrizeDetail22' and method 'tvPrizeDetail2'");
        target.tvPrizeDetail22 = Utils.castView(view, R.id.tvPrizeDetail22, "field 'tvPrizeDetail22'", TextView.class);
        viewTvPrizeDetail22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvPrizeDetail2();
            }
        });
        target.prizeIcoin = Utils.findRequiredViewAsType(source, R.id.prizeIcoin, "field 'prizeIcoin'", EditText.class);
        target.spinnerPackage1 = Utils.findRequiredViewAsType(source, R.id.spinnerPackage1, "field 'spinnerPackage1'", Spinner.class);
        target.spinnerPackage2 = Utils.findRequiredViewAsType(source, R.id.spinnerPackage2, "field 'spinnerPackage2'", Spinner.class);
        target.spinnerWhoCanJoin = Utils.findRequiredViewAsType(source, R.id.spinnerWhoCanJoin, "field 'spinnerWhoCanJoin'", Spinner.class);
        // This detail label calls tvWhoCanJoin(). The tvWhoCanJoin view bound further down calls
        // the same handler but is never given to the activity as a field.
        view = Utils.findRequiredView(source, R.id.tvWhoCanJoinDetail, "field 'tvWhoCanJoinDetail' and method 'tvWhoCanJoin'");
        target.tvWhoCanJoinDetail = Utils.castView(view, R.id.tvWhoCanJoinDetail, "field 'tvWhoCanJoinDetail'", TextView.class);
        viewTvWhoCanJoinDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvWhoCanJoin();
            }
        });
        // Shares tvStartContestDate() with the header view bound later, so either one triggers the
        // same action.
        view = Utils.findRequiredView(source, R.id.tvStartContestDate, "field 'tvStartContestDate' and method 'tvStartContestDate'");
        target.tvStartContestDate = Utils.castView(view, R.id.tvStartContestDate, "field 'tvStartContestDate'", TextView.class);
        viewTvStartContestDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvStartContestDate();
            }
        });
        target.lnContest = Utils.findRequiredViewAsType(source, R.id.lnContest, "field 'lnContest'", LinearLayout.class);
        target.main_toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'main_toolbar'", RelativeLayout.class);
        target.lnWhoCanJoin = Utils.findRequiredViewAsType(source, R.id.lnWhoCanJoin, "field 'lnWhoCanJoin'", LinearLayout.class);
        // This ID comes from com.mukesh.R rather than the app's own R. The lookup therefore
        // succeeds only if the layout contains a view carrying that library's message ID.
        target.message = Utils.findRequiredViewAsType(source, com.mukesh.R.id.message, "field 'message'", EditText.class);
        target.lnEnterNoti = Utils.findRequiredViewAsType(source, R.id.lnEnterNoti, "field 'lnEnterNoti'", RelativeLayout.class);
        target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
        target.progressAvatarContest = Utils.findRequiredViewAsType(source, R.id.progressAvatarContest, "field 'progressAvatarContest'", ProgressBar.class);
        target.imgShowContest = Utils.findRequiredViewAsType(source, R.id.imgShowContest, "field 'imgShowContest'", ImageView.class);
        target.imgDefault = Utils.findRequiredViewAsType(source, R.id.imgDefault, "field 'imgDefault'", ImageView.class);
        // Text fields get a TextWatcher instead of a click listener. Every edit sends the field's
        // whole current text to contestNameChange, not just the changed part.
        view = Utils.findRequiredView(source, R.id.edtRoomContestName, "field 'edtRoomContestName' and method 'contestNameChange'");
        target.edtRoomContestName = Utils.castView(view, R.id.edtRoomContestName, "field 'edtRoomContestName'", EditText.class);
        viewEdtRoomContestName = view;
        viewEdtRoomContestNameTextWatcher = new TextWatcher() {
            // onTextChanged and beforeTextChanged stay empty because only the settled text after
            // an edit is forwarded.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // castParam passes the Editable on as a CharSequence, which it already is. setText
                // calls from code also fire this watcher, so the handler runs for programmatic
                // changes as well as typing.
                target.contestNameChange(Utils.castParam(s, "afterTextChanged", 0, "contestNameChange", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(viewEdtRoomContestNameTextWatcher);
        // Same pattern for the description field, forwarding each edit to contestDesChange.
        view = Utils.findRequiredView(source, R.id.edtRoomContestDes, "field 'edtRoomContestDes' and method 'contestDesChange'");
        target.edtRoomContestDes = Utils.castView(view, R.id.edtRoomContestDes, "field 'edtRoomContestDes'", EditText.class);
        viewEdtRoomContestDes = view;
        viewEdtRoomContestDesTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.contestDesChange(Utils.castParam(s, "afterTextChanged", 0, "contestDesChange", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(viewEdtRoomContestDesTextWatcher);
        // From here on, views get only a listener. The description names just the method, and the
        // view is kept in a view... field for unbind but never assigned into the activity.
        view = Utils.findRequiredView(source, R.id.rlHide, "method 'btnHide'");
        viewRlHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnHide();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHide, "method 'btnHide'");
        viewBtnHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnHide();
            }
        });
        // btnDone and btnCreateContest are the only click handlers reached from a single view.
        // Every other handler in this binding has two views wired to it.
        view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnDone'");
        viewBtnDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnDone();
            }
        });
        // The fee header shares tvFeeDetail() with the fee detail label bound earlier.
        view = Utils.findRequiredView(source, R.id.tvFeeHeader, "method 'tvFeeDetail'");
        viewTvFeeHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvFeeDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStartContestDateHeader, "method 'tvStartContestDate'");
        viewTvStartContestDateHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvStartContestDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCreateContest, "method 'btnCreateContest'");
        viewBtnCreateContest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnCreateContest();
            }
        });
        // The container and the button both call btnChooseImage(), so a tap anywhere on the row
        // has the same effect.
        view = Utils.findRequiredView(source, R.id.rlChooseImage, "method 'btnChooseImage'");
        viewRlChooseImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnChooseImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnChooseImage, "method 'btnChooseImage'");
        viewBtnChooseImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnChooseImage();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrizeDetail01, "method 'tvPrizeDetail'");
        viewTvPrizeDetail01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvPrizeDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrizeDetail11, "method 'tvPrizeDetail1'");
        viewTvPrizeDetail11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvPrizeDetail1();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrizeDetail21, "method 'tvPrizeDetail2'");
        viewTvPrizeDetail21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvPrizeDetail2();
            }
        });
        // The rule header shares tvRule() with the rule label bound earlier.
        view = Utils.findRequiredView(source, R.id.tvRuleHeader, "method 'tvRule'");
        viewTvRuleHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvRule();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWhoCanJoin, "method 'tvWhoCanJoin'");
        viewTvWhoCanJoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvWhoCanJoin();
            }
        });
        // The back container and the back button both call btnBack().
        view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
        viewLnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
        viewBtnBack = view;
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
        RoomContestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before any cleanup means a call that fails partway still counts as
        // unbound, and a retry throws instead of repeating the work.
        this.target = null;

        // Only fields assigned in the constructor are cleared here. Views bound solely for a
        // listener were never stored in the activity.
        target.lnPrizeEdit = null;
        target.lnFeeEdit = null;
        target.feeIcoin = null;
        target.tvRule = null;
        target.tvFeeDetail = null;
        target.tvPrizeDetail02 = null;
        target.tvPrizeDetail12 = null;
        target.tvPrizeDetail22 = null;
        target.prizeIcoin = null;
        target.spinnerPackage1 = null;
        target.spinnerPackage2 = null;
        target.spinnerWhoCanJoin = null;
        target.tvWhoCanJoinDetail = null;
        target.tvStartContestDate = null;
        target.lnContest = null;
        target.main_toolbar = null;
        target.lnWhoCanJoin = null;
        target.message = null;
        target.lnEnterNoti = null;
        target.counter = null;
        target.contentView = null;
        target.progressAvatarContest = null;
        target.imgShowContest = null;
        target.imgDefault = null;
        target.edtRoomContestName = null;
        target.edtRoomContestDes = null;

        // Removing each listener matters because it captures the activity. If a listener stayed,
        // the activity would remain reachable from the view for as long as the view lives.
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
        viewTvFeeDetail.setOnClickListener(null);
        viewTvFeeDetail = null;
        viewTvPrizeDetail02.setOnClickListener(null);
        viewTvPrizeDetail02 = null;
        viewTvPrizeDetail12.setOnClickListener(null);
        viewTvPrizeDetail12 = null;
        viewTvPrizeDetail22.setOnClickListener(null);
        viewTvPrizeDetail22 = null;
        viewTvWhoCanJoinDetail.setOnClickListener(null);
        viewTvWhoCanJoinDetail = null;
        viewTvStartContestDate.setOnClickListener(null);
        viewTvStartContestDate = null;
        ((TextView) viewEdtRoomContestName).removeTextChangedListener(viewEdtRoomContestNameTextWatcher);
        // The watcher was removed just above using the saved instance. Only after that is the
        // reference dropped, because removal needs the same object.
        viewEdtRoomContestNameTextWatcher = null;
        viewEdtRoomContestName = null;
        ((TextView) viewEdtRoomContestDes).removeTextChangedListener(viewEdtRoomContestDesTextWatcher);
        viewEdtRoomContestDesTextWatcher = null;
        viewEdtRoomContestDes = null;
        viewRlHide.setOnClickListener(null);
        viewRlHide = null;
        viewBtnHide.setOnClickListener(null);
        viewBtnHide = null;
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
        viewTvFeeHeader.setOnClickListener(null);
        viewTvFeeHeader = null;
        viewTvStartContestDateHeader.setOnClickListener(null);
        viewTvStartContestDateHeader = null;
        viewBtnCreateContest.setOnClickListener(null);
        viewBtnCreateContest = null;
        viewRlChooseImage.setOnClickListener(null);
        viewRlChooseImage = null;
        viewBtnChooseImage.setOnClickListener(null);
        viewBtnChooseImage = null;
        viewTvPrizeDetail01.setOnClickListener(null);
        viewTvPrizeDetail01 = null;
        viewTvPrizeDetail11.setOnClickListener(null);
        viewTvPrizeDetail11 = null;
        viewTvPrizeDetail21.setOnClickListener(null);
        viewTvPrizeDetail21 = null;
        viewTvRuleHeader.setOnClickListener(null);
        viewTvRuleHeader = null;
        viewTvWhoCanJoin.setOnClickListener(null);
        viewTvWhoCanJoin = null;
        viewLnBack.setOnClickListener(null);
        viewLnBack = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
