/*
 * Binds a form screen to a view model. The loading LiveData sets the visibility of the
 * RelativeLayout at slot 4, title is shown in messageText, and message is shown in inputText.
 * setModel and the three LiveData observers set bits in dirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits and refreshes only the views whose masks match.
 * The bits are 0x1 loading, 0x2 title, 0x4 message, 0x8 model replaced and 0x10 full invalidation,
 * while 0x20 and 0x40 are added only inside a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.BR;
import app.ViewIds;
import app.model3.CyneRixViewModel;

/**
 * Binds a CyneRixViewModel's loading, title and message LiveData to this layout. Title and message
 * are two-way: edits in messageText and inputText are written back into the model.
 */
public class UserInfoBinding extends ScreenBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids fill slots 5 to 27. Slots 0 to 4 are views found by their layout tags, so mapBindings is
     * sized 28.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.topLayout, 5);
        viewsWithIds.put(ViewIds.bConfirm, 6);
        viewsWithIds.put(ViewIds.viewDelimeter, 7);
        viewsWithIds.put(ViewIds.dialogContent, 8);
        viewsWithIds.put(ViewIds.tilEmail, 9);
        viewsWithIds.put(ViewIds.bgView, 10);
        viewsWithIds.put(ViewIds.tilBirthday, 11);
        viewsWithIds.put(ViewIds.birthdayLayout, 12);
        viewsWithIds.put(ViewIds.bBirthdayInput, 13);
        viewsWithIds.put(ViewIds.tvError, 14);
        viewsWithIds.put(ViewIds.emailLayout, 15);
        viewsWithIds.put(ViewIds.etEmailInput, 16);
        viewsWithIds.put(ViewIds.phoneLayout, 17);
        viewsWithIds.put(ViewIds.etPhoneInput, 18);
        viewsWithIds.put(ViewIds.bPhoneInput, 19);
        viewsWithIds.put(ViewIds.firstnameLayout, 20);
        viewsWithIds.put(ViewIds.etFirstNameInput, 21);
        viewsWithIds.put(ViewIds.lastnameLayout, 22);
        viewsWithIds.put(ViewIds.etLastnameInput, 23);
        viewsWithIds.put(ViewIds.parentalLayout, 24);
        viewsWithIds.put(ViewIds.sIsUnder18, 25);
        viewsWithIds.put(ViewIds.policyLayout, 26);
        viewsWithIds.put(ViewIds.btnPolicy, 27);
    }

    /**
     * Slot 4 view whose visibility follows loading.
     */
    public final RelativeLayout relativeRoot;
    /**
     * Slot 0 view, which the superclass constructor does not receive. Only its tag is touched
     * here.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;

    /**
     * Bit set shared by setModel, the change handlers and executeBindings. The methods below touch
     * it only inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding. mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 gives the observer ids used in executeBindings: 0 for loading, 1 for
        // title and 2 for message. The casts follow the superclass parameter order, not slot
        // order.
        super(bindingComponent, root, 3,
                (android.widget.Button) bindings[18],
                (android.widget.Button) bindings[26],
                (android.widget.Button) bindings[27],
                (android.widget.TextView) bindings[3],
                (com.google.android.material.textfield.TextInputEditText) bindings[2],
                (android.widget.ImageView) bindings[14],
                (android.widget.ImageView) bindings[22],
                (android.widget.ImageView) bindings[16],
                (android.widget.ImageView) bindings[25],
                (com.google.android.material.textfield.TextInputLayout) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.LinearLayout) bindings[15],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[19],
                (android.widget.LinearLayout) bindings[23],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.ListView) bindings[24],
                (android.widget.RelativeLayout) bindings[13],
                (android.widget.RelativeLayout) bindings[20],
                (android.widget.ScrollView) bindings[5],
                (android.widget.TextView) bindings[21],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (android.widget.TextView) bindings[11],
                (android.widget.LinearLayout) bindings[1]
        );

        // These two fields receive fixed string tags rather than null. The other views below have
        // their tags cleared.
        this.messageText.setTag("cynerix_hint_birthday");
        this.inputText.setTag("cynerix_hint_email");
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraint.setTag(null);
        this.relativeRoot =  (android.widget.RelativeLayout) bindings[4];
        this.relativeRoot.setTag(null);
        this.contentContainer.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 belongs to the 0x19, 0x1a and 0x1c masks and also gates the text watchers, so
            // the first pass refreshes every view and attaches both listeners.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under
            // BR.model.
            setModel((CyneRixViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(CyneRixViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // 0x8 makes the next pass re-read all three LiveData and re-register their observers.
            // The watchers are not attached again, because the listeners read viewModel when they
            // run.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the registration ids. By those ids, onChangeBirthday serves title
        // and onChangeEmail serves message, whatever their names say.
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeBirthday((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeEmail((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFlag(MutableLiveData<Boolean> FlagObject, int fieldId) {
        // Only a BR.all notification is handled. Any other field id returns false, so no rebind is
        // requested.
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBirthday(MutableLiveData<String> BirthdayObject, int fieldId) {
        // Adds 0x2, which matches only the 0x1a mask, so the next pass rewrites messageText and
        // nothing else.
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmail(MutableLiveData<String> EmailObject, int fieldId) {
        // Adds 0x4, which matches only the 0x1c mask, so the next pass rewrites inputText and
        // nothing else.
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. Changes that arrive during the pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageTextLive = null;
        androidx.lifecycle.LiveData<java.lang.String> messageLive = null;
        CyneRixViewModel viewModel = this.viewModel;
        int contentContainerV = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> flagLive = null;
        java.lang.String inputTextLive = null;
        androidx.lifecycle.LiveData<java.lang.String> inputLive = null;
        boolean flagLiveLoading = false;
        java.lang.Boolean flagLiveLoadingGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x19 = 0x1|0x8|0x10. For example, a loading change leaves 0x1. Since 0x1 & 0x1a
                // and 0x1 & 0x1c are both 0, only this block and the visibility write run.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loading
                            flagLive = viewModel.getLoading();
                        }
                        // This runs even when viewModel is null. Registering null under id 0 drops
                        // the observer on the previous loading LiveData.
                        updateLiveDataRegistration(0, flagLive);


                        // A null LiveData and a null value both become false through safeUnbox
                        // below, which gives GONE.
                        if (flagLive != null) {
                            // read viewModel.loading.getValue()
                            flagLiveLoadingGetValue = flagLive.getValue();
                        }


                        // read viewModel.loading.getValue()
                        flagLiveLoading = androidx.databinding.ViewDataBinding.safeUnbox(flagLiveLoadingGetValue);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(flagLiveLoading) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                        contentContainerV = flagLiveLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // 0x1a = 0x2|0x8|0x10: title changed, model replaced, or full invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.title
                            messageLive = viewModel.getTitle();
                        }


                        // Id 1 routes later title changes to onChangeBirthday.
                        updateLiveDataRegistration(1, messageLive);


                        if (messageLive != null) {
                            // read viewModel.title.getValue()
                            messageTextLive = messageLive.getValue();
                        }
                }
                // 0x1c = 0x4|0x8|0x10: message changed, model replaced, or full invalidation.
                if ((dirtyFlags & 0x1cL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.message
                            inputLive = viewModel.getMessage();
                        }


                        // Id 2 routes later message changes to onChangeEmail.
                        updateLiveDataRegistration(2, inputLive);


                        if (inputLive != null) {
                            // read viewModel.message.getValue()
                            inputTextLive = inputLive.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a value that birthdayCallback just stored does not rewrite the field.
            TextViewBindingAdapter.setText(this.messageText, messageTextLive);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Both listeners are attached only on full invalidation (0x10). They look up viewModel
            // each time they fire, so a later model swap needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.messageText, null, null, null, birthdayCallback);
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, emailCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.inputText, inputTextLive);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same 0x19 test as the loading block, so a change to title or message alone
            // leaves the visibility as it was.
            this.relativeRoot.setVisibility(contentContainerV);
        }
    }

    /**
     * Copies messageText's text into the model's title after each edit. It does nothing when the
     * model or title is null.
     */
    public InverseBindingListener birthdayCallback = new InverseBindingListener(){
        @Override
        public void onChange() {

                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(messageText);


                CyneRixViewModel viewModel = UserInfoBinding.this.viewModel;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        MutableLiveData<java.lang.String> messageValue = viewModel.getTitle();

                        boolean messageValueJavaLangObjectNull = false;

                        messageValueJavaLangObjectNull = (messageValue) != (null);
                        if (messageValueJavaLangObjectNull) {

                                // setValue notifies the title observer. onChangeBirthday then adds
                                // 0x2, and the following setText finds messageText already equal.
                                messageValue.setValue(callbackArg_0);
                        }
                }

        }
    };
    /**
     * Copies inputText's text into the model's message in the same way. The null checks on the
     * model and on message guard it.
     */
    public InverseBindingListener emailCallback = new InverseBindingListener(){
        @Override
        public void onChange() {

                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputText);


                CyneRixViewModel viewModel = UserInfoBinding.this.viewModel;

                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        MutableLiveData<java.lang.String> messageValue = viewModel.getMessage();

                        boolean messageValueJavaLangObjectNull = false;

                        messageValueJavaLangObjectNull = (messageValue) != (null);
                        if (messageValueJavaLangObjectNull) {

                                // setValue notifies the message observer. onChangeEmail then adds
                                // 0x4, and the next pass finds inputText already equal.
                                messageValue.setValue(callbackArg_0);
                        }
                }

        }
    };
}
