/*
 * Binds the login screen layout to typed view fields and drives two of them from a
 * LoginViewModel's showLoading flag. The buttons container gets the negated value and the loading
 * indicator gets the value itself. Setting the view model marks a dirty bit and requests a rebind.
 * Changes to the observed ObservableBoolean arrive through onFieldChange, which marks another bit.
 * executeBindings reads and clears the bits, moves the listener to the current showLoading object
 * and pushes both values to the views.
 */
package io.vina.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.vina.R;
import io.vina.screen.login.LoginViewModel;

public class ScreenLoginBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only four views are found by id. Slots 1 and 2, buttonsLayout and loginLoading, are the
        // views with bound values, and they are located through their binding tags instead. With
        // the root in slot 0 that makes seven slots.
        sViewsWithIds.put(R.id.buttonsRoot, 3);
        sViewsWithIds.put(R.id.loginButton, 4);
        sViewsWithIds.put(R.id.noFacebookButton, 5);
        sViewsWithIds.put(R.id.loginImagePagerContainer, 6);
    }
    
    // views
    @NonNull
    public final android.widget.LinearLayout buttonsLayout;
    @NonNull
    public final android.widget.FrameLayout buttonsRoot;
    @NonNull
    public final android.widget.ImageButton loginButton;
    @NonNull
    public final android.widget.FrameLayout loginImagePagerContainer;
    @NonNull
    public final android.widget.ProgressBar loginLoading;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.Button noFacebookButton;
    // variables
    @Nullable
    private LoginViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ScreenLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field: local field 0, the view model's showLoading.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonsLayout = (android.widget.LinearLayout) bindings[1];
        // The binding tag has served its purpose once the view is in its slot, so it is cleared;
        // loginLoading and the root get the same treatment.
        this.buttonsLayout.setTag(null);
        this.buttonsRoot = (android.widget.FrameLayout) bindings[3];
        this.loginButton = (android.widget.ImageButton) bindings[4];
        this.loginImagePagerContainer = (android.widget.FrameLayout) bindings[6];
        this.loginLoading = (android.widget.ProgressBar) bindings[2];
        this.loginLoading.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // With the root's marker tag gone, a second bind on the same view fails the check in bind.
        this.mboundView0.setTag(null);
        this.noFacebookButton = (android.widget.Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any other bits; 0x4 alone passes the 0x7 test in executeBindings, so
                // both views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, a new model or a showLoading change until executeBindings
            // resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than the view model. A wrong object type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the id of the viewModel variable
        if (59 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The old model's showLoading stays registered until the next executeBindings moves the
        // registration.
        this.mViewModel = ViewModel;
        synchronized(this) {
                // Bit 0x2 records a replaced model; it is then announced as property 59 and a
                // rebind is scheduled.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registration that executeBindings makes on showLoading.
                return onChangeViewModelShowLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(android.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        // fieldId 0 is how an ObservableBoolean reports that its value changed. Returning true
        // makes the base class schedule a rebind, and bit 0x1 records why.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelShowLoading = null;
        boolean viewModelShowLoadingGet = false;
        boolean viewModelShowLoadingGetBoolean0 = false;
        LoginViewModel viewModel = mViewModel;

        // Bits: 0x1 is a showLoading change, 0x2 a new model and 0x4 a full invalidate. Any of
        // them forces the same full re-read.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.getShowLoading();
                }
                // Points the field-0 listener at the current observable, or drops it when the
                // model or its showLoading is null.
                updateRegistration(0, viewModelShowLoading);

                if (viewModelShowLoading != null) {
                    // read viewModel.showLoading.get()
                    viewModelShowLoadingGet = viewModelShowLoading.get();
                }
                // read !viewModel.showLoading.get()
                viewModelShowLoadingGetBoolean0 = !viewModelShowLoadingGet;
        }
        // Example: with no model, or a null showLoading, the value is false, so buttonsLayout
        // receives true and loginLoading false. When showLoading is true, the two values swap.
        if ((dirtyFlags & 0x7L) != 0) {
            // The two views always receive opposite booleans from the same read.
            studio.welvador.lib.extensions.BindingAdaptersKt.setVisibilityIf(this.buttonsLayout, viewModelShowLoadingGetBoolean0);
            studio.welvador.lib.extensions.BindingAdaptersKt.setVisibilityIf(this.loginLoading, viewModelShowLoadingGet);
        }
    }

    @NonNull
    public static ScreenLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the marker-tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.screen_login, null, false), bindingComponent);
    }
    @NonNull
    public static ScreenLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ScreenLoginBinding>inflate(inflater, R.layout.screen_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ScreenLoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScreenLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's marker tag is accepted; a null or foreign tag
        // throws RuntimeException.
        if (!"layout/screen_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScreenLoginBinding(bindingComponent, view);
    }
}
