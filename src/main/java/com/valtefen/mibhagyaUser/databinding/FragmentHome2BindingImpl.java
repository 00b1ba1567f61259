/*
 * Concrete binding for fragment_home2 that finds each id-bearing view once and passes it to the
 * abstract parent. sViewsWithIds gives every id a slot, mapBindings fills a 32-entry array in one
 * walk of the view tree, and the private constructor casts each slot to its field's type. No
 * variables or observables are bound, so the dirty-flag cycle only records that a pass is pending.
 * Construction sets it through invalidateAll, and executeBindings clears it.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtefen.mibhagyaUser.R;

public class FragmentHome2BindingImpl extends FragmentHome2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is
        // left for the root, so the ids take slots 1 to 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idofprofile, 1);
        sViewsWithIds.put(R.id.rlProfile, 2);
        sViewsWithIds.put(R.id.flEdit, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.ivProfile, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvEmail, 7);
        sViewsWithIds.put(R.id.tvPhone, 8);
        sViewsWithIds.put(R.id.pencil, 9);
        sViewsWithIds.put(R.id.second, 10);
        sViewsWithIds.put(R.id.rlWallet, 11);
        sViewsWithIds.put(R.id.ivIcon, 12);
        sViewsWithIds.put(R.id.tvMiWallet, 13);
        sViewsWithIds.put(R.id.ivEditWallet, 14);
        sViewsWithIds.put(R.id.llCounsellers, 15);
        sViewsWithIds.put(R.id.ivTotalCall, 16);
        sViewsWithIds.put(R.id.tvCounsellers, 17);
        sViewsWithIds.put(R.id.ivEditCousellor, 18);
        sViewsWithIds.put(R.id.llProfile, 19);
        sViewsWithIds.put(R.id.ivAverageCall, 20);
        sViewsWithIds.put(R.id.tvMiProfile, 21);
        sViewsWithIds.put(R.id.ivEditProfile, 22);
        sViewsWithIds.put(R.id.third, 23);
        sViewsWithIds.put(R.id.helpsupport, 24);
        sViewsWithIds.put(R.id.ivHelp, 25);
        sViewsWithIds.put(R.id.support, 26);
        sViewsWithIds.put(R.id.ivEditCousell, 27);
        sViewsWithIds.put(R.id.llabout, 28);
        sViewsWithIds.put(R.id.ivabout, 29);
        sViewsWithIds.put(R.id.tvMiPro, 30);
        sViewsWithIds.put(R.id.ivEditProf, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHome2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 slots are one for the root plus 31 ids. sIncludes is null, so no included layouts
        // are bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentHome2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot from the table above. For example, flEdit is keyed to 3, so
        // bindings[3] becomes the FrameLayout argument. A wrong slot number here would throw
        // ClassCastException, or silently bind a different view of the same type. The 0 tells the
        // parent that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (com.valtefen.mibhagyaUser.utils.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root view carried before setRootTag stores this binding on it, so the
        // view can later be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single bit makes hasPendingBindings report true and schedules a pass
                // through requestRebind, even though no values are bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so this read sees
        // their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is accepted, nothing is stored, and true is reported.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view receives a value here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
