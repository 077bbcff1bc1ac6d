/*
 * Binds the OTP layout to an OtpVerifyViewModel, so that the code field mirrors the model's OTP
 * LiveData both ways and a container shows or hides with the loading LiveData. setViewModel,
 * invalidateAll and the LiveData change handlers set bits in dirtyFlags. executeBindings takes and
 * clears those bits under the lock, re-reads only the affected LiveData and updates the matching
 * views. The watcher that writes user input back is attached only on the full-rebind pass the
 * constructor requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.sdk.core.BR;
import app.sdk.core.ViewIds;
import app.phone.verify.OtpVerifyViewModel;

public class OtpInputBindingImpl extends OtpInputBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps view ids to their slots in the bindings array.
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 13 are filled by id, while slots 0 to 2 are the root, the code field and the
    // container.
    sViewsWithIds.put(ViewIds.actionRow, 3);
    sViewsWithIds.put(ViewIds.buttonRow, 4);
    sViewsWithIds.put(ViewIds.hintLabel, 5);
    sViewsWithIds.put(ViewIds.otpInputLayout, 6);
    sViewsWithIds.put(ViewIds.otpIcon, 7);
    sViewsWithIds.put(ViewIds.resendText, 8);
    sViewsWithIds.put(ViewIds.errorLabel, 9);
    sViewsWithIds.put(ViewIds.counterText, 10);
    sViewsWithIds.put(ViewIds.resendRow, 11);
    sViewsWithIds.put(ViewIds.timerText, 12);
    sViewsWithIds.put(ViewIds.titleText, 13);
  }

  /**
   * This is slot 2, and it is shown or hidden from the model's loading LiveData.
   */
  public final RelativeLayout containerLayout;

  /**
   * Copies the code field's text into getOtpInput's LiveData on each edit, and is skipped when the
   * model or that LiveData is null.
   */
  public InverseBindingListener otpCallback =   new InverseBindingListener() {
    @Override
    public void onChange() {

      String otpvalue = TextViewBindingAdapter.getTextString(edtConfirmCode);

      OtpVerifyViewModel ViewModel = viewModel;
      if ( ViewModel != null) {
        MutableLiveData<String> OtpInputValue = ViewModel.getOtpInput();
        if (OtpInputValue != null) {
          OtpInputValue.setValue(otpvalue);
        }
      }
    }
  };

  // Bits 0x1-0x2 mark the observed LiveData fields, 0x4 the view model, 0x8 a full rebind.
  public long dirtyFlags = -1;

  /**
   * Maps 14 slots, indices 0 to 13.
   */
  public OtpInputBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
  }

  public OtpInputBindingImpl(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // The 2 observed fields match the two cases in onFieldChange.
    super(bindingComponent, view, 2
        , (AppCompatTextView) bindings[13]
        , (ConstraintLayout) bindings[0]
        , (TextInputEditText) bindings[1]
        , (ImageView) bindings[7]
        , (TextInputLayout) bindings[6]
        , (LinearLayout) bindings[3]
        , (AppCompatTextView) bindings[12]
        , (LinearLayout) bindings[4]
        , (ConstraintLayout) bindings[11]
        , (AppCompatTextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (AppCompatTextView) bindings[8]
        );
    // Clears the root's binding tag, while the code field is given a string tag.
    this.constraint.setTag(null);
    this.edtConfirmCode.setTag("cynerix_hint_otp_code");
    this.containerLayout = (RelativeLayout) bindings[2];
    this.containerLayout.setTag(null);
    setRootTag(view);
    // Replaces the -1 start value with the full-rebind bit 0x8 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 passes both 0xd and 0xe, so the first pass reads both LiveData fields and
        // attaches the watcher.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other variable id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((OtpVerifyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(OtpVerifyViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both masks 0xd and 0xe, so a new model re-registers slot 0 (loading) and slot 1
      // (OTP text).
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the loading LiveData and slot 1 is the OTP text, as registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeOtpCodeValue((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
    // Only whole-value changes set the bit, and a true result asks for a rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeOtpCodeValue(MutableLiveData<String> ViewModelOtpCodeValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for the next
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelOtpCodeValueGetValue = null;
    OtpVerifyViewModel ViewModel = viewModel;
    MutableLiveData<String> viewModelOtpCodeValue = null;
    int viewModelVisibleGetValue = 0;
    Boolean viewModelVisibleGetValue1 = null;
    MutableLiveData<Boolean> viewModelVisible1 = null;
    boolean viewModelVisibleGetValue2 = false;

    if (( dirtyFlags & 0xfL) != 0) {


      // 0xd combines loading 0x1, model 0x4 and full rebind 0x8.
      if (( dirtyFlags & 0xdL) != 0) {

        if ( ViewModel != null) {
          viewModelVisible1 = ViewModel.getLoading();
        }
        // Passing null drops any previous observer for slot 0.
        updateLiveDataRegistration(0, viewModelVisible1);


        if (viewModelVisible1 != null) {
          viewModelVisibleGetValue1 = viewModelVisible1.getValue();
        }


        // A null model, LiveData or value unboxes to false, which gives GONE.
        viewModelVisibleGetValue2 = ViewDataBinding.safeUnbox(viewModelVisibleGetValue1);
        if (( dirtyFlags & 0xdL) != 0) {
          if(viewModelVisibleGetValue2) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }


        viewModelVisibleGetValue = ((viewModelVisibleGetValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // 0xe combines OTP 0x2, model 0x4 and full rebind 0x8, so a loading-only change (0x1) skips
      // this block and leaves the typed code alone.
      if (( dirtyFlags & 0xeL) != 0) {

        if ( ViewModel != null) {
          viewModelOtpCodeValue = ViewModel.getOtpInput();
        }
        updateLiveDataRegistration(1, viewModelOtpCodeValue);


        if (viewModelOtpCodeValue != null) {
          viewModelOtpCodeValueGetValue = viewModelOtpCodeValue.getValue();
        }
      }
    }
    if (( dirtyFlags & 0xeL) != 0) {

      TextViewBindingAdapter.setText(this.edtConfirmCode, viewModelOtpCodeValueGetValue);
    }
    if (( dirtyFlags & 0x8L) != 0) {

      // Runs only on a full rebind, so the listener is attached once per invalidateAll.
      TextViewBindingAdapter.setTextWatcher(this.edtConfirmCode, null, null, null, otpCallback);
    }
    if (( dirtyFlags & 0xdL) != 0) {

      this.containerLayout.setVisibility(viewModelVisibleGetValue);
    }
  }
}
