/*
 * Base fragment that injects dependencies, inflates a layout chosen by the subclass, binds views,
 * and then hands control to initFragment. It also turns errors into a message for the user,
 * through a single StandardDialog kept across calls.
 */
package zalroria.zalrirex.app.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.yokara.v2.R;

import dagger.android.support.AndroidSupportInjection;

import java.net.ConnectException;

import zalroria.zalrirex.app.view.dialog.StandardDialog;
import zalroria.zalrirex.common.Utils;
import zalroria.zalrirex.data.auth.error.ApiErrorException;
import zalroria.zalrirex.utils.ResUtils;

public abstract class BaseFragment extends Fragment implements IBaseView {

    /**
     * Null until the first error; later calls reuse or replace it.
     */
    StandardDialog dialog = null;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Injection runs before binding and initFragment, so initFragment sees both injected
        // fields and bound views.
        AndroidSupportInjection.inject(this);
        View v = inflater.inflate(getLayoutId(), container, false);

        ButterKnife.bind(this, v);
        initFragment();
        return v;
    }

    public abstract void initFragment();

    @Override
    public void showMessage(Throwable throwable){
        try {
            if (throwable instanceof ConnectException) {
                showErrorMessage(ResUtils.getString(getContext(), R.string.msg_error_network));
            } else if (throwable instanceof ApiErrorException) {
                showErrorMessage(throwable.getMessage());
            } else {
                // Any other throwable, including null, falls back to the network message.
                showErrorMessage(ResUtils.getString(this.getContext(), R.string.msg_error_network));
            }
        } catch (Exception e) {
            // Exceptions raised while building the message are handed to Utils.handleException
            // instead of reaching the caller.
            Utils.handleException(e);
        }
    }

    protected void showErrorMessage(String message) {
        // A dialog still on screen is reused and keeps its earlier message; otherwise a new one is
        // built with this message.
        if (dialog == null || !dialog.isShowing()) dialog = new StandardDialog(this.getContext(), message);
        dialog.setYesButton(R.string.common_ok);
        if (!dialog.isShowing()) {
            dialog.setConfirmClickListener(() -> {});
        }
    }

    protected int getLayoutId() {
        return R.layout.activity_base;
    }
}
