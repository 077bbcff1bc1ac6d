/*
 * Keeps a registration form's four text fields and one container's visibility in step with a
 * RegisterViewModel in both directions. LiveData values flow into the views through
 * executeBindings, and the four InverseBindingListener fields copy what the user types back into
 * the matching LiveData. setViewModel, invalidateAll and the onChange handlers that onFieldChange
 * dispatches to record changes as bits in dirtyFlags. executeBindings takes and clears those bits
 * under the object lock, then refreshes only the views whose bits are set. The constructor ends
 * with invalidateAll so that the first pass sets every value and attaches the text watchers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import app.register.ui.RegisterViewModel;

public class AccountFormBinding2 extends RegisterFormBinding {

  /**
   * There are no included layouts, so mapBindings has no include slots to fill.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps view ids to their slots in the bindings array.
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 6 to 24 are filled by id, while slots 0 to 5 hold the root, the four edit fields and
    // the container, which the constructor reads directly.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.buttonRow, 6);
    sViewsWithIds.put(ViewIds.scrollContainer, 7);
    sViewsWithIds.put(ViewIds.actionRow, 8);
    sViewsWithIds.put(ViewIds.hintText, 9);
    sViewsWithIds.put(ViewIds.emailLayout, 10);
    sViewsWithIds.put(ViewIds.footerText, 11);
    sViewsWithIds.put(ViewIds.usernameLayout, 12);
    sViewsWithIds.put(ViewIds.errorText, 13);
    sViewsWithIds.put(ViewIds.confirmLayout, 14);
    sViewsWithIds.put(ViewIds.timerLabel, 15);
    sViewsWithIds.put(ViewIds.passwordLayout, 16);
    sViewsWithIds.put(ViewIds.footerLabel, 17);
    sViewsWithIds.put(ViewIds.extraRow, 18);
    sViewsWithIds.put(ViewIds.termsCheckBox, 19);
    sViewsWithIds.put(ViewIds.infoText, 20);
    sViewsWithIds.put(ViewIds.submitButton, 21);
    sViewsWithIds.put(ViewIds.resendRow, 22);
    sViewsWithIds.put(ViewIds.timerText, 23);
    sViewsWithIds.put(ViewIds.titleText, 24);
  }

  /**
   * This is slot 0 of the bindings array, the layout's root view.
   */
  public final ConstraintLayout rootConstraintLayout;

  /**
   * This is slot 5, and its visibility follows the view model's loading LiveData on each pass that
   * touches bit 0x8.
   */
  public final RelativeLayout containerLayout;

  /**
   * Runs when the confirm-password field's text changes and stores the current text in the view
   * model's confirm-password LiveData. It does nothing when the view model or that LiveData is
   * null, so edits made before setViewModel are not stored.
   */
  public InverseBindingListener confirmPasswordCallback =   new InverseBindingListener() {
    @Override
    public void onChange() {

      String confirmpasswordvalue = TextViewBindingAdapter.getTextString(edtConfirmPassword);

      RegisterViewModel ViewModel = viewModel;
      if ( ViewModel != null) {
        MutableLiveData<String> ConfirmPasswordValue = ViewModel.getConfirmPassword();
        if (ConfirmPasswordValue != null) {
          ConfirmPasswordValue.setValue(confirmpasswordvalue);
        }
      }
    }
  };

  /**
   * Works the same way for the name field, writing into getUsername's LiveData.
   */
  public InverseBindingListener usernameCallback =   new InverseBindingListener() {
    @Override
    public void onChange() {

      String usernamevalue = TextViewBindingAdapter.getTextString(edtName);

      RegisterViewModel ViewModel = viewModel;
      if ( ViewModel != null) {
        MutableLiveData<String> UsernameValue = ViewModel.getUsername();
        if (UsernameValue != null) {
          UsernameValue.setValue(usernamevalue);
        }
      }
    }
  };

  /**
   * Works the same way for the password field, writing into getPassword's LiveData.
   */
  public InverseBindingListener passwordCallback =   new InverseBindingListener() {
    @Override
    public void onChange() {

      String passwordvalue = TextViewBindingAdapter.getTextString(edtPassword);

      RegisterViewModel ViewModel = viewModel;
      if ( ViewModel != null) {
        MutableLiveData<String> PasswordValue = ViewModel.getPassword();
        if (PasswordValue != null) {
          PasswordValue.setValue(passwordvalue);
        }
      }
    }
  };

  /**
   * Works the same way for the phone field, writing into getPhone's LiveData.
   */
  public InverseBindingListener phoneCallback =   new InverseBindingListener() {
    @Override
    public void onChange() {

      String phonevalue = TextViewBindingAdapter.getTextString(edtPhoneNumber);

      RegisterViewModel ViewModel = viewModel;
      if ( ViewModel != null) {
        MutableLiveData<String> PhoneValue = ViewModel.getPhone();
        if (PhoneValue != null) {
          PhoneValue.setValue(phonevalue);
        }
      }
    }
  };

  // Bits 0x1-0x10 mark the observed LiveData fields, 0x20 the view model, 0x40 a full rebind.
  public long dirtyFlags = -1;

  /**
   * Builds the 25-slot bindings array (indices 0 to 24) from the inflated view and hands it to the
   * main constructor.
   */
  public AccountFormBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
  }

  public AccountFormBinding2(DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    // The 5 is the number of observed LiveData fields and matches localFieldId cases 0 to 4 in
    // onFieldChange. Each cast assumes that slot holds that view type, and throws
    // ClassCastException otherwise.
    super(bindingComponent, view, 5
        , (Button) bindings[21]
        , (AppCompatTextView) bindings[24]
        , (CheckBox) bindings[19]
        , (TextInputEditText) bindings[4]
        , (TextInputEditText) bindings[2]
        , (TextInputEditText) bindings[3]
        , (TextInputEditText) bindings[1]
        , (TextInputLayout) bindings[12]
        , (TextInputLayout) bindings[16]
        , (TextInputLayout) bindings[14]
        , (TextInputLayout) bindings[10]
        , (LinearLayout) bindings[8]
        , (AppCompatTextView) bindings[23]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[18]
        , (ConstraintLayout) bindings[22]
        , (ScrollView) bindings[7]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[20]
        , (TextView) bindings[17]
        , (TextView) bindings[13]
        , (TextView) bindings[15]
        , (TextView) bindings[11]
        );
    this.edtConfirmPassword.setTag("cynerix_hint_confirm_password");
    this.edtName.setTag("cynerix_hint_username");
    this.edtPassword.setTag("cynerix_hint_password");
    this.edtPhoneNumber.setTag("cynerix_hint_phone_number_create");
    // The root and the container have their tags cleared to null after mapping, while the edit
    // fields are given string tags just above.
    this.rootConstraintLayout = (ConstraintLayout) bindings[0];
    this.rootConstraintLayout.setTag(null);
    this.containerLayout = (RelativeLayout) bindings[5];
    this.containerLayout.setTag(null);
    // Links the root view back to this binding.
    setRootTag(view);
    // Replaces the -1 start value with the full-rebind bit 0x40 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including the -1 held before the constructor finishes.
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
        // Assigns instead of ORing because 0x40 passes every mask in executeBindings, which makes
        // the other bits redundant.
        dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.viewModel is accepted, and other ids return false so the caller knows the variable
    // is not part of this layout.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      // A value of another type throws ClassCastException here.
      setViewModel((RegisterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(RegisterViewModel ViewModel) {
    // 0x20 is in every per-field mask (0x61, 0x62, 0x64, 0x68 and 0x70), so a new view model
    // re-reads and re-registers all five LiveData fields on the next pass.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0 is
    // phone, 1 is username, 2 is password, 3 is the loading flag and 4 is confirm password.
    // Unknown ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangePhoneNumberValue((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeUsernameValue((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangePasswordValue((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeContainerVisible((MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeConfirmPasswordValue((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePhoneNumberValue(MutableLiveData<String> ViewModelPhoneNumberValue, int fieldId) {
    // Only a whole-value change (BR._all) sets bit 0x1, and a true result asks for a rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Works the same way, setting bit 0x2 for the username LiveData.
   */
  public final boolean onChangeUsernameValue(MutableLiveData<String> ViewModelUsernameValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Works the same way, setting bit 0x4 for the password LiveData.
   */
  public final boolean onChangePasswordValue(MutableLiveData<String> ViewModelPasswordValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Works the same way, setting bit 0x8 for the LiveData registered in slot 3, which is the
   * loading flag.
   */
  public final boolean onChangeContainerVisible(MutableLiveData<Boolean> ViewModelContainerVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Works the same way, setting bit 0x10 for the confirm-password LiveData.
   */
  public final boolean onChangeConfirmPasswordValue(MutableLiveData<String> ViewModelConfirmPasswordValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and zeroes the flags under the lock, so changes that arrive during this pass set
    // fresh bits and get their own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelContainerVisibleGetValue = 0;
    java.lang.String viewModelUsernameValueGetValue = null;
    java.lang.String viewModelConfirmPasswordValueGetValue = null;
    java.lang.String viewModelPasswordValueGetValue = null;
    java.lang.String viewModelPhoneNumberValueGetValue = null;
    RegisterViewModel ViewModel = viewModel;
    MutableLiveData<String> viewModelPhoneNumberValue = null;
    Boolean viewModelContainerVisibleGetValue1 = null;
    MutableLiveData<String> viewModelUsernameValue = null;
    MutableLiveData<String> viewModelConfirmPasswordValue = null;
    MutableLiveData<String> viewModelPasswordValue = null;
    MutableLiveData<Boolean> viewModelContainerVisible1 = null;
    boolean viewModelContainerVisibleGetValue2 = false;

    // 0x7f covers bits 0x1 through 0x40, so this block is skipped only when nothing is dirty.
    if (( dirtyFlags & 0x7fL) != 0) {


      // 0x61 combines phone 0x1, view model 0x20 and full rebind 0x40. For example, a username
      // change sets only 0x2, and since 0x2 & 0x61 is 0, the phone field is neither re-read nor
      // reset.
      if (( dirtyFlags & 0x61L) != 0) {

        if ( ViewModel != null) {
          viewModelPhoneNumberValue = ViewModel.getPhone();
        }
        // Registers slot 0 again even when the value is null, which moves the observer from any
        // old LiveData to the new one or drops it.
        updateLiveDataRegistration(0, viewModelPhoneNumberValue);


        // When the LiveData or its value is null, the text stays null and null is what gets passed
        // to setText.
        if (viewModelPhoneNumberValue != null) {
          viewModelPhoneNumberValueGetValue = viewModelPhoneNumberValue.getValue();
        }
      }
      if (( dirtyFlags & 0x62L) != 0) {

        if ( ViewModel != null) {
          viewModelUsernameValue = ViewModel.getUsername();
        }
        updateLiveDataRegistration(1, viewModelUsernameValue);


        if (viewModelUsernameValue != null) {
          viewModelUsernameValueGetValue = viewModelUsernameValue.getValue();
        }
      }
      if (( dirtyFlags & 0x64L) != 0) {

        if ( ViewModel != null) {
          viewModelPasswordValue = ViewModel.getPassword();
        }
        updateLiveDataRegistration(2, viewModelPasswordValue);


        if (viewModelPasswordValue != null) {
          viewModelPasswordValueGetValue = viewModelPasswordValue.getValue();
        }
      }
      if (( dirtyFlags & 0x68L) != 0) {

        if ( ViewModel != null) {
          // The container's visibility is driven by getLoading in slot 3.
          viewModelContainerVisible1 = ViewModel.getLoading();
        }
        updateLiveDataRegistration(3, viewModelContainerVisible1);


        if (viewModelContainerVisible1 != null) {
          viewModelContainerVisibleGetValue1 = viewModelContainerVisible1.getValue();
        }


        // safeUnbox turns a null Boolean into false. For example, loading true gives VISIBLE,
        // while false, a null value or a missing view model gives GONE.
        viewModelContainerVisibleGetValue2 = ViewDataBinding.safeUnbox(viewModelContainerVisibleGetValue1);
        if (( dirtyFlags & 0x68L) != 0) {
          if(viewModelContainerVisibleGetValue2) {
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x80L;
          }
        }


        viewModelContainerVisibleGetValue = ((viewModelContainerVisibleGetValue2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if (( dirtyFlags & 0x70L) != 0) {

        if ( ViewModel != null) {
          viewModelConfirmPasswordValue = ViewModel.getConfirmPassword();
        }
        updateLiveDataRegistration(4, viewModelConfirmPasswordValue);


        if (viewModelConfirmPasswordValue != null) {
          viewModelConfirmPasswordValueGetValue = viewModelConfirmPasswordValue.getValue();
        }
      }
    }
    // Views are written only after all values are read, and each write uses the same mask as its
    // read block, so a view changes only when its value was refreshed.
    if (( dirtyFlags & 0x70L) != 0) {

      TextViewBindingAdapter.setText(this.edtConfirmPassword, viewModelConfirmPasswordValueGetValue);
    }
    // Watchers are attached only on the full rebind the constructor requests. The null arguments
    // mean no before, on or after callbacks, only the inverse listener.
    if (( dirtyFlags & 0x40L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.edtConfirmPassword, null, null, null, confirmPasswordCallback);
      TextViewBindingAdapter.setTextWatcher(this.edtName, null, null, null, usernameCallback);
      TextViewBindingAdapter.setTextWatcher(this.edtPassword, null, null, null, passwordCallback);
      TextViewBindingAdapter.setTextWatcher(this.edtPhoneNumber, null, null, null, phoneCallback);
    }
    if (( dirtyFlags & 0x62L) != 0) {

      TextViewBindingAdapter.setText(this.edtName, viewModelUsernameValueGetValue);
    }
    if (( dirtyFlags & 0x64L) != 0) {

      TextViewBindingAdapter.setText(this.edtPassword, viewModelPasswordValueGetValue);
    }
    if (( dirtyFlags & 0x61L) != 0) {

      TextViewBindingAdapter.setText(this.edtPhoneNumber, viewModelPhoneNumberValueGetValue);
    }
    // 0x68 matches the read block for slot 3, so the default 0 visibility is never applied on its
    // own.
    if (( dirtyFlags & 0x68L) != 0) {

      this.containerLayout.setVisibility(viewModelContainerVisibleGetValue);
    }
  }
}
