/*
 * Concrete binding for the code-hint screen: it shows HintViewModel's hint LiveData in
 * edtConfirmCode, writes typed text back through hintListener, and switches containerLayout
 * between visible and gone from the visible LiveData. Change sources only set bits in dirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * updates just the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.sdk.core.BindingVariables;
import app.sdk.core.ViewIds;
import app.accuracy.HintViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

/**
 * Binds HintViewModel's visible and hint LiveData to containerLayout and edtConfirmCode. Observed slot
 * 0 is visible and slot 1 is hint; onFieldChange and the updateLiveDataRegistration calls must use
 * the same numbers.
 */
public class OtpHintBinding extends PhoneInputBinding {
    /**
     * Null because this layout has no included binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;

    // Writes the text typed into the code field back into the view model.
    public InverseBindingListener hintListener = new InverseBindingListener() {
        // Runs from the watcher on edtConfirmCode. A null view model or hint LiveData drops the
        // text; otherwise setValue reaches slot 1 through onHintChanged and starts another pass.
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(OtpHintBinding.this.edtConfirmCode);
            final HintViewModel viewModel = OtpHintBinding.this.viewModel;
            if (viewModel != null) {
                final MutableLiveData<String> hint = viewModel.getHint();
                if (hint != null) {
                    hint.setValue(text);
                }
            }
        }
    };

    // Bit 0: visible, bit 1: hint, bit 2: view model, bit 3: full rebind.
    public long dirtyFlags;

    // Maps view ids to their slots in the bindings array.
    static {
        // Slots 0 to 2 are not listed here; the three-argument constructor reads root, edtConfirmCode
        // and containerLayout from them.
        viewIds = new SparseIntArray();
        // Slots 3 to 19 are listed here, which completes the 20 entries that mapBindings
        // allocates.
        OtpHintBinding.viewIds.put(ViewIds.scroll_view, 3);
        OtpHintBinding.viewIds.put(ViewIds.content_layout, 4);
        OtpHintBinding.viewIds.put(ViewIds.header_layout, 5);
        OtpHintBinding.viewIds.put(ViewIds.header_row, 6);
        OtpHintBinding.viewIds.put(ViewIds.header_image, 7);
        OtpHintBinding.viewIds.put(ViewIds.header_divider, 8);
        OtpHintBinding.viewIds.put(ViewIds.input_row, 9);
        OtpHintBinding.viewIds.put(ViewIds.input_label, 10);
        OtpHintBinding.viewIds.put(ViewIds.code_input_layout, 11);
        OtpHintBinding.viewIds.put(ViewIds.input_icon, 12);
        OtpHintBinding.viewIds.put(ViewIds.input_extra_icon, 13);
        OtpHintBinding.viewIds.put(ViewIds.info_text, 14);
        OtpHintBinding.viewIds.put(ViewIds.footer_first_text, 15);
        OtpHintBinding.viewIds.put(ViewIds.footer_second_text, 16);
        OtpHintBinding.viewIds.put(ViewIds.footer_layout, 17);
        OtpHintBinding.viewIds.put(ViewIds.footer_label, 18);
        OtpHintBinding.viewIds.put(ViewIds.bottom_label, 19);
    }

    public OtpHintBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a 20-slot array (indexes 0 to 19), which the other constructor casts
        // slot by slot.
        this(bindingComponent, root, OtpHintBinding.mapBindings(bindingComponent, root, 20, OtpHintBinding.includes, OtpHintBinding.viewIds));
    }

    public OtpHintBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // 2 is the number of observed LiveData slots, 0 and 1.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[19], (ConstraintLayout) bindings[0], (TextInputEditText) bindings[1], (ImageView) bindings[7], (ImageView) bindings[12], (ImageView) bindings[13], (TextInputLayout) bindings[11], (LinearLayout) bindings[4], (AppCompatTextView) bindings[18], (View) bindings[8], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (ConstraintLayout) bindings[17], (RelativeLayout) bindings[2], (ScrollView) bindings[3], (AppCompatTextView) bindings[10], (TextView) bindings[15], (TextView) bindings[16], (AppCompatTextView) bindings[14], (ConstraintLayout) bindings[5]);
        // Replaced by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        // The tags on constraintEnterOtp and containerLayout are cleared once mapBindings has
        // finished with the tree.
        this.constraintEnterOtp.setTag((Object) null);
        // edtConfirmCode keeps a non-null tag, while the other bound views have theirs cleared.
        this.edtConfirmCode.setTag((Object) "cynerix_hint_otp_code");
        this.containerLayout.setTag((Object) null);
        // setRootTag links this binding to root, and invalidateAll then queues the first full
        // pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final HintViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 sits in both the 0xD and 0xE masks, so a new view model re-registers both
            // slots and refreshes the text and the visibility. The text watcher is not reattached,
            // because that needs bit 3.
            this.dirtyFlags |= 0x4L;
        }
        // Notifies property listeners; requestRebind then schedules executeBindings instead of
        // running it now.
        this.notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    /**
     * Slot 0 callback for the visible LiveData; only a CHANGE event sets bit 0 and returns true,
     * so the library schedules a rebind.
     */
    public final boolean onVisibleChanged(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        if (n == BindingVariables.CHANGE) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Take and clear the flags under the lock, so a change that arrives during this pass is
        // kept for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final HintViewModel viewModel = this.viewModel;
        // 0 is View.VISIBLE; it is set to 8 (View.GONE) when the visible value reads false.
        int visibility = 0;
        String hint;
        // 0xF covers bits 0 to 3. Visibility is read for 0xD (visible, view model, full rebind)
        // and the hint for 0xE (hint, view model, full rebind).
        if ((0xFL & dirty) != 0x0L) {
            final long visibleBits = dirty & 0xDL;
            if (visibleBits != 0L) {
                LiveData<Boolean> mutableLiveData;
                if (viewModel != null) {
                    mutableLiveData = viewModel.getVisible();
                } else {
                    mutableLiveData = null;
                }
                // Points slot 0 at the current visible LiveData, or unregisters it when there is
                // none; a null view model or LiveData then counts as not visible and hides
                // containerLayout.
                this.updateLiveDataRegistration(0, mutableLiveData);
                boolean visible;
                if (mutableLiveData != null) {
                    // safeUnbox maps a null value to false, so a visible LiveData that was never
                    // set also gives 8.
                    visible = ViewDataBinding.safeUnbox((Boolean) mutableLiveData.getValue());
                } else {
                    visible = false;
                }
                long updated = dirty;
                if (visibleBits != 0L) {
                    long branchBit;
                    if (visible) {
                        branchBit = 32L;
                    } else {
                        branchBit = 16L;
                    }
                    updated = (dirty | branchBit);
                }
                if (!visible) {
                    visibility = 8;
                }
                dirty = updated;
            }
            if ((dirty & 0xEL) != 0x0L) {
                LiveData<String> mutableLiveData2;
                if (viewModel != null) {
                    mutableLiveData2 = viewModel.getHint();
                } else {
                    mutableLiveData2 = null;
                }
                // Slot 1 observes the hint LiveData; with no view model or LiveData, hint stays
                // null and setText empties the field.
                this.updateLiveDataRegistration(1, mutableLiveData2);
                if (mutableLiveData2 != null) {
                    hint = (String) mutableLiveData2.getValue();
                } else {
                    hint = null;
                }
            } else {
                hint = null;
            }
        } else {
            hint = null;
        }
        if ((0xEL & dirty) != 0x0L) {
            // Example: hintListener writes "12" into the hint LiveData and onHintChanged sets bit
            // 1, so dirty is 0x2. This test passes while the 0x8 and 0xD tests fail, and setText
            // sees "12" already shown and leaves the field unchanged.
            TextViewBindingAdapter.setText(this.edtConfirmCode, hint);
        }
        if ((0x8L & dirty) != 0x0L) {
            // Attached only on a full rebind, so one watcher is set per invalidateAll rather than
            // on every change.
            TextViewBindingAdapter.setTextWatcher(this.edtConfirmCode, null, null, null, this.hintListener);
        }
        if ((dirty & 0xDL) != 0x0L) {
            this.containerLayout.setVisibility(visibility);
        }
    }

    /**
     * Slot 1 callback; bit 1 limits the next pass to re-reading the hint and setting the text.
     */
    public final boolean onHintChanged(final MutableLiveData<String> mutableLiveData, final int n) {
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
            // Assigns only bit 3 rather than OR-ing it in. That still refreshes every view,
            // because each update mask in executeBindings includes bit 3.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot number given to updateLiveDataRegistration; any other slot returns false
        // and requests nothing.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onHintChanged((MutableLiveData) o, n2);
            }
            case 0: {
                return this.onVisibleChanged((MutableLiveData) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Other variable ids return false, so the caller knows this layout does not hold them.
        if (BindingVariables.VIEW_MODEL != n) {
            return false;
        }
        this.setViewModel((HintViewModel) o);
        return true;
    }
}
