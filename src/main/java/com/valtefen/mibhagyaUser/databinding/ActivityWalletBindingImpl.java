/*
 * Turns an inflated activity_wallet tree into an ActivityWalletBinding by slotting each recognised
 * view into an array and casting each slot into the base constructor. A static table maps view ids
 * to slots 1 to 74. The public constructor calls mapBindings with 75 slots, and the private one
 * passes the views up, then tags the root and marks the binding dirty. No variables or observable
 * fields are bound, so the rebind cycle only moves a single dirty bit: invalidateAll sets it,
 * requestRebind schedules a pass, and executeBindings resets it to 0. Each of those methods reads
 * or writes mDirtyFlags under the instance lock.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valtefen.mibhagyaUser.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    /**
     * Passed to mapBindings as null, so no included-layout bindings are requested and every view
     * is placed only through sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot numbers must be unique and below
     * 75, the array size passed to mapBindings, and slot 0 is left out because it holds the root.
     * Example: R.id.ivBack maps to 2, so bindings[2] is cast to ImageView and becomes ivBack.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainTool, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rlWallet, 4);
        sViewsWithIds.put(R.id.rlayout, 5);
        sViewsWithIds.put(R.id.ricon, 6);
        sViewsWithIds.put(R.id.tvWalletValue, 7);
        sViewsWithIds.put(R.id.llRoot, 8);
        sViewsWithIds.put(R.id.tvWalletBalance, 9);
        sViewsWithIds.put(R.id.amountlayout, 10);
        sViewsWithIds.put(R.id.tvAmount, 11);
        sViewsWithIds.put(R.id.tvTotalAmount, 12);
        sViewsWithIds.put(R.id.rvOfferBanner, 13);
        sViewsWithIds.put(R.id.tvRechargeWallet, 14);
        sViewsWithIds.put(R.id.tvChoose, 15);
        sViewsWithIds.put(R.id.rvAllMoney, 16);
        sViewsWithIds.put(R.id.moneylayout1, 17);
        sViewsWithIds.put(R.id.rlValue2, 18);
        sViewsWithIds.put(R.id.ivValue2, 19);
        sViewsWithIds.put(R.id.tvValue2, 20);
        sViewsWithIds.put(R.id.rlValue3, 21);
        sViewsWithIds.put(R.id.ivValue3, 22);
        sViewsWithIds.put(R.id.tvValue3, 23);
        sViewsWithIds.put(R.id.rlValue, 24);
        sViewsWithIds.put(R.id.ivValue, 25);
        sViewsWithIds.put(R.id.tvValue, 26);
        sViewsWithIds.put(R.id.rlValue4, 27);
        sViewsWithIds.put(R.id.ivValue4, 28);
        sViewsWithIds.put(R.id.tvValue4, 29);
        sViewsWithIds.put(R.id.moneylayout2, 30);
        sViewsWithIds.put(R.id.rlValue5, 31);
        sViewsWithIds.put(R.id.ivValue5, 32);
        sViewsWithIds.put(R.id.tvValue5, 33);
        sViewsWithIds.put(R.id.rlValue6, 34);
        sViewsWithIds.put(R.id.ivValue6, 35);
        sViewsWithIds.put(R.id.tvValue6, 36);
        sViewsWithIds.put(R.id.rlValue7, 37);
        sViewsWithIds.put(R.id.ivValue7, 38);
        sViewsWithIds.put(R.id.tvValue7, 39);
        sViewsWithIds.put(R.id.rlValue8, 40);
        sViewsWithIds.put(R.id.ivValue8, 41);
        sViewsWithIds.put(R.id.tvValue8, 42);
        sViewsWithIds.put(R.id.ivFreeCallRecharge, 43);
        sViewsWithIds.put(R.id.tvFreeCallRecharge, 44);
        sViewsWithIds.put(R.id.llFreeCall, 45);
        sViewsWithIds.put(R.id.rlFreeCall, 46);
        sViewsWithIds.put(R.id.ivFreeCall, 47);
        sViewsWithIds.put(R.id.tvFreeCall, 48);
        sViewsWithIds.put(R.id.llCustomAmount, 49);
        sViewsWithIds.put(R.id.etCustomAmount, 50);
        sViewsWithIds.put(R.id.llCoupon, 51);
        sViewsWithIds.put(R.id.spPromoCode, 52);
        sViewsWithIds.put(R.id.prommocode_layout, 53);
        sViewsWithIds.put(R.id.tvYourAmount, 54);
        sViewsWithIds.put(R.id.tvPay, 55);
        sViewsWithIds.put(R.id.dis, 56);
        sViewsWithIds.put(R.id.tvAllCoupon, 57);
        sViewsWithIds.put(R.id.apply_coupoun_code, 58);
        sViewsWithIds.put(R.id.imapply, 59);
        sViewsWithIds.put(R.id.etCouponCode, 60);
        sViewsWithIds.put(R.id.layoutofcoupon, 61);
        sViewsWithIds.put(R.id.applybtn, 62);
        sViewsWithIds.put(R.id.layoutoftotal2, 63);
        sViewsWithIds.put(R.id.layoutoftotal, 64);
        sViewsWithIds.put(R.id.payid, 65);
        sViewsWithIds.put(R.id.totalamountoflay, 66);
        sViewsWithIds.put(R.id.rupeesign, 67);
        sViewsWithIds.put(R.id.bonus, 68);
        sViewsWithIds.put(R.id.discountamountoflay, 69);
        sViewsWithIds.put(R.id.equal, 70);
        sViewsWithIds.put(R.id.total, 71);
        sViewsWithIds.put(R.id.totalpayoflay, 72);
        sViewsWithIds.put(R.id.gsttext, 73);
        sViewsWithIds.put(R.id.idofpay, 74);
    }

    /**
     * Public entry for the root of an inflated activity_wallet tree: mapBindings fills a
     * 75-element array, and the private constructor takes each view from it.
     */
    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments to super follow the base constructor's parameter order, not slot order. The 0 is
     * _localFieldCount, meaning no observable fields are watched, which matches onFieldChange
     * always returning false. If a slot holds a view of another class, its cast throws
     * ClassCastException here.
     */
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.TextView) bindings[62]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[69]
            , (android.widget.ImageView) bindings[70]
            , (android.widget.EditText) bindings[60]
            , (android.widget.EditText) bindings[50]
            , (android.widget.TextView) bindings[73]
            , (android.widget.Button) bindings[74]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[53]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[67]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.Spinner) bindings[52]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[72]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[54]
            );
        // Resets the root view's tag; setRootTag then stores this binding on root, so later
        // lookups by that view find this object.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts with one pending rebind, which also replaces the all-ones initial value of
        // mDirtyFlags with 0x1 before any pass can run.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock, then calls requestRebind after the lock is
     * released, so scheduling never holds this binding's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, for example from construction until the scheduled pass
     * runs executeBindings. The lock keeps this read consistent with writes from other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields (_localFieldCount is 0), no change is ever reported and no rebind
     * follows from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The pass has no expressions to evaluate, so it only clears mDirtyFlags; hasPendingBindings
     * then returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
