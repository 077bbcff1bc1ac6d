/*
 * Binds a layout to a LoginViewModel: the loading LiveData drives panelLayout's visibility, the
 * userName LiveData fills txtAccount, and text typed into txtAccount flows back into userName
 * through titleUpdater. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, then updates
 * only the views whose inputs are marked. The constructor maps the layout's views into a 22-slot
 * array, passes them to the superclass and marks everything dirty, so the first pass binds every
 * view.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.client.core.BindingVariables;
import app.client.core.ViewIds;

/**
 * mDirtyFlags bits are 0x1 for a loading LiveData change, 0x2 for a userName LiveData change, 0x4
 * for a new viewModel and 0x8 for a full invalidation. 0x10 and 0x20 are set only in
 * executeBindings' local copy, to record which visibility branch was taken.
 */
@SuppressLint("RestrictedApi")
public class DetailBindingImpl extends ScreenBinding2 {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 3..21 of the bindings array. Slots 0..2 are the tagged views:
        // root, panelLayout and txtAccount. Each number here must match the index cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.headerLayout, 3);
        sViewsWithIds.put(ViewIds.headerStartIcon, 4);
        sViewsWithIds.put(ViewIds.headerTitle, 5);
        sViewsWithIds.put(ViewIds.headerEndIcon, 6);
        sViewsWithIds.put(ViewIds.headerDivider, 7);
        sViewsWithIds.put(ViewIds.scrollView, 8);
        sViewsWithIds.put(ViewIds.container, 9);
        sViewsWithIds.put(ViewIds.linearContent, 10);
        sViewsWithIds.put(ViewIds.headlineText, 11);
        sViewsWithIds.put(ViewIds.bodyText, 12);
        sViewsWithIds.put(ViewIds.actionButton, 13);
        sViewsWithIds.put(ViewIds.actionHint, 14);
        sViewsWithIds.put(ViewIds.rowLayout, 15);
        sViewsWithIds.put(ViewIds.rowIcon, 16);
        sViewsWithIds.put(ViewIds.rowText, 17);
        sViewsWithIds.put(ViewIds.rowEndIcon, 18);
        sViewsWithIds.put(ViewIds.footerLayout, 19);
        sViewsWithIds.put(ViewIds.footerText, 20);
        sViewsWithIds.put(ViewIds.footerNote, 21);
    }

    public DetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slots 0..21, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, sViewsWithIds));
    }

    public DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, ids 0 and 1, used by
        // updateLiveDataRegistration and onFieldChange. Each cast must match the type of the view
        // at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (android.widget.EditText) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
        );
        // Clears the tags that mapBindings used to find these views, so the tags don't remain on
        // the views.
        this.bottomLayout.setTag(null);
        this.panelLayout.setTag(null);
        this.txtAccount.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so this replaces the -1 initial value of
        // mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x8 alone already selects every branch in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((app.login.ui.LoginViewModel) variable);
        } else {
            // Returning false tells the caller that this id is not a variable of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.login.ui.LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 makes both LiveData fields be read and registered again, so the observers move
            // to the new model's LiveData. 0x8 is not set, so the text watcher is not reinstalled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for loading, 1 for
        // userName.
        switch (localFieldId) {
            case 0:
                return onVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onVisibleChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        // A LiveData change arrives with fieldId _all. Any other id returns false, so no bit is
        // set.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewGroupVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGetValue = null;
        MutableLiveData<Boolean> loading = null;
        app.login.ui.LoginViewModel viewModel = this.viewModel;
        boolean visibility = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. For example, a change to userName alone (0x2) gives 0x2 & 0xd =
            // 0, so loading is neither read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        loading = viewModel.getLoading();
                    }
                    // Passing null drops any earlier observer on slot 0, for example when
                    // viewModel becomes null.
                    updateLiveDataRegistration(0, loading);


                // safeUnbox turns null into false, so a missing viewModel, a missing loading
                // LiveData or a null value all give GONE.
                visibility = safeUnbox(loading != null ? loading.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(visibility) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewGroupVISIBLEViewGONE = ((safeUnbox(visibility)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2|0x4|0x8, the inputs that affect the userName text.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelTitle = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                // If viewModel or userName is null, the text value stays null.
                if (viewModelTitle != null) {
                    // read viewModel.userName.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }
        // This guard matters: when loading is not dirty the local stays 0, which equals
        // View.VISIBLE, and applying it would show the panel by mistake.
        if ((dirtyFlags & 0xdL) != 0) {

            this.panelLayout.setVisibility(viewModelLoadingViewGroupVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0xeL) != 0) {
                // TextViewBindingAdapter.setText skips the update when the text is unchanged. This
                // stops the loop where typing calls titleUpdater, which sets userName, which sets
                // 0x2 and rebinds with the same text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAccount, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // The watcher is installed only on a full invalidation (0x8), such as from the
                // constructor, so setting a new viewModel does not add it again.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtAccount, null, null, null, titleUpdater);
        }
    }
    /**
     * Reverse direction of the two-way binding: text typed into txtAccount is written to
     * viewModel.userName.
     */
    public InverseBindingListener titleUpdater = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.getValue()
            //         is viewModel.userName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(txtAccount);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName != null
            boolean viewModelTitleJavaLangObjectNull = false;
            // viewModel
            app.login.ui.LoginViewModel viewModel = DetailBindingImpl.this.viewModel;
            // viewModel.userName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;


            // Typed text is dropped when there is no viewModel.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTitle = viewModel.getUserName();

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {




                    // Setting the value fires the userName observer, which marks 0x2 and leads to
                    // the rebind that setText then treats as unchanged.
                    viewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
}
