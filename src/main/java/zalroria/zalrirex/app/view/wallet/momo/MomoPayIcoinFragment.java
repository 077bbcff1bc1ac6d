/*
 * Fills a payment-instructions screen from the signed-in user's uid and copies two values to the
 * clipboard on click. initFragment stores the host activity in mContext and fills the bound text
 * views. It places rlIdCopy with a computed left margin and builds a two-colour line around a
 * fixed number. The click handlers copy either that number or "ID <uid>" and report success
 * through Utils.displayMessage. Both handlers read mContext, so they rely on initFragment having
 * run first.
 */
package zalroria.zalrirex.app.view.wallet.momo;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.yokara.v2.R;

import zalroria.zalrirex.app.view.base.BaseFragment;
import zalroria.zalrirex.app.view.main.MainActivity;
import zalroria.zalrirex.app.view.wallet.WalletAcitivty;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.utils.ResUtils;

public class MomoPayIcoinFragment extends BaseFragment {

    /**
     * Set in initFragment and read by both click handlers for system services and messages.
     */
    private Context mContext;

    @BindView(R.id.tvMomoDes4)
    TextView tvMomoDes4;
    @BindView(R.id.tvMomoDes3)
    TextView tvMomoDes3;
    @BindView(R.id.tvMomoDes6)
    TextView tvMomoDes6;
    @BindView(R.id.tvMomoDes41)
    TextView tvMomoDes41;
    @BindView(R.id.imgMomo04)
    ImageView imgMomo04;
    @BindView(R.id.rlIdCopy)
    RelativeLayout rlIdCopy;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_momopayicoin;
    }

    @Override
    public void initFragment() {
        try {
            mContext = getActivity();
            // The uid is passed twice, then a fixed literal, and the resource string decides where
            // each lands. A %s placeholder takes them as text. A placeholder with no matching
            // argument throws, which the catch below absorbs, skipping the rest of setup.
            tvMomoDes4.setText(String.format(ResUtils.getString(mContext, R.string.momo_des_4), "" + MainActivity.mainUser.uid, "" + MainActivity.mainUser.uid, "Yokara"));
            tvMomoDes6.setText(String.format(ResUtils.getString(mContext, R.string.momo_des_6), "Yokara"));
            // Width is in pixels, or -1 when the drawable has no intrinsic size; a missing
            // drawable throws here and ends setup early.
            int widthMomo04 = imgMomo04.getDrawable().getIntrinsicWidth();
            imgMomo04.getDrawable().getIntrinsicHeight();
            // Fresh WRAP_CONTENT params replace whatever rules the layout gave rlIdCopy, so only
            // the margins below position it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Left margin is (screen x − image width) / 2 plus dpToPx(6), and the top is
            // dpToPx(105). With x = 1080 and width 600 the first term is 240, using integer
            // division, so 481 would also give 240. The cast fails unless the host activity is a
            // WalletAcitivty.
            params.setMargins((Utils.getSize((WalletAcitivty) mContext).x - widthMomo04) / 2 + Utils.dpToPx(mContext, 6), Utils.dpToPx(mContext, 105), 0, 0);
            rlIdCopy.setLayoutParams(params);

            // Shows the same "ID <uid>" text that tvMomoDes41() puts on the clipboard.
            tvMomoDes41.setText("ID " + MainActivity.mainUser.uid);
            // The resource text is tinted black and the number red, each span covering its whole
            // string. TextUtils.concat keeps both spans, joined by a single space.
            SpannableString spannableString1 = new SpannableString(mContext.getString(R.string.momo_des_3));
            spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString spannableString2 = new SpannableString("0900000000");
            spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red)), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMomoDes3.setText(TextUtils.concat(spannableString1, " ", spannableString2));
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    /**
     * Runs for taps on both the number label and the copy button.
     */
    @OnClick({R.id.tvMomoDes3, R.id.btnCopySDT})
    void tvMomoDes3() {
        try {
            // Before Honeycomb only the text-only android.text.ClipboardManager exists; later
            // versions use the android.content one with a ClipData.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText("0900000000");
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // "Text" is only the clip's descriptive label; the copied content is the second
                // argument.
                ClipData clip = ClipData.newPlainText("Text", "0900000000");
                clipboard.setPrimaryClip(clip);
            }
            // Reached only if the copy did not throw, so the message confirms an actual copy.
            Utils.displayMessage(mContext, R.string.msg_success_copy_sdt_momo);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }

    @OnClick({R.id.tvMomoDes41})
    void tvMomoDes41() {
        // Built at click time, so it reflects whatever mainUser holds when tapped.
        String copyIDMsg = "ID " + MainActivity.mainUser.uid;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(copyIDMsg);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Text", copyIDMsg);
                clipboard.setPrimaryClip(clip);
            }
            Utils.displayMessage(mContext, R.string.msg_success_copy_content_momo);
        } catch (Exception e) {
            Utils.handleException(e);
        }
    }
}
