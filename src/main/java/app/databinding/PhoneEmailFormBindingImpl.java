/*
 * Keeps a text field and a loading indicator in step with a MessageViewModel. setViewModel,
 * invalidateAll and the two LiveData change callbacks each set a bit in dirtyFlags, after which a
 * rebind is requested. executeBindings then takes and clears the flags under the lock and updates
 * only the views whose bits are set. The loading LiveData drives the RelativeLayout's visibility,
 * the message LiveData fills the text field, and the inverse listener pushes what the user types
 * back into that same message LiveData, giving two-way binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.sdk.core.BindingVariables;
import app.sdk.core.ViewIds;
import app.ui.message.MessageViewModel;

public class PhoneEmailFormBindingImpl extends PhoneEmailFormBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes =null;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 4 to 8 hold views found by id; slots 0 to 3 come from the layout's own binding tags,
    // so mapBindings fills 9 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.errorText, 4);
    sViewsWithIds.put(ViewIds.inputLayout, 5);
    sViewsWithIds.put(ViewIds.signupLink, 6);
    sViewsWithIds.put(ViewIds.clearAction, 7);
    sViewsWithIds.put(ViewIds.messageText, 8);
  }
    // Writes the edited text back into viewModel.message
    public InverseBindingListener inputInverseBindingListener = new InverseBindingListener() {
      @Override
      public void onChange() {
        // Reads the field's current text; if the view model or its message LiveData is null, the
        // edit is dropped instead of being stored.
        String messageViewModelMessageGetValue = TextViewBindingAdapter.getTextString(inputField);
        MessageViewModel messageViewModel = viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> messageViewModelMessage = null;
        // messageViewModel != null
        boolean messageViewModelJavaLangObjectNull = false;
        // messageViewModel.message != null
        boolean messageViewModelMessageJavaLangObjectNull = false;

        messageViewModelJavaLangObjectNull = (messageViewModel) != (null);
        if (messageViewModelJavaLangObjectNull) {

          messageViewModelMessage = messageViewModel.getMessage();

          messageViewModelMessageJavaLangObjectNull = (messageViewModelMessage) != (null);
          if (messageViewModelMessageJavaLangObjectNull) {

            // Setting the LiveData fires the slot-1 callback, which marks bit 0x2 and rebinds the
            // text; setText leaves unchanged text alone, so the write-back does not loop.
            messageViewModelMessage.setValue(((java.lang.String) (messageViewModelMessageGetValue)));
          }
        }
      }
    };
    public final android.widget.RelativeLayout visibilityLayout;
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

  public PhoneEmailFormBindingImpl(DataBindingComponent dParent,
            View root) {
        this(dParent, root, ViewDataBinding.mapBindings(dParent, root, 9, sIncludes, sViewsWithIds
                ));
    }

    public PhoneEmailFormBindingImpl(DataBindingComponent dParent, View root, Object[] bindings) {
        // 2 observable slots: 0 is the loading LiveData and 1 the message LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings.
        super(dParent, root, 2
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.inputField.setTag("cynerix_hint_phone_email_username");
        this.containerLayout.setTag(null);
        this.constraintRoot =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.visibilityLayout =  (android.widget.RelativeLayout) bindings[3];
        this.visibilityLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit; it falls inside both masks 0xd and 0xe and is the only bit
        // that reinstalls the text watcher.
        dirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is the view-model bit; it is part of both 0xd and 0xe, so a new model rereads
            // loading and message but does not reinstall the watcher.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for loading, 1 for
        // message (handled by onHintChanged); returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading, int fieldId) {
        // Only the whole-object change id counts; any other fieldId is ignored, and false means no
        // rebind.
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> messageViewModelHint, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that lands during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGetValue = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        java.lang.String messageViewModelMessageGetValue = null;
        boolean viewModelLoadingGetValueViewModelLoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        MessageViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> messageViewModelMessage = null;
        int dirtyFlagsViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // Loading path, mask 0xd = 0x1 | 0x4 | 0x8. Example: if only the loading LiveData
                // changed, the flags are 0x1, so this block runs while the 0xe block is skipped
                // and the text is not rewritten.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        // Registering slot 0 with the current LiveData replaces any earlier one;
                        // passing null clears the slot's observation.
                        updateLiveDataRegistration(0, viewModelLoading);


                        // safeUnbox turns a null value into false, so a missing model, LiveData or
                        // value hides the layout with GONE.
                        if (viewModelLoading != null) {
                            // read viewModel.loading.getValue()
                            viewModelLoadingGetValue = viewModelLoading.getValue();
                        }
                        // read safeUnbox(viewModel.loading.getValue())
                        viewModelLoadingGetValueViewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLoadingGetValueViewModelLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValueViewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Message path, mask 0xe = 0x2 | 0x4 | 0x8; slot 1 is registered here, so edits
                // from the user and updates from the model both arrive as bit 0x2.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.message
                            messageViewModelMessage = viewModel.getMessage();
                        }
                        updateLiveDataRegistration(1, messageViewModelMessage);


                        if (messageViewModelMessage != null) {
                            // read viewModel.message.getValue()
                            messageViewModelMessageGetValue = messageViewModelMessage.getValue();
                        }
                }
            dirtyFlagsViewVISIBLEViewGONE = viewModelLoadingViewVISIBLEViewGONE;
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.inputField, messageViewModelMessageGetValue);
        }
        // Installed only on a full refresh, so the watcher is attached once per invalidateAll and
        // not on every text update.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null,
                null, inputInverseBindingListener);
        }
        // Example: right after invalidateAll the flags are 0x8, so the loading path ran and, with
        // no model set, this writes GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.visibilityLayout.setVisibility(dirtyFlagsViewVISIBLEViewGONE);
        }
    }
}
