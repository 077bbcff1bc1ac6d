/*
 * Connects MyRecordingsForContestActivity to its layout through Butter Knife. The constructor
 * looks up seven views into the activity's fields and attaches click listeners: two views call
 * btnBack and a third calls btnSing. Every lookup is required, so a missing id or a wrong view
 * type throws at bind time. The clicked views are kept in fields only so unbind can detach their
 * listeners. unbind then clears every field and may run only once.
 */
package zalroria.zalrirex.app.view.recordingforcontest;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class MyRecordingsForContestActivity_ViewBinding implements Unbinder {
    private MyRecordingsForContestActivity target;

    private View view7f09036b;

    private View view7f0900da;

    private View view7f09013f;

    @UiThread
    public MyRecordingsForContestActivity_ViewBinding(MyRecordingsForContestActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyRecordingsForContestActivity_ViewBinding(MyRecordingsForContestActivity target,
            View source) {
        this.target = target;

        View view;
        target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progressBarLoading, "field 'progressBarLoading'", ProgressBar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.noRecordings = Utils.findRequiredViewAsType(source, R.id.noRecordings, "field 'noRecordings'", TextView.class);
        target.rlNoRecording = Utils.findRequiredViewAsType(source, R.id.rlNoRecording, "field 'rlNoRecording'", RelativeLayout.class);
        target.rlRecording = Utils.findRequiredViewAsType(source, R.id.rlRecording, "field 'rlRecording'", RelativeLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.imgPlayOnline = Utils.findRequiredViewAsType(source, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
        view7f09036b = view;
        // DebouncingOnClickListener lets one click through and drops further clicks that land in
        // the same frame, so a double tap calls btnBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSing, "method 'btnSing'");
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnSing();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRecordingsForContestActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBarLoading = null;
        target.listView = null;
        target.noRecordings = null;
        target.rlNoRecording = null;
        target.rlRecording = null;
        target.name = null;
        target.imgPlayOnline = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the released activity.
        view7f09036b.setOnClickListener(null);
        view7f09036b = null;
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
    }
}
