/*
 * Concrete binding for the help-and-support layout. mapBindings walks the root once and puts each
 * view into the array slot that sIncludes and sViewsWithIds assign to it, and the constructor
 * passes those slots on to the parent's fields. The layout has no variables or observables, so
 * setVariable stores nothing, onFieldChange never reports a change and executeBindings only clears
 * mDirtyFlags. invalidateAll marks the binding dirty and requests a rebind, and hasPendingBindings
 * reports true until executeBindings has cleared the flag.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valtefen.mibhagyaUser.R;

public class ActivityHelpAndSupportBindingImpl extends ActivityHelpAndSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backofcontact, 1);
        sViewsWithIds.put(R.id.contact, 2);
        sViewsWithIds.put(R.id.leave, 3);
        sViewsWithIds.put(R.id.emailofcontact, 4);
        sViewsWithIds.put(R.id.aboutcontact, 5);
        sViewsWithIds.put(R.id.layoutofdrag, 6);
        sViewsWithIds.put(R.id.sendbutton, 7);
        sViewsWithIds.put(R.id.sendimage, 8);
    }
    /**
     * The root LinearLayout, which mapBindings places in slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHelpAndSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at slot 0 plus the eight ids at slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHelpAndSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; each argument picks the slot sViewsWithIds gave its id, e.g.
        // aboutcontact comes from slot 5 and sendimage from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag has already been read by mapBindings and is cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; setting it means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass that ends in executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, means bindings are still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variables are bound; only the dirty state is cleared.
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
