/*
 * Binds the account form to a ChangePasswordViewModel in both directions. LiveData values flow
 * into emailInput and passwordInput, text edits flow back through two InverseBindingListeners, and
 * the model's loading LiveData shows or hides statusLayout. setViewModel, invalidateAll and the
 * onChange handlers set bits in dirtyFlags, and requestRebind schedules a pass. executeBindings
 * then takes and clears the bits, re-registers LiveData slots 0 to 2 and updates only the views
 * whose bits are set. The LiveData slots deliver updates only once a lifecycle owner has been set
 * on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.BindingVariables;
import app.ViewIds;
import app.account.password.ChangePasswordViewModel;

public class AccountFormBindingImpl extends AccountFormBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 4 to 17 of the bindings array. Slots 0 to 3 (the root, the two inputs
   * and statusLayout) are not listed here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.footerLayout, 4);
    sViewsWithIds.put(ViewIds.formContainer, 5);
    sViewsWithIds.put(ViewIds.captionText, 6);
    sViewsWithIds.put(ViewIds.passwordLayout, 7);
    sViewsWithIds.put(ViewIds.helperText, 8);
    sViewsWithIds.put(ViewIds.emailLayout, 9);
    sViewsWithIds.put(ViewIds.errorText, 10);
    sViewsWithIds.put(ViewIds.headerContainer, 11);
    sViewsWithIds.put(ViewIds.rememberCheckBox, 12);
    sViewsWithIds.put(ViewIds.labelText, 13);
    sViewsWithIds.put(ViewIds.submitButton, 14);
    sViewsWithIds.put(ViewIds.headerRow, 15);
    sViewsWithIds.put(ViewIds.subtitleText, 16);
    sViewsWithIds.put(ViewIds.titleText, 17);
  }

  public final LinearLayout statusLayout;

  /**
   * Called on each text change in emailInput, and copies the field's text into
   * viewModel.getConfirmPassword(). With no view model or a null LiveData, the edit is not stored
   * anywhere.
   */
  public InverseBindingListener emailListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getConfirmPassword()
      //         is viewModelGetConfirmPasswordGetValue
      String viewModelGetConfirmPasswordGetValue = TextViewBindingAdapter.getTextString(emailInput);
      // viewModel
      ChangePasswordViewModel viewModel = AccountFormBindingImpl.this.viewModel;
      // viewModel.getConfirmPassword()
      MutableLiveData<String> viewModelConfirmPassword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getConfirmPassword() != null
      boolean viewModelGetConfirmPasswordJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelConfirmPassword = viewModel.getConfirmPassword();

        viewModelGetConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
        if (viewModelGetConfirmPasswordJavaLangObjectNull) {

          // setValue fires the slot 1 observer, which sets bit 0x2 and schedules a pass that hands
          // the same text back to TextViewBindingAdapter.setText. That call leaves the field alone
          // when the text is unchanged.
          viewModelConfirmPassword.setValue(((String) (viewModelGetConfirmPasswordGetValue)));
        }
      }
    }
  };
  /**
   * Works like emailListener but for passwordInput, feeding viewModel.getPassword(); the resulting
   * slot 2 change sets bit 0x4.
   */
  public InverseBindingListener passwordListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getPassword()
      //         is viewModelGetPasswordGetValue
      String viewModelGetPasswordGetValue = TextViewBindingAdapter.getTextString(passwordInput);
      // viewModel
      ChangePasswordViewModel viewModel = AccountFormBindingImpl.this.viewModel;
      // viewModel.getPassword()
      MutableLiveData<String> viewModelPassword = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getPassword() != null
      boolean viewModelGetPasswordJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelPassword = viewModel.getPassword();

        viewModelGetPasswordJavaLangObjectNull = (viewModelPassword) != (null);
        if (viewModelGetPasswordJavaLangObjectNull) {

          viewModelPassword.setValue(((String) (viewModelGetPasswordGetValue)));
        }
      }
    }
  };

  /**
   * Pending-work bits: 0x1 means the loading LiveData changed, 0x2 the confirm-password LiveData,
   * 0x4 the password LiveData, 0x8 a replaced view model and 0x10 a full rebind. The field starts
   * at -1, but the constructor's invalidateAll overwrites it with 0x10.
   */
  public long dirtyFlags = -1;

  public AccountFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public AccountFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots (0 loading, 1 confirm password, 2 password). emailInput
    // takes array slot 2 and passwordInput slot 1. buttonRow takes slot 4, which sViewsWithIds
    // ties to ViewIds.footerLayout.
    super(bindingComponent, root, 3,

        (Button) bindings[14],
        (AppCompatTextView) bindings[17],
        (CheckBox) bindings[12],
        (ConstraintLayout) bindings[0]
        ,(TextInputEditText) bindings[2]
        ,(TextInputEditText) bindings[1]
        ,(TextInputLayout) bindings[9]
        ,(TextInputLayout) bindings[7]
        ,(LinearLayout) bindings[5]
        ,(AppCompatTextView) bindings[16]
        ,(LinearLayout) bindings[4]
        ,(LinearLayout) bindings[11]
        ,(ConstraintLayout) bindings[15]
        ,(AppCompatTextView) bindings[6]
        ,(AppCompatTextView) bindings[13]
        ,(TextView) bindings[10]
        ,(TextView) bindings[8]
        );
    // Resets the tags on the views located outside sViewsWithIds, then links this binding to root
    // before the first pass is scheduled.
    this.rootLayout.setTag(null);
    this.emailInput.setTag(null);
    this.passwordInput.setTag(null);
    this.statusLayout = (LinearLayout) bindings[3];
    this.statusLayout.setTag(null);
    setRootTag(root);
    // The first full pass also attaches the two text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier bits are replaced by 0x10, and every mask in
      // executeBindings includes that bit.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BindingVariables.viewModel is handled; any other id returns false and changes nothing.
    // A value of another type fails the cast.
    if (BindingVariables.viewModel == variableId) {
      setViewModel((ChangePasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ChangePasswordViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new model refreshes visibility and both
      // fields and moves all three LiveData registrations onto it.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings; an
    // unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVisibilityFlag((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeEmail((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangePassword((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVisibilityFlag(MutableLiveData<Boolean> viewModelVisibilityFlag, int fieldId) {
    // Only BindingVariables._all marks bit 0x1, and returning true makes ViewDataBinding schedule
    // a rebind. Other field ids return false.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 handler. Bit 0x2 passes only the 0x1a tests, so only emailInput's text is rewritten.
   */
  public final boolean onChangeEmail(MutableLiveData<String> viewModelConfirmPassword, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 handler. Bit 0x4 passes only the 0x1c tests, so only passwordInput's text is rewritten.
   */
  public final boolean onChangePassword(MutableLiveData<String> viewModelPassword, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

        // viewModel.getVisibilityFlag()
        LiveData<Boolean> viewModelVisibilityFlag = null;
        // viewModel.Boolean safeUnbox
        boolean viewModelBooleanSafeUnbox = false;
        // viewModel
        ChangePasswordViewModel viewModel = this.viewModel;
        // viewModel.getVisibilityFlag().getValue()
        java.lang.Boolean viewModelGetVisibilityFlag = null;
        // viewModel.getConfirmPassword()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        // viewModel.getPassword()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        // viewModel.getConfirmPassword().getValue()
        java.lang.String viewModelConfirmPasswordGetValue = null;
        // View.GONE
        int ViewGONE = 0x8;
        // viewModel.Boolean safeUnbox ? View.VISIBLE : View.GONE
        int viewModelGetVisibilityFlagViewINVISIBLEViewViewGONE = 0;
        // viewModel.getPassword().getValue()
        java.lang.String viewModelPasswordGetValue = null;

    // Each block below checks its own mask. For example, flags of 0x4 skip the 0x19 and 0x1a reads
    // and leave those locals at their defaults, which is harmless because the matching view writes
    // test the same masks.
    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVisibilityFlag()
                    viewModelVisibilityFlag = viewModel.getLoading();
                }
                // Points slot 0 at the current loading LiveData, or stops observing when it is
                // null, so a replaced model no longer drives this binding.
                updateLiveDataRegistration(0, viewModelVisibilityFlag);


                if (viewModelVisibilityFlag != null) {
                    // read viewModel.getVisibilityFlag().getValue()
                    viewModelGetVisibilityFlag = viewModelVisibilityFlag.getValue();
                }
            // read ViewModelGetVisibilityFlag.Boolean.safeUnbox(viewModel.getVisibilityFlag().getValue())
            viewModelBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetVisibilityFlag);
            // safeUnbox turns a null value into false, whether it comes from no model, no LiveData
            // or no value yet, so statusLayout stays GONE until loading is true.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelBooleanSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        // read ViewModelBooleanSafeUnbox ? View.VISIBLE : View.GONE
        viewModelGetVisibilityFlagViewINVISIBLEViewViewGONE = ((viewModelBooleanSafeUnbox) ? (android.view.View.VISIBLE) : (ViewGONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getConfirmPassword()
                    viewModelConfirmPassword = viewModel.getConfirmPassword();
                }
                updateLiveDataRegistration(1, viewModelConfirmPassword);


                if (viewModelConfirmPassword != null) {
                    // read viewModel.getConfirmPassword().getValue()
                    viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.getPassword().getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // With no model or LiveData the value is null, which empties the field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelConfirmPasswordGetValue);
    }
    // Watchers are attached only on bit 0x10, that is after the constructor or a later
    // invalidateAll, and not on each value change.
    if ((dirtyFlags & 0x10L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailListener);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Example: the loading LiveData set to true gives bit 0x1, which passes 0x19, so
        // statusLayout becomes VISIBLE. Set to false or null, it becomes GONE.
        this.statusLayout.setVisibility(viewModelGetVisibilityFlagViewINVISIBLEViewViewGONE);
    }
  }
}
