/*
 * Looks up the activity's views by id, assigns them to its bound fields and attaches debounced
 * click listeners that forward to lnPlayOnline or btnBack. The views that carry listeners are kept
 * in fields so unbind can detach them. unbind then nulls every bound field and may run only once
 * per binding.
 */
package zalroria.zalrirex.app.view.getaskduet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yokara.v2.R;

public class GetAsk4DuetRecordingsActivity_ViewBinding implements Unbinder {
    private GetAsk4DuetRecordingsActivity target;

    private View imgPlayOnlineView;
    private View lnPlayOnlineView;
    private View lnBackView;
    private View btnBackView;

    @UiThread
    public GetAsk4DuetRecordingsActivity_ViewBinding(GetAsk4DuetRecordingsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetAsk4DuetRecordingsActivity_ViewBinding(final GetAsk4DuetRecordingsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or has the wrong type, so
        // binding fails at once rather than leaving a field null.
        target.lvAsk4Duet = Utils.findRequiredViewAsType(source, R.id.lvAsk4Duet, "field 'lvAsk4Duet'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
        target.tvErrorText1 = Utils.findRequiredViewAsType(source, R.id.tvErrorText1, "field 'tvErrorText1'", TextView.class);
        target.tvErrorText2 = Utils.findRequiredViewAsType(source, R.id.tvErrorText2, "field 'tvErrorText2'", TextView.class);
        // imgPlayOnline is both a bound field and a click source, so it is found once, cast for
        // the field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.imgPlayOnline, "field 'imgPlayOnline' and method 'lnPlayOnline'");
        target.imgPlayOnline = Utils.castView(view, R.id.imgPlayOnline, "field 'imgPlayOnline'", ImageView.class);
        imgPlayOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.lnPlayOnline();
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // The play-online row and the image both call lnPlayOnline, just as the back row and the
        // back button both call btnBack.
        view = Utils.findRequiredView(source, R.id.lnPlayOnline, "method 'lnPlayOnline'");
        lnPlayOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.lnPlayOnline();
            }
        });
        view = Utils.findRequiredView(source, R.id.lnBack, "method 'btnBack'");
        lnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GetAsk4DuetRecordingsActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvAsk4Duet = null;
        target.emptyView = null;
        target.tvErrorText1 = null;
        target.tvErrorText2 = null;
        target.imgPlayOnline = null;
        target.name = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        imgPlayOnlineView.setOnClickListener(null);
        imgPlayOnlineView = null;
        lnPlayOnlineView.setOnClickListener(null);
        lnPlayOnlineView = null;
        lnBackView.setOnClickListener(null);
        lnBackView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
