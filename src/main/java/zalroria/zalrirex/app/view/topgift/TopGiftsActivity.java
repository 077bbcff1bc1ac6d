/*
 * Shows the gift list of one recording. initActivity reads a RecordingGift, stored as JSON in the
 * launching intent's extras, and hands it to a TopGiftAdapter that backs the list. It also writes
 * the recording's total score under a fixed label. The title and the empty-state texts come from
 * string resources, and the play-online bar is hidden. Either back control finishes the activity.
 */
package zalroria.zalrirex.app.view.topgift;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.zalrirex.stream.GsonUtils;

import com.yokara.v2.R;

import zalroria.zalrirex.app.view.adapter.TopGiftAdapter;
import zalroria.zalrirex.app.view.base.BaseActivity;
import zalroria.zalrirex.data.session.response.RecordingGift;
import zalroria.zalrirex.utils.ResUtils;

public class TopGiftsActivity extends BaseActivity {
    private TopGiftAdapter adapter;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.lnPlayOnline)
    RelativeLayout lnPlayOnline;

    @BindView(R.id.tvErrorText1)
    TextView tvErrorText1;

    @BindView(R.id.tvErrorText2)
    TextView tvErrorText2;

    @BindView(R.id.totalScore)
    TextView totalScore;

    @BindView(R.id.name)
    TextView name;

    RecordingGift recordingGift;

    @OnClick({R.id.lnBack, R.id.btnBack})
    void btnBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_gift;
    }

    @Override
    public void initActivity() {
        lnPlayOnline.setVisibility(View.GONE);
        name.setText(ResUtils.getString(this, R.string.top_gift_title));

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The object is deserialized only when the intent carries extras, and the
            // "recordingGift" key must hold JSON for RecordingGift.
            recordingGift = GsonUtils.deserialize(bundle.getString("recordingGift"), RecordingGift.class);
        }

        tvErrorText1.setText(R.string.main_message_no_gift);
        tvErrorText2.setText(R.string.msg_empty_des_comment);

        adapter = new TopGiftAdapter(this);
        listView.setAdapter(adapter);
        adapter.setData(recordingGift);
        // The score is joined to the label by string concatenation, so a totalScore of 120 shows
        // as the label, a space, then 120.
        totalScore.setText("Điểm thành tích " + recordingGift.totalScore);
    }
}
