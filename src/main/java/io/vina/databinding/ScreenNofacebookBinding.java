/*
 * Connects the screen_nofacebook layout to a NoFacebookViewModel. The constructor resolves every
 * view from the inflated tree into public fields. executeBindings then hands the email field,
 * first-name field, gender spinner and submit button to BindingAdaptersKt together with the
 * model's subjects. The dirtyFlags bitmask is the shared state, guarded by synchronized(this):
 * setViewModel ORs in 0x1, invalidateAll resets it to 0x2, and executeBindings clears it and
 * rebinds when either bit was set. Callers get instances through inflate or bind, and both paths
 * check the root's layout tag before constructing.
 */
package io.vina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.vina.R;
import io.vina.screen.nofacebook.NoFacebookViewModel;

import kotlin.Unit;

import studio.welvador.lib.extensions.BindingAdaptersKt;

public class ScreenNofacebookBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots in the constructor's bindings array, covering slots 5 to 13. Slots 0
     * to 4 are not in this map, and the constructor clears the tags of exactly those views after
     * mapping.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final RelativeLayout emailLayout;
    @NonNull
    public final EditText emailText;
    @NonNull
    public final TextView firstNameLabel;
    @NonNull
    public final RelativeLayout firstNameLayout;
    @NonNull
    public final EditText firstNameText;
    @NonNull
    public final TextView genderLabel;
    @NonNull
    public final RelativeLayout genderLayout;
    @NonNull
    public final AppCompatSpinner genderSpinner;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final TextView soHeresTheDeal;
    @NonNull
    public final Button submit;
    @NonNull
    private final RelativeLayout root;
    /**
     * Nullable: every field of it is read only inside executeBindings, behind a null check.
     */
    @Nullable
    private NoFacebookViewModel viewModel;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidate. The constructor's
     * -1 (all bits) is replaced by 2 in invalidateAll before the constructor returns.
     */
    private long dirtyFlags;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.imageLayout, 5);
        VIEWS_WITH_IDS.put(R.id.soHeresTheDeal, 6);
        VIEWS_WITH_IDS.put(R.id.inputLayout, 7);
        VIEWS_WITH_IDS.put(R.id.emailLayout, 8);
        VIEWS_WITH_IDS.put(R.id.emailLabel, 9);
        VIEWS_WITH_IDS.put(R.id.firstNameLayout, 10);
        VIEWS_WITH_IDS.put(R.id.firstNameLabel, 11);
        VIEWS_WITH_IDS.put(R.id.genderLayout, 12);
        VIEWS_WITH_IDS.put(R.id.genderLabel, 13);
    }

    public ScreenNofacebookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 14 slots: 0 is the root, 1 to 4 are the bound views, and 5 to 13 come from
        // VIEWS_WITH_IDS. Each cast below must match the view type at its slot, or the constructor
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS);
        this.emailLabel = (TextView) bindings[9];
        this.emailLayout = (RelativeLayout) bindings[8];
        this.emailText = (EditText) bindings[1];
        // Clears the tag once the view has been mapped to its slot; the same is done for slots 2,
        // 3, 0 and 4.
        this.emailText.setTag((Object) null);
        this.firstNameLabel = (TextView) bindings[11];
        this.firstNameLayout = (RelativeLayout) bindings[10];
        this.firstNameText = (EditText) bindings[2];
        this.firstNameText.setTag((Object) null);
        this.genderLabel = (TextView) bindings[13];
        this.genderLayout = (RelativeLayout) bindings[12];
        this.genderSpinner = (AppCompatSpinner) bindings[3];
        this.genderSpinner.setTag((Object) null);
        this.imageLayout = (RelativeLayout) bindings[5];
        this.inputLayout = (LinearLayout) bindings[7];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag((Object) null);
        this.soHeresTheDeal = (TextView) bindings[6];
        this.submit = (Button) bindings[4];
        this.submit.setTag((Object) null);
        // Associates this binding with the root view.
        this.setRootTag(root);
        // Schedules the first bind even when no view model has been set; that pass then hands null
        // subjects to the adapters.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Id 59 is the only id accepted, and it is the same id setViewModel reports to
     * notifyPropertyChanged. Any other id returns false and changes nothing. A value that is not a
     * NoFacebookViewModel throws ClassCastException.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (59 == variableId) {
            this.setViewModel((NoFacebookViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is assigned before the lock is taken, so a concurrent executeBindings may already
     * see the new model. The 0x1 bit still guarantees a further pass. Null is accepted and leads
     * to null subjects on the next bind.
     */
    public void setViewModel(@Nullable final NoFacebookViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Nullable
    public NoFacebookViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a setViewModel during binding sets them
     * again and triggers another pass. Mask 0x3 covers both bits: right after construction the
     * flags are 2, and 2 & 3 = 2, so the views bind; after a later setViewModel the flags are 1,
     * and 1 & 3 = 1.
     */
    protected void executeBindings() {
        long dirtyFlags;
        NoFacebookViewModel viewModel;
        PublishSubject<Unit> submitClicks;
        BehaviorSubject<String> genderChanges = null;
        BehaviorSubject<String> emailChanges = null;
        BehaviorSubject<String> nameChanges = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // With no view model, all four subjects stay null and are still passed to the adapters
            // below.
            if (viewModel != null) {
                nameChanges = viewModel.getNameChanges();
                emailChanges = viewModel.getEmailChanges();
                submitClicks = viewModel.getSubmitClicks();
                genderChanges = viewModel.getGenderChanges();
            }
            else {
                submitClicks = null;
            }
        }
        else {
            submitClicks = null;
        }
        // Re-tests the same mask, so the adapters run only on the passes that read the subjects
        // above.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdaptersKt.setTextChanges(this.emailText, emailChanges);
            BindingAdaptersKt.setTextChanges(this.firstNameText, nameChanges);
            BindingAdaptersKt.setSelectedItem(this.genderSpinner, genderChanges);
            BindingAdaptersKt.setClicks(this.submit, submitClicks);
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static ScreenNofacebookBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenNofacebookBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ScreenNofacebookBinding) DataBindingUtil.inflate(inflater, R.layout.screen_nofacebook, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ScreenNofacebookBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScreenNofacebookBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root-tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.screen_nofacebook, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ScreenNofacebookBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not the root marker of this layout, throwing RuntimeException
     * with the tag it found. Passing a child view or a view from another layout fails here.
     */
    @NonNull
    public static ScreenNofacebookBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/screen_nofacebook_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScreenNofacebookBinding(bindingComponent, view);
    }

    /**
     * Returns false because the constructor registered zero observed fields with super, so no
     * field change can reach this method.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
