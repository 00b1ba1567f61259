/*
 * Builds the concrete detail binding by mapping view ids to numbered slots and casting each slot
 * to its field type. The public constructor asks mapBindings to fill a 62-slot array from the root
 * view, using the static id table. The private constructor then hands the cast views to the
 * superclass, tags the root and marks everything dirty. The layout has no variables, observable
 * fields or expressions, so a rebind only clears mDirtyFlags under a lock on this object and
 * touches no view.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtefen.mibhagyaUser.R;

public class ActivityCounsellerDetailBindingImpl extends ActivityCounsellerDetailBinding  {

    /**
     * Null because the layout has no included layouts that need their own nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, using slots 1 to 61
        // and leaving slot 0 unassigned. For example, R.id.ivBack maps to 2, so bindings[2] is
        // later cast to ImageView and becomes the ivBack field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainTool, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivfront, 3);
        sViewsWithIds.put(R.id.rlProfile, 4);
        sViewsWithIds.put(R.id.layoutofprofile, 5);
        sViewsWithIds.put(R.id.profile, 6);
        sViewsWithIds.put(R.id.ivStatus, 7);
        sViewsWithIds.put(R.id.tvStatus, 8);
        sViewsWithIds.put(R.id.flImage, 9);
        sViewsWithIds.put(R.id.ivProfileImage, 10);
        sViewsWithIds.put(R.id.layoutStars, 11);
        sViewsWithIds.put(R.id.layofexp, 12);
        sViewsWithIds.put(R.id.tvValueExp, 13);
        sViewsWithIds.put(R.id.exp, 14);
        sViewsWithIds.put(R.id.llStars, 15);
        sViewsWithIds.put(R.id.tvStars, 16);
        sViewsWithIds.put(R.id.layofsession, 17);
        sViewsWithIds.put(R.id.session, 18);
        sViewsWithIds.put(R.id.layofreview, 19);
        sViewsWithIds.put(R.id.tvReviewsCount, 20);
        sViewsWithIds.put(R.id.namelayout, 21);
        sViewsWithIds.put(R.id.tvName, 22);
        sViewsWithIds.put(R.id.ivVerified, 23);
        sViewsWithIds.put(R.id.llWork, 24);
        sViewsWithIds.put(R.id.tvRate, 25);
        sViewsWithIds.put(R.id.layoutofmin, 26);
        sViewsWithIds.put(R.id.tvValueCon, 27);
        sViewsWithIds.put(R.id.languagelayout, 28);
        sViewsWithIds.put(R.id.tvlanguage, 29);
        sViewsWithIds.put(R.id.view2, 30);
        sViewsWithIds.put(R.id.layoutoflocation, 31);
        sViewsWithIds.put(R.id.ivLocation, 32);
        sViewsWithIds.put(R.id.tvLocation, 33);
        sViewsWithIds.put(R.id.tvValueLocation, 34);
        sViewsWithIds.put(R.id.ivProfile, 35);
        sViewsWithIds.put(R.id.tvProfile, 36);
        sViewsWithIds.put(R.id.tvValueProfile, 37);
        sViewsWithIds.put(R.id.layoutofreviews, 38);
        sViewsWithIds.put(R.id.tvReviews, 39);
        sViewsWithIds.put(R.id.tvSeeAllReview, 40);
        sViewsWithIds.put(R.id.rvReviews, 41);
        sViewsWithIds.put(R.id.bottomcallid, 42);
        sViewsWithIds.put(R.id.llCall, 43);
        sViewsWithIds.put(R.id.layoutRel, 44);
        sViewsWithIds.put(R.id.tvLoginlay1, 45);
        sViewsWithIds.put(R.id.ivCallicon, 46);
        sViewsWithIds.put(R.id.tvLogin, 47);
        sViewsWithIds.put(R.id.callpricevalue, 48);
        sViewsWithIds.put(R.id.bottomcallidchat, 49);
        sViewsWithIds.put(R.id.tvChatlayout, 50);
        sViewsWithIds.put(R.id.tvLoginchlay, 51);
        sViewsWithIds.put(R.id.ivchaticon, 52);
        sViewsWithIds.put(R.id.tvChat, 53);
        sViewsWithIds.put(R.id.chatpricevalue, 54);
        sViewsWithIds.put(R.id.bottomcallid1, 55);
        sViewsWithIds.put(R.id.llCall1, 56);
        sViewsWithIds.put(R.id.layoutRel1, 57);
        sViewsWithIds.put(R.id.tvLoginlay, 58);
        sViewsWithIds.put(R.id.ivCallicon1, 59);
        sViewsWithIds.put(R.id.tvLogin1, 60);
        sViewsWithIds.put(R.id.callpricevalue1, 61);
    }

    public ActivityCounsellerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 62 slots, one more than the 61 ids registered above, so every index from 0
        // through 61 exists when the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private ActivityCounsellerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0 because the binding observes no fields, which is why onFieldChange
        // never reports a change. Each cast must match the view's real type, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (com.valtefen.mibhagyaUser.utils.CircleImageView) bindings[10]
            , (pl.droidsonroids.gif.GifImageView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[60]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[30]
            );
        // Clears the root view's ordinary tag; setRootTag next records this binding on the root.
        this.llRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps mDirtyFlags consistent between invalidateAll, hasPendingBindings and
        // executeBindings when they run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it in place.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. Flags stay set from invalidateAll until
            // executeBindings resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions, so a pass only resets the flags. The views keep
        // whatever values code outside this class has set on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
