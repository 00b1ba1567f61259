/*
 * Concrete binding for activity_otp_screen. The constructor has mapBindings walk the root and fill
 * a 24-slot array, with slot 0 holding the root RelativeLayout and slots 1 to 23 the views listed
 * in sViewsWithIds. It then passes those slots to the parent constructor in its parameter order.
 * The layout has no variables or observed fields, so a rebind only clears a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings resets it, and hasPendingBindings
 * reports whether it is nonzero. Every read and write of the flag synchronizes on the instance.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valtefen.mibhagyaUser.R;

public class ActivityOtpScreenBindingImpl extends ActivityOtpScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array, and these indexes must match the
        // ones read in the private constructor: R.id.one maps to 11, so bindings[11] becomes the
        // one EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainTool, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.otptest, 4);
        sViewsWithIds.put(R.id.tvOtp, 5);
        sViewsWithIds.put(R.id.otpIcon, 6);
        sViewsWithIds.put(R.id.veryText, 7);
        sViewsWithIds.put(R.id.textt, 8);
        sViewsWithIds.put(R.id.enterotptext, 9);
        sViewsWithIds.put(R.id.firstotp, 10);
        sViewsWithIds.put(R.id.one, 11);
        sViewsWithIds.put(R.id.secondotp, 12);
        sViewsWithIds.put(R.id.two, 13);
        sViewsWithIds.put(R.id.thirdotp, 14);
        sViewsWithIds.put(R.id.three, 15);
        sViewsWithIds.put(R.id.fourthotp, 16);
        sViewsWithIds.put(R.id.four, 17);
        sViewsWithIds.put(R.id.timer, 18);
        sViewsWithIds.put(R.id.resendlayout, 19);
        sViewsWithIds.put(R.id.newid, 20);
        sViewsWithIds.put(R.id.resendtext, 21);
        sViewsWithIds.put(R.id.tvLogin, 22);
        sViewsWithIds.put(R.id.verifiphone, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityOtpScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover the root at index 0 plus the 23 mapped views; sIncludes is null because
        // nothing is included from other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityOtpScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed. Arguments follow the parent's parameter
        // order, not slot order: the first, enterotptext, comes from slot 9.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag attaches this binding to root so the
        // library can find it from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the result is true for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to push into views; clearing the flag is the whole rebind and makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding already counts as pending before invalidateAll
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
