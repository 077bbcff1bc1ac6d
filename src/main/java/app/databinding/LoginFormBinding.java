/*
 * Concrete login-form binding: it reads the otp, password and loading LiveData of a LoginViewModel
 * into two text fields and one visibility toggle, and it writes typed text back through two
 * inverse listeners. Each change source (a LiveData callback through onFieldChange, setViewModel
 * or invalidateAll) only ORs a bit into dirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock, re-registers the affected LiveData slots and touches
 * only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.sdk.core.BindingVariables;
import app.sdk.core.ViewIds;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.auth.login.LoginViewModel;

/**
 * Binds LoginViewModel's otp, password and active LiveData to edtOtp, passwordInput and
 * messageLayout. Observed slots are 0 for otp, 1 for password and 2 for active.
 */
public class LoginFormBinding extends CynerixLayoutLoginAccountBinding {
    /**
     * Null because this layout includes no other binding layouts, so mapBindings has nothing of
     * that kind to place.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;

    // Writes the account field's text back into the view model.
    public InverseBindingListener accountListener = new InverseBindingListener() {
        // Fires from the text watcher on edtOtp. If the view model or its otp LiveData is null,
        // the typed text is dropped. Otherwise the write comes back through slot 0 as a rebind,
        // and TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
        // the round trip does not loop.
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.edtOtp);
            final LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                final MutableLiveData<String> otp = viewModel.getOtp();
                if (otp != null) {
                    otp.setValue(text);
                }
            }
        }
    };

    // Writes the password field's text back into the view model.
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.passwordInput);
            final LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                final MutableLiveData<String> password = viewModel.getPassword();
                if (password != null) {
                    password.setValue(text);
                }
            }
        }
    };

    // Bit 0: otp, bit 1: password, bit 2: active, bit 3: view model, bit 4: full rebind.
    public long dirtyFlags;

    // Maps view ids to their slots in the bindings array.
    static {
        // Slots 0 to 3 are not listed; the three-argument constructor reads root, passwordInput,
        // edtOtp and messageLayout from them.
        viewIds = new SparseIntArray();
        // Slots 4 to 30 are listed here, which together with the unlisted 0 to 3 fills the 31
        // entries that mapBindings allocates.
        LoginFormBinding.viewIds.put(ViewIds.header_layout, 4);
        LoginFormBinding.viewIds.put(ViewIds.header_row, 5);
        LoginFormBinding.viewIds.put(ViewIds.header_image, 6);
        LoginFormBinding.viewIds.put(ViewIds.header_divider, 7);
        LoginFormBinding.viewIds.put(ViewIds.nested_scroll_view, 8);
        LoginFormBinding.viewIds.put(ViewIds.form_layout, 9);
        LoginFormBinding.viewIds.put(ViewIds.form_title, 10);
        LoginFormBinding.viewIds.put(ViewIds.form_subtitle, 11);
        LoginFormBinding.viewIds.put(ViewIds.top_input_row, 12);
        LoginFormBinding.viewIds.put(ViewIds.top_input_layout, 13);
        LoginFormBinding.viewIds.put(ViewIds.top_input_hint, 14);
        LoginFormBinding.viewIds.put(ViewIds.bottom_input_row, 15);
        LoginFormBinding.viewIds.put(ViewIds.bottom_input_layout, 16);
        LoginFormBinding.viewIds.put(ViewIds.input_icon, 17);
        LoginFormBinding.viewIds.put(ViewIds.info_text, 18);
        LoginFormBinding.viewIds.put(ViewIds.action_text, 19);
        LoginFormBinding.viewIds.put(ViewIds.action_layout, 20);
        LoginFormBinding.viewIds.put(ViewIds.footer_first_text, 21);
        LoginFormBinding.viewIds.put(ViewIds.footer_second_text, 22);
        LoginFormBinding.viewIds.put(ViewIds.main_button, 23);
        LoginFormBinding.viewIds.put(ViewIds.side_button, 24);
        LoginFormBinding.viewIds.put(ViewIds.button_row, 25);
        LoginFormBinding.viewIds.put(ViewIds.row_button, 26);
        LoginFormBinding.viewIds.put(ViewIds.bottom_layout, 27);
        LoginFormBinding.viewIds.put(ViewIds.footer_layout, 28);
        LoginFormBinding.viewIds.put(ViewIds.footer_label, 29);
        LoginFormBinding.viewIds.put(ViewIds.bottom_label, 30);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 31-slot array (indexes 0 to 30), which
     * the other constructor then casts slot by slot.
     */
    public LoginFormBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, LoginFormBinding.includes, LoginFormBinding.viewIds));
    }

    public LoginFormBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // 3 is the number of observed LiveData slots. Following the parent's parameter order,
        // bindings[2] becomes edtOtp and bindings[1] becomes passwordInput.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[27], (TextView) bindings[19], (Button) bindings[24], (Button) bindings[26], (Button) bindings[23], (AppCompatTextView) bindings[30], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[9], (TextInputEditText) bindings[2], (TextInputEditText) bindings[1], (ImageView) bindings[6], (ImageView) bindings[17], (TextInputLayout) bindings[16], (TextInputLayout) bindings[13], (AppCompatTextView) bindings[29], (LinearLayout) bindings[25], (View) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[15], (LinearLayout) bindings[12], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[0], (RelativeLayout) bindings[3], (NestedScrollView) bindings[8], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[18], (TextView) bindings[14], (ConstraintLayout) bindings[4]);
        // Replaced almost at once by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        // The tags on these four views are cleared once mapBindings has finished with the tree.
        this.edtOtp.setTag((Object) null);
        this.passwordInput.setTag((Object) null);
        this.loginAccountContainer.setTag((Object) null);
        this.messageLayout.setTag((Object) null);
        // Ties this binding to root so it can be found again from that view.
        this.setRootTag(root);
        // Queues the first executeBindings, which reads every LiveData and attaches both text
        // watchers.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 3 appears in all three read masks, so a new view model re-fetches all three
            // LiveData, re-registers slots 0 to 2 and refreshes both texts and the visibility. The
            // text watchers are not reattached, because that needs bit 4.
            this.dirtyFlags |= 0x8L;
        }
        // Tells property listeners that the view model variable changed; requestRebind then
        // schedules executeBindings rather than running it here.
        this.notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Called through onFieldChange for slot 2, which executeBindings registers with
     * viewModel.getLoading(). Only a CHANGE event marks bit 2 and returns true, which lets the
     * library schedule a rebind; any other event id is ignored.
     */
    public final boolean onActiveChanged(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        if (n == BindingVariables.CHANGE) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Copy and clear the flags under the lock, so a LiveData change that arrives during this
        // pass sets fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LoginViewModel viewModel = this.viewModel;
        String otp = null;
        String password = null;
        // 0 is View.VISIBLE; it changes to 8 (View.GONE) only when the loading value reads as
        // false.
        int visibility = 0;
        // cleared is 0 on every path below, so each later test just asks whether any bit of its
        // mask is set.
        long cleared;
        // 0x1F covers bits 0 to 4. Each group below reads its LiveData when its own bit, bit 3
        // (view model) or bit 4 (full rebind) is set: 0x19 for otp, 0x1A for password and 0x1C for
        // loading.
        if ((0x1FL & dirty) != 0x0L) {
            if ((dirty & 0x19L) != 0x0L) {
                LiveData<String> mutableLiveData;
                if (viewModel != null) {
                    mutableLiveData = viewModel.getOtp();
                } else {
                    mutableLiveData = null;
                }
                // Moves the slot 0 observer to the current otp LiveData, or drops it when the view
                // model or the LiveData is null; in that case otp stays null and the field is
                // emptied.
                this.updateLiveDataRegistration(0, mutableLiveData);
                if (mutableLiveData != null) {
                    otp = (String) mutableLiveData.getValue();
                }
            }
            if ((dirty & 0x1AL) != 0x0L) {
                LiveData<String> mutableLiveData2;
                if (viewModel != null) {
                    mutableLiveData2 = viewModel.getPassword();
                } else {
                    mutableLiveData2 = null;
                }
                this.updateLiveDataRegistration(1, mutableLiveData2);
                if (mutableLiveData2 != null) {
                    password = (String) mutableLiveData2.getValue();
                }
            }
            final long activeBits = dirty & 0x1CL;
            if (activeBits != 0L) {
                LiveData<Boolean> mutableLiveData3;
                if (viewModel != null) {
                    mutableLiveData3 = viewModel.getLoading();
                } else {
                    mutableLiveData3 = null;
                }
                this.updateLiveDataRegistration(2, mutableLiveData3);
                boolean active;
                if (mutableLiveData3 != null) {
                    // safeUnbox turns a null Boolean into false, so a loading LiveData with no
                    // value yet gives visibility 8 and hides messageLayout, while true keeps
                    // visibility at 0.
                    active = ViewDataBinding.safeUnbox((Boolean) mutableLiveData3.getValue());
                } else {
                    active = false;
                }
                long updated = dirty;
                if (activeBits != 0L) {
                    long branchBit;
                    if (active) {
                        branchBit = 64L;
                    } else {
                        branchBit = 32L;
                    }
                    updated = (dirty | branchBit);
                }
                if (active) {
                    cleared = 0L;
                } else {
                    visibility = 8;
                    cleared = 0L;
                }
                dirty = updated;
            }
            else {
                cleared = 0L;
            }
        }
        else {
            cleared = 0L;
        }
        // Example: after only onAccountChanged, dirty is 0x1, so this test passes while the 0x10,
        // 0x1A and 0x1C tests fail, and only edtOtp is rewritten.
        if ((dirty & 0x19L) != cleared) {
            // edtOtp shows the otp LiveData, and accountListener writes back to that same
            // LiveData.
            TextViewBindingAdapter.setText(this.edtOtp, otp);
        }
        // Watchers are attached only on a full rebind (bit 4), so they are set once per
        // invalidateAll and not again on each text or view-model change.
        if ((dirty & 0x10L) != cleared) {
            TextViewBindingAdapter.setTextWatcher(this.edtOtp, null, null, null, this.accountListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
        }
        if ((dirty & 0x1AL) != cleared) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        // Runs when loading, the view model or a full rebind is pending, and applies the
        // visibility computed above.
        if ((dirty & 0x1CL) != cleared) {
            this.messageLayout.setVisibility(visibility);
        }
    }

    /**
     * Slot 0 callback, reached when the otp LiveData changes, including changes written by
     * accountListener; marking bit 0 limits the next pass to the otp branch.
     */
    public final boolean onAccountChanged(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == BindingVariables.CHANGE) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 callback for the password LiveData; marking bit 1 means only passwordInput's text is
     * rebound.
     */
    public final boolean onPasswordChanged(final MutableLiveData<String> mutableLiveData, final int n) {
        if (n == BindingVariables.CHANGE) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 4 rather than OR-ing it in. That still refreshes every view,
            // because each mask in executeBindings includes bit 4.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot number given to updateLiveDataRegistration and n2 is the event id; unknown
        // slots return false, so no rebind is requested.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onAccountChanged((MutableLiveData) o, n2);
            }
            case 1: {
                return this.onPasswordChanged((MutableLiveData) o, n2);
            }
            case 2: {
                return this.onActiveChanged((MutableLiveData) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only the view model variable is accepted; any other id returns false, so the caller
        // knows this layout has no such variable.
        if (BindingVariables.VIEW_MODEL != n) {
            return false;
        }
        this.setViewModel((LoginViewModel) o);
        return true;
    }
}
