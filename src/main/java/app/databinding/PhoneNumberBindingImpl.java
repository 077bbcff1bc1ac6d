/*
 * Binds a phone-entry screen to a view model. The loading LiveData sets the visibility of the
 * RelativeLayout at slot 2, and the phone LiveData is written into phoneInput and read back from
 * it. setModel and the LiveData observers set bits in dirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits and refreshes only the views whose mask
 * matches. The bits are 0x1 loading changed, 0x2 phone changed, 0x4 model replaced and 0x8 full
 * invalidation.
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
import accuracy.social.PhoneViewModel;

/**
 * Binds PhoneViewModel's loading and phone LiveData. Phone is two-way with phoneInput.
 */
public class PhoneNumberBindingImpl extends CynerixVerifyPhoneLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids fill slots 3 to 17. Slots 0 to 2 are views found by their layout tags, which is why
     * mapBindings is given 18.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.topLayout, 3);
        viewsWithIds.put(ViewIds.phoneNumberLayout, 4);
        viewsWithIds.put(ViewIds.phoneNumberTextInputLayout, 5);
        viewsWithIds.put(ViewIds.countryLayout, 6);
        viewsWithIds.put(ViewIds.tvCountryTitle, 7);
        viewsWithIds.put(ViewIds.ibPhoneNumberArrow, 8);
        viewsWithIds.put(ViewIds.dividerView, 9);
        viewsWithIds.put(ViewIds.tvCountryChoice, 10);
        viewsWithIds.put(ViewIds.tilPhoneNumberTitle, 11);
        viewsWithIds.put(ViewIds.ibPhoneNumberClear, 12);
        viewsWithIds.put(ViewIds.bPhoneTitle, 13);
        viewsWithIds.put(ViewIds.policyLayout, 14);
        viewsWithIds.put(ViewIds.bottomLayout, 15);
        viewsWithIds.put(ViewIds.bOk, 16);
        viewsWithIds.put(ViewIds.tvText, 17);
    }

    public final RelativeLayout rootRelative;

    /**
     * Bit set shared by setModel, the change handlers and executeBindings. The methods below touch
     * it only inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    public PhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding. mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    public PhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 loading, slot 1 phone. The casts must follow
        // CynerixVerifyPhoneLayoutBinding's parameter order.
        super(bindingComponent, root, 2,
                (android.widget.Button) bindings[14],
                (androidx.appcompat.widget.AppCompatTextView) bindings[17],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.google.android.material.textfield.TextInputEditText) bindings[1],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[12],
                (android.widget.LinearLayout) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[16],
                (android.view.View) bindings[8],
                (android.widget.LinearLayout) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[15],
                (com.google.android.material.textfield.TextInputLayout) bindings[11],
                (androidx.core.widget.NestedScrollView) bindings[3],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[13],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );

        this.constraint.setTag(null);
        // phoneInput receives a fixed string tag instead of null, unlike the other views whose
        // tags are cleared here.
        this.phoneInput.setTag("cynerix_hint_phone_number");
        this.rootRelative =  (android.widget.RelativeLayout) bindings[2];
        this.rootRelative.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x8 and schedules the first pass, which reads every value
        // and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 on its own matches the 0xd, 0xe and 0x8 tests in executeBindings, so every view
            // is refreshed.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The cast throws ClassCastException if an object that is not a PhoneViewModel is
            // passed under BR.model.
            setModel((PhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PhoneViewModel Model) {
        this.Model = Model;
        synchronized(this) {
            // 0x4 makes the next pass re-read loading and phone and re-register both observers,
            // but it does not attach the text watcher again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind. Ids other than 0 and 1 are ignored
        // and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((MutableLiveData) object, fieldId);
            case 1 :
                return onChangePhone((MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFlag(MutableLiveData<Boolean> FlagObject, int fieldId) {
        // Only a BR.all notification is handled, and it adds just 0x1. The next pass therefore
        // updates visibility but leaves phoneInput's text alone.
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhone(MutableLiveData<String> ModelPhoneObject, int fieldId) {
        // Adds only 0x2, so the next pass rewrites the text but not the visibility.
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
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
        PhoneViewModel Model = this.Model;
        int rootRelativeV = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> flagLive = null;
        java.lang.Boolean flagLiveLoadingGetValue = null;
        boolean flagLiveLoading = false;
        androidx.lifecycle.LiveData<java.lang.String> ModelPhone = null;
        java.lang.String etPhoneInputTextModelPhone = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd = 0x1|0x4|0x8: loading changed, model replaced, or full invalidation. For
                // example, setModel leaves 0x4, and 0x4 & 0xd = 0x4, so loading is re-read.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (Model != null) {
                            // read Model.loading
                            flagLive = Model.getLoading();
                        }
                        // This runs even when Model is null. Registering null under id 0 drops the
                        // observer on the previous loading LiveData.
                        updateLiveDataRegistration(0, flagLive);


                        // A null LiveData and a null value both become false through safeUnbox
                        // below, which gives GONE.
                        if (flagLive != null) {
                            // read Model.loading.getValue()
                            flagLiveLoadingGetValue = flagLive.getValue();
                        }


                        // read Model.loading.getValue()
                        flagLiveLoading = androidx.databinding.ViewDataBinding.safeUnbox(flagLiveLoadingGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(flagLiveLoading) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read Model.loading.getValue() ? View.VISIBLE : View.GONE
                        rootRelativeV = flagLiveLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // 0xe = 0x2|0x4|0x8: phone changed, model replaced, or full invalidation. A change
                // to loading alone (0x1) gives 0x1 & 0xe = 0 and skips this block.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (Model != null) {
                            // read Model.phone
                            ModelPhone = Model.getPhone();
                        }


                        // Id 1 routes later phone changes to onChangePhone through onFieldChange.
                        updateLiveDataRegistration(1, ModelPhone);


                        if (ModelPhone != null) {
                            // read Model.phone.getValue()
                            etPhoneInputTextModelPhone = ModelPhone.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a value that phoneCallback just stored does not rewrite the field.
            TextViewBindingAdapter.setText(this.phoneInput, etPhoneInputTextModelPhone);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on full invalidation. Because it follows setText, the first model
            // value is not sent back through phoneCallback.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same 0xd test as the read block, so a phone-only change leaves the
            // visibility as it was.
            this.rootRelative.setVisibility(rootRelativeV);
        }
    }

    /**
     * Writes phoneInput's text into the model's phone. Skipped while the model or phone is null.
     */
    public InverseBindingListener phoneCallback = new InverseBindingListener(){
        @Override
        public void onChange() {

                // The text watcher calls this after each edit. It runs on the text change itself,
                // outside executeBindings.
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);


                // Reads the model at call time, so the listener follows later setModel calls
                // without being attached again.
                PhoneViewModel Model = PhoneNumberBindingImpl.this.Model;

                boolean ModelJavaLangObjectNull = false;

                ModelJavaLangObjectNull = (Model) != (null);
                if (ModelJavaLangObjectNull) {

                        MutableLiveData<java.lang.String> ModelPhoneValue = Model.getPhone();

                        boolean ModelPhoneValueJavaLangObjectNull = false;

                        ModelPhoneValueJavaLangObjectNull = (ModelPhoneValue) != (null);
                        if (ModelPhoneValueJavaLangObjectNull) {

                                // setValue notifies the phone observer. onChangePhone then adds
                                // 0x2, and the following setText finds the text already equal.
                                ModelPhoneValue.setValue(callbackArg_0);
                        }
                }

        }
    };
}
