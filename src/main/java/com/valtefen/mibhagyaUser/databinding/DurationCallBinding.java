/*
 * Ties the views of the duration_call layout to typed, final fields, so callers reach each child
 * without repeated lookups. Either inflate method builds the view tree from that layout resource
 * and hands its root to bind. bind looks up every required child by id in a fixed order and gives
 * up at the first one that is absent, throwing a NullPointerException that names the missing id.
 * When every lookup succeeds, the private constructor stores all the references once, and getRoot
 * exposes the ScrollView root.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. As a result, every
 * field of an existing instance refers to a view that was actually found.
 */
public final class DurationCallBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot. bind casts the view it receives to ScrollView, so
     * a layout root of any other class fails there with a ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public view field is non-null because bind returns nothing unless its lookup succeeded.
     * Each is final, so it keeps pointing at the same view for the life of the binding.
     */
    @NonNull
    public final ImageView infoicon;

    @NonNull
    public final ImageView ivFreeCall;

    @NonNull
    public final LinearLayout moneylayout;

    @NonNull
    public final RelativeLayout rlFreeCall;

    @NonNull
    public final RelativeLayout rlMoney1;

    @NonNull
    public final RelativeLayout rlMoney2;

    @NonNull
    public final RelativeLayout rlMoney3;

    @NonNull
    public final RelativeLayout rlMoney4;

    @NonNull
    public final RelativeLayout rlValue;

    @NonNull
    public final RelativeLayout rlValue2;

    @NonNull
    public final RelativeLayout rlValue3;

    @NonNull
    public final RelativeLayout rlValue5;

    @NonNull
    public final RelativeLayout rlValue6;

    @NonNull
    public final RelativeLayout rlValue7;

    @NonNull
    public final TextView selected;

    @NonNull
    public final LinearLayout timelayout;

    @NonNull
    public final TextView tvConfirmText;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvFreeCall;

    @NonNull
    public final TextView tvNotify;

    @NonNull
    public final TextView tvOfferText;

    @NonNull
    public final TextView tvOr;

    @NonNull
    public final TextView tvOr3;

    @NonNull
    public final TextView tvPleaseSelect;

    @NonNull
    public final TextView tvSecond;

    @NonNull
    public final TextView tvThird;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvValue2;

    @NonNull
    public final TextView tvValue3;

    @NonNull
    public final TextView tvValue5;

    @NonNull
    public final TextView tvValue6;

    @NonNull
    public final TextView tvValue7;

    @NonNull
    public final TextView tvcancel;

    /**
     * Declared as plain View rather than a subclass, so a view of any class carrying this id
     * satisfies the lookup in bind.
     */
    @NonNull
    public final View view2;

    /**
     * Performs no checks of its own and relies on bind for non-null values. The parameter order
     * must match the argument order in bind's return statement, since most parameters share a type
     * and a swap would still compile.
     */
    private DurationCallBinding(@NonNull ScrollView rootView, @NonNull ImageView infoicon,
            @NonNull ImageView ivFreeCall, @NonNull LinearLayout moneylayout,
            @NonNull RelativeLayout rlFreeCall, @NonNull RelativeLayout rlMoney1,
            @NonNull RelativeLayout rlMoney2, @NonNull RelativeLayout rlMoney3,
            @NonNull RelativeLayout rlMoney4, @NonNull RelativeLayout rlValue,
            @NonNull RelativeLayout rlValue2, @NonNull RelativeLayout rlValue3,
            @NonNull RelativeLayout rlValue5, @NonNull RelativeLayout rlValue6,
            @NonNull RelativeLayout rlValue7, @NonNull TextView selected,
            @NonNull LinearLayout timelayout, @NonNull TextView tvConfirmText,
            @NonNull TextView tvFirst, @NonNull TextView tvFour, @NonNull TextView tvFreeCall,
            @NonNull TextView tvNotify, @NonNull TextView tvOfferText, @NonNull TextView tvOr,
            @NonNull TextView tvOr3, @NonNull TextView tvPleaseSelect, @NonNull TextView tvSecond,
            @NonNull TextView tvThird, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvValue,
            @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue5,
            @NonNull TextView tvValue6, @NonNull TextView tvValue7, @NonNull TextView tvcancel,
            @NonNull View view2) {
        // The root is stored separately from the children so that getRoot can return it with its
        // ScrollView type.
        this.rootView = rootView;
        this.infoicon = infoicon;
        this.ivFreeCall = ivFreeCall;
        this.moneylayout = moneylayout;
        this.rlFreeCall = rlFreeCall;
        this.rlMoney1 = rlMoney1;
        this.rlMoney2 = rlMoney2;
        this.rlMoney3 = rlMoney3;
        this.rlMoney4 = rlMoney4;
        this.rlValue = rlValue;
        this.rlValue2 = rlValue2;
        this.rlValue3 = rlValue3;
        this.rlValue5 = rlValue5;
        this.rlValue6 = rlValue6;
        this.rlValue7 = rlValue7;
        this.selected = selected;
        this.timelayout = timelayout;
        this.tvConfirmText = tvConfirmText;
        this.tvFirst = tvFirst;
        this.tvFour = tvFour;
        this.tvFreeCall = tvFreeCall;
        this.tvNotify = tvNotify;
        this.tvOfferText = tvOfferText;
        this.tvOr = tvOr;
        this.tvOr3 = tvOr3;
        this.tvPleaseSelect = tvPleaseSelect;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvValue = tvValue;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.tvValue5 = tvValue5;
        this.tvValue6 = tvValue6;
        this.tvValue7 = tvValue7;
        this.tvcancel = tvcancel;
        this.view2 = view2;
    }

    /**
     * Narrows the View return type of ViewBinding to ScrollView, so callers need no cast to use
     * scrolling methods.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment. The returned root is detached, so the caller
     * must place it in a hierarchy itself, for example as an activity's content view.
     */
    @NonNull
    public static DurationCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException. When parent is given, it supplies the layout parameters for the root
     * even if the root is not attached.
     */
    @NonNull
    public static DurationCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here. With true, LayoutInflater.inflate returns the parent
        // instead of the layout root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.duration_call, parent, false);
        if (attachToParent) {
            // Attaching manually after inflation keeps the layout root in hand for bind while
            // still adding it as the parent's last child.
            parent.addView(root);
        }
        // Any failure in bind propagates to the caller. When attachToParent is true, the root is
        // already attached to parent at that point.
        return bind(root);
    }

    /**
     * Works on a view that is already inflated, so it serves layouts that were inflated elsewhere.
     * rootView must be a ScrollView, and every listed id must exist in its tree, because
     * findViewById searches the root and all its descendants.
     */
    @NonNull
    public static DurationCallBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it identifies the view
        // that was not found.
        int id;
        // The labeled block reaches its end only through a break. Its single success path is the
        // return at its bottom, so the exception code after the block runs only on failure.
        missingId: {
            id = R.id.infoicon;
            // findViewById returns null when no view in the tree has the id. A view with the id
            // but of another class fails the implicit cast to the variable type with a
            // ClassCastException instead of breaking.
            ImageView infoicon = rootView.findViewById(id);
            // Checks run in field order, so when several views are missing only the first is
            // reported. If both tvTitle and tvcancel are absent, the message names tvTitle, and a
            // later run could then reveal tvcancel.
            if (infoicon == null) {
                break missingId;
            }

            id = R.id.ivFreeCall;
            ImageView ivFreeCall = rootView.findViewById(id);
            if (ivFreeCall == null) {
                break missingId;
            }

            // A container view is looked up the same way as the leaf views. Its children are not
            // checked unless they have their own entries below.
            id = R.id.moneylayout;
            LinearLayout moneylayout = rootView.findViewById(id);
            if (moneylayout == null) {
                break missingId;
            }

            id = R.id.rlFreeCall;
            RelativeLayout rlFreeCall = rootView.findViewById(id);
            if (rlFreeCall == null) {
                break missingId;
            }

            id = R.id.rlMoney1;
            RelativeLayout rlMoney1 = rootView.findViewById(id);
            if (rlMoney1 == null) {
                break missingId;
            }

            id = R.id.rlMoney2;
            RelativeLayout rlMoney2 = rootView.findViewById(id);
            if (rlMoney2 == null) {
                break missingId;
            }

            id = R.id.rlMoney3;
            RelativeLayout rlMoney3 = rootView.findViewById(id);
            if (rlMoney3 == null) {
                break missingId;
            }

            id = R.id.rlMoney4;
            RelativeLayout rlMoney4 = rootView.findViewById(id);
            if (rlMoney4 == null) {
                break missingId;
            }

            id = R.id.rlValue;
            RelativeLayout rlValue = rootView.findViewById(id);
            if (rlValue == null) {
                break missingId;
            }

            id = R.id.rlValue2;
            RelativeLayout rlValue2 = rootView.findViewById(id);
            if (rlValue2 == null) {
                break missingId;
            }

            id = R.id.rlValue3;
            RelativeLayout rlValue3 = rootView.findViewById(id);
            if (rlValue3 == null) {
                break missingId;
            }

            id = R.id.rlValue5;
            RelativeLayout rlValue5 = rootView.findViewById(id);
            if (rlValue5 == null) {
                break missingId;
            }

            id = R.id.rlValue6;
            RelativeLayout rlValue6 = rootView.findViewById(id);
            if (rlValue6 == null) {
                break missingId;
            }

            id = R.id.rlValue7;
            RelativeLayout rlValue7 = rootView.findViewById(id);
            if (rlValue7 == null) {
                break missingId;
            }

            id = R.id.selected;
            TextView selected = rootView.findViewById(id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.timelayout;
            LinearLayout timelayout = rootView.findViewById(id);
            if (timelayout == null) {
                break missingId;
            }

            id = R.id.tvConfirmText;
            TextView tvConfirmText = rootView.findViewById(id);
            if (tvConfirmText == null) {
                break missingId;
            }

            id = R.id.tvFirst;
            TextView tvFirst = rootView.findViewById(id);
            if (tvFirst == null) {
                break missingId;
            }

            id = R.id.tvFour;
            TextView tvFour = rootView.findViewById(id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tvFreeCall;
            TextView tvFreeCall = rootView.findViewById(id);
            if (tvFreeCall == null) {
                break missingId;
            }

            id = R.id.tvNotify;
            TextView tvNotify = rootView.findViewById(id);
            if (tvNotify == null) {
                break missingId;
            }

            id = R.id.tvOfferText;
            TextView tvOfferText = rootView.findViewById(id);
            if (tvOfferText == null) {
                break missingId;
            }

            id = R.id.tvOr;
            TextView tvOr = rootView.findViewById(id);
            if (tvOr == null) {
                break missingId;
            }

            id = R.id.tvOr3;
            TextView tvOr3 = rootView.findViewById(id);
            if (tvOr3 == null) {
                break missingId;
            }

            id = R.id.tvPleaseSelect;
            TextView tvPleaseSelect = rootView.findViewById(id);
            if (tvPleaseSelect == null) {
                break missingId;
            }

            id = R.id.tvSecond;
            TextView tvSecond = rootView.findViewById(id);
            if (tvSecond == null) {
                break missingId;
            }

            id = R.id.tvThird;
            TextView tvThird = rootView.findViewById(id);
            if (tvThird == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tvTitle3;
            TextView tvTitle3 = rootView.findViewById(id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = rootView.findViewById(id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tvValue2;
            TextView tvValue2 = rootView.findViewById(id);
            if (tvValue2 == null) {
                break missingId;
            }

            id = R.id.tvValue3;
            TextView tvValue3 = rootView.findViewById(id);
            if (tvValue3 == null) {
                break missingId;
            }

            id = R.id.tvValue5;
            TextView tvValue5 = rootView.findViewById(id);
            if (tvValue5 == null) {
                break missingId;
            }

            id = R.id.tvValue6;
            TextView tvValue6 = rootView.findViewById(id);
            if (tvValue6 == null) {
                break missingId;
            }

            id = R.id.tvValue7;
            TextView tvValue7 = rootView.findViewById(id);
            if (tvValue7 == null) {
                break missingId;
            }

            id = R.id.tvcancel;
            TextView tvcancel = rootView.findViewById(id);
            if (tvcancel == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all thirty-nine child
            // lookups produced non-null views.
            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            // The ScrollView cast happens only after all lookups pass. A wrong root class with all
            // children present therefore surfaces as a ClassCastException, not as the missing-id
            // message.
            return new DurationCallBinding((ScrollView) rootView, infoicon, ivFreeCall, moneylayout,
                    rlFreeCall, rlMoney1, rlMoney2, rlMoney3, rlMoney4, rlValue, rlValue2,
                    rlValue3, rlValue5, rlValue6, rlValue7, selected, timelayout, tvConfirmText,
                    tvFirst, tvFour, tvFreeCall, tvNotify, tvOfferText, tvOr, tvOr3,
                    tvPleaseSelect, tvSecond, tvThird, tvTime, tvTitle, tvTitle2, tvTitle3,
                    tvValue, tvValue2, tvValue3, tvValue5, tvValue6, tvValue7, tvcancel, view2);
        }
        // getResourceName converts the numeric id into the package:type/entry form, so a missing
        // tvTime is reported with a name ending in id/tvTime instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partly bound object and only need to handle this failure when the layout and the lookups
        // disagree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
