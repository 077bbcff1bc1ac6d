/*
 * Fills a bank-transfer instructions screen with the signed-in user's name and uid and offers two
 * copy actions. initFragment stores the host activity in mContext and sets three text views.
 * tvVCBDes15() copies "ID <uid>", and tvVCBDes14() copies a fixed literal. The binding class
 * attaches each handler to three views. Both handlers use mContext, so they depend on initFragment
 * having run.
 */
package zalroria.zalrirex.app.view.wallet.vietcombank;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.utils.ResUtils;

public class VietcombankFragment extends BaseFragment {

    private Context mContext;

    @BindView(R.id.tvVCBDes2)
    TextView tvVCBDes2;
    @BindView(R.id.tvVCBDes3)
    TextView tvVCBDes3;
    @BindView(R.id.tvVCBDes151)
    TextView tvVCBDes151;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vietcombank;
    }

    @Override
    public void initFragment() {
        try {
            mContext = getActivity();
            // Name is passed first and uid second; the resource decides their order in the text. A
            // null name is rendered as "null" by the string concatenation.
            tvVCBDes2.setText(String.format(ResUtils.getString(mContext, R.string.vietcombank_des_2), "" + MainActivity.mainUser.name, "" + MainActivity.mainUser.uid));
            tvVCBDes3.setText(String.format(ResUtils.getString(mContext, R.string.vietcombank_des_3), "Yokara"));
            // Same text that tvVCBDes15() copies, so the shown and copied values match.
            tvVCBDes151.setText("ID " + MainActivity.mainUser.uid);
        } catch (Exception e) {
            // Any failure skips the remaining setText calls, leaving those views with their layout
            // text.
            Utils.handleException(e);
        }
    }

    /**
     * Only tvVCBDes151 of these three ids is a field; the other two exist solely as click sources.
     */
    @OnClick({R.id.tvVCBDes15, R.id.btnCopyContent, R.id.tvVCBDes151})
    void tvVCBDes15() {
        // Computed at click time from mainUser, not taken from the label's text.
        String copyIDMsg = "ID " + MainActivity.mainUser.uid;
        try {
            // The text-only android.text.ClipboardManager is used below Honeycomb, and ClipData
            // with the android.content manager from Honeycomb on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(copyIDMsg);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Text", copyIDMsg);
                clipboard.setPrimaryClip(clip);
            }
            Utils.displayMessage(mContext, R.string.msg_success_copy_content_vcb);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Shares the copy logic of tvVCBDes15() but puts a fixed literal on the clipboard and shows a
     * different message.
     */
    @OnClick({R.id.tvVCBDes14, R.id.btnCopySTK, R.id.tvVCBDes141})
    void tvVCBDes14() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText("0123456789012");
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Text", "0123456789012");
                clipboard.setPrimaryClip(clip);
            }
            Utils.displayMessage(mContext, R.string.msg_success_copy_stk_vcb);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

}
