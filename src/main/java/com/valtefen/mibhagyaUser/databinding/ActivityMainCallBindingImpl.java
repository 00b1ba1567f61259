/*
 * Assembles the in-call binding and keeps it in step with the binding of its included control
 * layout. mapBindings fills a 5-entry array: slots 1 to 3 from sViewsWithIds, slot 4 with a nested
 * binding created from the include, and slot 0 with the root LinearLayout. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * incControl. The two are therefore invalidated, queried, given a lifecycle owner and executed
 * together.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtefen.mibhagyaUser.R;

public class ActivityMainCallBindingImpl extends ActivityMainCallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include under the root (slot 0) becomes its own binding in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The first argument is the slot of the view holding the include, the root here; the three
        // arrays are read in parallel, so index 0 of each describes the same include.
        sIncludes.setIncludes(0,
            new String[] {"include_call_screen_action"},
            new int[] {4},
            new int[] {R.layout.include_call_screen_action});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.videoViewLocal, 2);
        sViewsWithIds.put(R.id.videoViewRemote, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Root slot 0, id slots 1 to 3 and the include slot 4 give 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is a binding object, not a View, hence the cast to
        // IncludeCallScreenActionBinding; it comes first because the base constructor takes
        // incControl first.
        super(bindingComponent, root, 0
            , (com.valtefen.mibhagyaUser.databinding.IncludeCallScreenActionBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.telretia.sdk.view.TelretiaVideoView) bindings[2]
            , (com.telretia.sdk.view.TelretiaVideoView) bindings[3]
            );
        // Links incControl to this binding as its container, so rebind requests from the child go
        // through this one.
        setContainedBinding(this.incControl);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind so that the single scheduled pass finds
        // both dirty.
        incControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the included controls would keep their previous lifecycle owner.
        incControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flag is cleared and has the child execute its own pending
        // bindings in the same pass.
        executeBindingsOn(incControl);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
