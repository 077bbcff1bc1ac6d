/*
 * Binds a layout to a RecoveryViewModel so that the model's loading LiveData shows or hides
 * contentLayout. dirtyFlags collects pending work: 0x1 means loading changed, 0x2 a model was set
 * and 0x4 a full rebind. These bits come from the onChange handler, setViewModel and
 * invalidateAll, and requestRebind schedules executeBindings. executeBindings takes and clears the
 * bits, re-registers slot 0 and sets the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.BindingVariables;
import app.ViewIds;
import app.base.BaseViewModel;
import cynerix.ui.recovery.RecoveryViewModel;

public class RadioChoiceBindingImpl extends CynerixLayoutRecoveryBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Fills slots 2 to 12. Slots 0 and 1, rootLayout and contentLayout, are not listed.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.mainLayout, 2);
    sViewsWithIds.put(ViewIds.footerLayout, 3);
    sViewsWithIds.put(ViewIds.headerLayout, 4);
    sViewsWithIds.put(ViewIds.messageText, 5);
    sViewsWithIds.put(ViewIds.optionGroup, 6);
    sViewsWithIds.put(ViewIds.optionTwo, 7);
    sViewsWithIds.put(ViewIds.optionOne, 8);
    sViewsWithIds.put(ViewIds.submitButton, 9);
    sViewsWithIds.put(ViewIds.headerRow, 10);
    sViewsWithIds.put(ViewIds.subtitleText, 11);
    sViewsWithIds.put(ViewIds.titleText, 12);
  }

  public final ConstraintLayout rootLayout;

  public final RelativeLayout contentLayout;

  /**
   * Stays -1 only until the constructor's invalidateAll replaces it with 0x4.
   */
  public long dirtyFlags = -1;

  public RadioChoiceBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 is the size of the bindings array, slots 0 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public RadioChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the single LiveData slot, used for loading. The other views go to the superclass
    // constructor in its parameter order.
    super(bindingComponent, root, 1,

        (Button) bindings[9],
        (AppCompatTextView) bindings[12],
        (AppCompatTextView) bindings[11],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[3],
        (ConstraintLayout) bindings[10],
        (RadioButton) bindings[8],
        (RadioButton) bindings[7],
        (RadioGroup) bindings[6],
        (AppCompatTextView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Resets the tags of the two views kept here, then links root to this binding before the first
    // full pass.
    this.rootLayout.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x4 lies inside the 0x7 mask, so the first pass sets the
      // visibility.
      dirtyFlags = 0x4L;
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
    // Only BindingVariables.viewModel is accepted; other ids return false. The value must be a
    // RecoveryViewModel, or the cast fails.
    if (BindingVariables.viewModel == variableId) {
      setViewModel((RecoveryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(RecoveryViewModel viewModel) {
    // The viewModel field is declared in the superclass, and executeBindings reads it back as a
    // BaseViewModel.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVisibilityFlag((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVisibilityFlag(MutableLiveData<Boolean> viewModelVisibilityFlag, int fieldId) {
    // Only BindingVariables._all marks bit 0x1, and returning true makes ViewDataBinding schedule
    // a rebind.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means bits set during this pass start a new one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

        // viewModel.Boolean safeUnbox
        boolean viewModelBooleanSafeUnbox = false;
        // viewModel.getLoading()
        LiveData<Boolean> viewModelVisibilityFlag = null;
        // viewModel
        BaseViewModel viewModel = this.viewModel;
        // viewModel.getLoading().getValue()
        java.lang.Boolean viewModelGetVisibilityFlag = null;
        // viewModel.Boolean safeUnbox ? View.VISIBLE : View.GONE
        int viewModelBooleanSafeUnboxViewViewVISIBLEViewViewGONE = 0;

    // Every bit lies inside 0x7, so any pending work reruns the whole read. It fetches
    // getLoading(), moves slot 0 onto it or drops it when null, then unboxes its value.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelVisibilityFlag = viewModel.getLoading();
                }
                // Slot 0 receives updates only after a lifecycle owner has been set on the
                // binding.
                updateLiveDataRegistration(0, viewModelVisibilityFlag);


                if (viewModelVisibilityFlag != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelGetVisibilityFlag = viewModelVisibilityFlag.getValue();
                }
            // read ViewModelGetVisibilityFlag.Boolean.safeUnbox(viewModel.getLoading().getValue())
            viewModelBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetVisibilityFlag);
            // safeUnbox maps null to false, so having no model, no LiveData or no value yet gives
            // GONE.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBooleanSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // read ViewModelBooleanSafeUnbox ? View.VISIBLE : View.GONE
        viewModelBooleanSafeUnboxViewViewVISIBLEViewViewGONE = ((viewModelBooleanSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Example: setViewModel with loading true leaves flags at 0x2. Since 0x2 & 0x7 is nonzero,
        // contentLayout becomes VISIBLE.
        this.contentLayout.setVisibility(viewModelBooleanSafeUnboxViewViewVISIBLEViewViewGONE);
    }
  }
}
