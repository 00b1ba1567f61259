/*
 * Inflates or wraps the duration_chat layout and exposes its views as typed final references, so
 * callers reach them without their own lookups. Both inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. bind looks up 39 child views by id in a fixed order
 * and stops at the first one that is absent. On success the single private constructor stores the
 * ScrollView root and every child. On failure bind throws a NullPointerException naming the absent
 * id. Instances hold no other state, and their fields never change after construction.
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

import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

/**
 * Holds one inflated or bound duration_chat tree. Each inflate call creates a new root and a new
 * binding, so two inflations give two sets of distinct view references. Two bind calls on the same
 * root give two bindings that point at the same views.
 */
public final class DurationChatBinding implements ViewBinding {
    /**
     * Kept private and typed as ScrollView. It is exposed only through getRoot, and bind casts the
     * incoming view to this type only after every child lookup has succeeded.
     */
    private final ScrollView rootView;

    /**
     * This and every other public field is final and, once bind returns, never null. Because a
     * field cannot be reassigned, pointing it at a different view means building a new binding.
     */
    public final ImageView infoicon;

    public final ImageView ivFreeCall;

    /**
     * Declared as LinearLayout, so the view carrying this id must be that class or a subclass.
     * Otherwise the assignment in bind throws ClassCastException before the null check runs.
     */
    public final LinearLayout moneylayout;

    /**
     * The RelativeLayout fields from here to rlValue7 are looked up in exactly this declaration
     * order in bind. That order decides which one is reported when several are absent at once.
     */
    public final RelativeLayout rlFreeCall;

    public final RelativeLayout rlMoney1;

    public final RelativeLayout rlMoney2;

    public final RelativeLayout rlMoney3;

    public final RelativeLayout rlMoney4;

    public final RelativeLayout rlValue;

    public final RelativeLayout rlValue2;

    public final RelativeLayout rlValue3;

    public final RelativeLayout rlValue5;

    public final RelativeLayout rlValue6;

    public final RelativeLayout rlValue7;

    /**
     * The TextView fields, with timelayout among them, are checked after all the RelativeLayouts.
     * Any of them that is absent stops bind at that point, and the views after it are never
     * searched.
     */
    public final TextView selected;

    /**
     * The only LinearLayout in the TextView run. bind casts it to LinearLayout, so changing its
     * class in the layout also requires changing this field's type.
     */
    public final LinearLayout timelayout;

    public final TextView tvConfirmText;

    public final TextView tvFirst;

    public final TextView tvFour;

    public final TextView tvFreeCall;

    public final TextView tvNotify;

    public final TextView tvOfferText;

    public final TextView tvOr;

    public final TextView tvOr3;

    public final TextView tvPleaseSelect;

    public final TextView tvSecond;

    public final TextView tvThird;

    public final TextView tvTime;

    public final TextView tvTitle;

    public final TextView tvTitle2;

    public final TextView tvTitle3;

    public final TextView tvValue;

    public final TextView tvValue2;

    public final TextView tvValue3;

    public final TextView tvValue5;

    public final TextView tvValue6;

    public final TextView tvValue7;

    public final TextView tvcancel;

    /**
     * Typed only as View, so any widget class carrying this id satisfies bind. It is the last
     * lookup, and the only one whose success leads straight to the constructor.
     */
    public final View view2;

    /**
     * Private, so instances come only from bind, which ensures every argument is non-null and in
     * parameter order. The constructor does no checks of its own and just copies the 40
     * references: the root plus 39 children.
     */
    private DurationChatBinding(ScrollView rootView, ImageView infoicon, ImageView ivFreeCall,
            LinearLayout moneylayout, RelativeLayout rlFreeCall, RelativeLayout rlMoney1,
            RelativeLayout rlMoney2, RelativeLayout rlMoney3, RelativeLayout rlMoney4,
            RelativeLayout rlValue, RelativeLayout rlValue2, RelativeLayout rlValue3,
            RelativeLayout rlValue5, RelativeLayout rlValue6, RelativeLayout rlValue7,
            TextView selected, LinearLayout timelayout, TextView tvConfirmText, TextView tvFirst,
            TextView tvFour, TextView tvFreeCall, TextView tvNotify, TextView tvOfferText,
            TextView tvOr, TextView tvOr3, TextView tvPleaseSelect, TextView tvSecond,
            TextView tvThird, TextView tvTime, TextView tvTitle, TextView tvTitle2,
            TextView tvTitle3, TextView tvValue, TextView tvValue2, TextView tvValue3,
            TextView tvValue5, TextView tvValue6, TextView tvValue7, TextView tvcancel, View view2) {
        // Assignment order mirrors the parameter list. Swapping two same-typed parameters, such as
        // two TextViews, would still compile but wire the wrong view into a field. Any edit here
        // must match the argument order in bind.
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
     * Satisfies the ViewBinding contract and narrows the return type to ScrollView, so callers can
     * use scroll-specific methods without a cast.
     */
    @Override
    public ScrollView getRoot() {
        // Returns the exact view that was given to bind. For the inflate paths this is the freshly
        // inflated layout root, whether or not it was attached to a parent.
        return this.rootView;
    }

    /**
     * Convenience overload for a view that has no parent yet. With a null parent, LayoutInflater
     * cannot derive LayoutParams, so the root's layout_width and layout_height attributes take
     * effect only once the view is added to a parent that supplies them.
     */
    public static DurationChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates using parent only as a source of LayoutParams, then attaches by hand when asked.
     * Precondition: attachToParent set to true requires a non-null parent, since addView is called
     * on it. With false, parent may be null.
     */
    public static DurationChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The third argument is fixed at false so that inflate returns the layout root itself.
        // Passing attachToParent straight through would make LayoutInflater return the parent
        // instead. bind would then search the parent's tree and cast the parent to ScrollView.
        View root = inflater.inflate(R.layout.duration_chat, parent, false);
        // Adding after inflation reaches the same attached state as attaching inside inflate,
        // while root stays the object handed to bind. addView with no index appends the child
        // after the parent's existing children.
        if (attachToParent)
            parent.addView(root);
        // All id lookups, and the possible NullPointerException, happen here. If bind throws after
        // addView has run, the root stays attached to parent.
        return bind(root);
    }

    /**
     * Walks the tree under rootView one id at a time. Each step runs only when the previous view
     * was found, so the nesting depth equals the number of required views. Works on any existing
     * tree, including one inflated elsewhere, as long as every id is present and the root is a
     * ScrollView.
     */
    public static DurationChatBinding bind(View rootView) {
        // id always holds the id currently being looked up, so that when control falls out of the
        // nesting it names the first view not found. Example: if infoicon and ivFreeCall are found
        // but moneylayout is absent, id stays at R.id.moneylayout and the later views are never
        // searched.
        int id = R.id.infoicon;
        // findViewById checks rootView itself and then its descendants, returning null when
        // nothing matches. Its generic result is cast to the declared type here, so a view of the
        // wrong class fails with ClassCastException instead of reaching the null check.
        ImageView infoicon = rootView.findViewById(R.id.infoicon);
        if (infoicon != null) {
            // id is updated before each lookup rather than after a failure. That ordering lets the
            // single throw at the end report the right view without a separate variable per step.
            id = R.id.ivFreeCall;
            ImageView ivFreeCall = rootView.findViewById(R.id.ivFreeCall);
            if (ivFreeCall != null) {
                id = R.id.moneylayout;
                LinearLayout moneylayout = rootView.findViewById(R.id.moneylayout);
                if (moneylayout != null) {
                    id = R.id.rlFreeCall;
                    RelativeLayout rlFreeCall = rootView.findViewById(R.id.rlFreeCall);
                    if (rlFreeCall != null) {
                        id = R.id.rlMoney1;
                        // The four rlMoney lookups run in numeric order, so if rlMoney1 and
                        // rlMoney3 are both absent, only rlMoney1 is named in the exception.
                        RelativeLayout rlMoney1 = rootView.findViewById(R.id.rlMoney1);
                        if (rlMoney1 != null) {
                            id = R.id.rlMoney2;
                            RelativeLayout rlMoney2 = rootView.findViewById(R.id.rlMoney2);
                            if (rlMoney2 != null) {
                                id = R.id.rlMoney3;
                                RelativeLayout rlMoney3 = rootView.findViewById(R.id.rlMoney3);
                                if (rlMoney3 != null) {
                                    id = R.id.rlMoney4;
                                    RelativeLayout rlMoney4 = rootView.findViewById(R.id.rlMoney4);
                                    if (rlMoney4 != null) {
                                        id = R.id.rlValue;
                                        // rlValue through rlValue7 are checked after the four
                                        // rlMoney layouts. Because the names are so similar, the
                                        // resource name in the exception is the reliable way to
                                        // tell which of these six views was absent.
                                        RelativeLayout rlValue = rootView.findViewById(R.id.rlValue);
                                        if (rlValue != null) {
                                            id = R.id.rlValue2;
                                            RelativeLayout rlValue2 = rootView.findViewById(R.id.rlValue2);
                                            if (rlValue2 != null) {
                                                id = R.id.rlValue3;
                                                RelativeLayout rlValue3 = rootView.findViewById(R.id.rlValue3);
                                                if (rlValue3 != null) {
                                                    id = R.id.rlValue5;
                                                    RelativeLayout rlValue5 = rootView.findViewById(R.id.rlValue5);
                                                    if (rlValue5 != null) {
                                                        id = R.id.rlValue6;
                                                        RelativeLayout rlValue6 = rootView.findViewById(R.id.rlValue6);
                                                        if (rlValue6 != null) {
                                                            id = R.id.rlValue7;
                                                            RelativeLayout rlValue7 = rootView.findViewById(R.id.rlValue7);
                                                            if (rlValue7 != null) {
                                                                id = R.id.selected;
                                                                // Lookups switch from layouts to TextViews here. A
                                                                // TextView subclass such as a Button also passes,
                                                                // because the assignment only requires TextView
                                                                // compatibility.
                                                                TextView selected = rootView.findViewById(R.id.selected);
                                                                if (selected != null) {
                                                                    id = R.id.timelayout;
                                                                    LinearLayout timelayout = rootView.findViewById(R.id.timelayout);
                                                                    if (timelayout != null) {
                                                                        id = R.id.tvConfirmText;
                                                                        TextView tvConfirmText = rootView.findViewById(R.id.tvConfirmText);
                                                                        if (tvConfirmText != null) {
                                                                            id = R.id.tvFirst;
                                                                            TextView tvFirst = rootView.findViewById(R.id.tvFirst);
                                                                            if (tvFirst != null) {
                                                                                id = R.id.tvFour;
                                                                                TextView tvFour = rootView.findViewById(R.id.tvFour);
                                                                                if (tvFour != null) {
                                                                                    id = R.id.tvFreeCall;
                                                                                    TextView tvFreeCall = rootView.findViewById(R.id.tvFreeCall);
                                                                                    if (tvFreeCall != null) {
                                                                                        id = R.id.tvNotify;
                                                                                        TextView tvNotify = rootView.findViewById(R.id.tvNotify);
                                                                                        if (tvNotify != null) {
                                                                                            id = R.id.tvOfferText;
                                                                                            TextView tvOfferText = rootView.findViewById(R.id.tvOfferText);
                                                                                            if (tvOfferText != null) {
                                                                                                id = R.id.tvOr;
                                                                                                TextView tvOr = rootView.findViewById(R.id.tvOr);
                                                                                                if (tvOr != null) {
                                                                                                    id = R.id.tvOr3;
                                                                                                    TextView tvOr3 = rootView.findViewById(R.id.tvOr3);
                                                                                                    if (tvOr3 != null) {
                                                                                                        id = R.id.tvPleaseSelect;
                                                                                                        TextView tvPleaseSelect = rootView.findViewById(R.id.tvPleaseSelect);
                                                                                                        if (tvPleaseSelect != null) {
                                                                                                            id = R.id.tvSecond;
                                                                                                            TextView tvSecond = rootView.findViewById(R.id.tvSecond);
                                                                                                            if (tvSecond != null) {
                                                                                                                id = R.id.tvThird;
                                                                                                                TextView tvThird = rootView.findViewById(R.id.tvThird);
                                                                                                                if (tvThird != null) {
                                                                                                                    id = R.id.tvTime;
                                                                                                                    TextView tvTime = rootView.findViewById(R.id.tvTime);
                                                                                                                    if (tvTime != null) {
                                                                                                                        id = R.id.tvTitle;
                                                                                                                        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                                                                                                        if (tvTitle != null) {
                                                                                                                            id = R.id.tvTitle2;
                                                                                                                            TextView tvTitle2 = rootView.findViewById(R.id.tvTitle2);
                                                                                                                            if (tvTitle2 != null) {
                                                                                                                                id = R.id.tvTitle3;
                                                                                                                                TextView tvTitle3 = rootView.findViewById(R.id.tvTitle3);
                                                                                                                                if (tvTitle3 != null) {
                                                                                                                                    id = R.id.tvValue;
                                                                                                                                    TextView tvValue = rootView.findViewById(R.id.tvValue);
                                                                                                                                    if (tvValue != null) {
                                                                                                                                        id = R.id.tvValue2;
                                                                                                                                        TextView tvValue2 = rootView.findViewById(R.id.tvValue2);
                                                                                                                                        if (tvValue2 != null) {
                                                                                                                                            id = R.id.tvValue3;
                                                                                                                                            TextView tvValue3 = rootView.findViewById(R.id.tvValue3);
                                                                                                                                            if (tvValue3 != null) {
                                                                                                                                                id = R.id.tvValue5;
                                                                                                                                                TextView tvValue5 = rootView.findViewById(R.id.tvValue5);
                                                                                                                                                if (tvValue5 != null) {
                                                                                                                                                    id = R.id.tvValue6;
                                                                                                                                                    TextView tvValue6 = rootView.findViewById(R.id.tvValue6);
                                                                                                                                                    if (tvValue6 != null) {
                                                                                                                                                        id = R.id.tvValue7;
                                                                                                                                                        TextView tvValue7 = rootView.findViewById(R.id.tvValue7);
                                                                                                                                                        if (tvValue7 != null) {
                                                                                                                                                            id = R.id.tvcancel;
                                                                                                                                                            TextView tvcancel = rootView.findViewById(R.id.tvcancel);
                                                                                                                                                            if (tvcancel != null) {
                                                                                                                                                                id = R.id.view2;
                                                                                                                                                                // Last required lookup. id is R.id.view2 at this
                                                                                                                                                                // point, so a failure here is the only case in which
                                                                                                                                                                // the exception names view2.
                                                                                                                                                                View view2 = rootView.findViewById(R.id.view2);
                                                                                                                                                                // The cast to ScrollView happens only after all 39
                                                                                                                                                                // children were found. A root of another type
                                                                                                                                                                // therefore surfaces as ClassCastException rather
                                                                                                                                                                // than as a missing view, and only when every id is
                                                                                                                                                                // present.
                                                                                                                                                                if (view2 != null)
                                                                                                                                                                    return new DurationChatBinding((ScrollView)rootView, infoicon, ivFreeCall, moneylayout, rlFreeCall, rlMoney1, rlMoney2, rlMoney3, rlMoney4, rlValue, rlValue2, rlValue3, rlValue5, rlValue6, rlValue7, selected, timelayout, tvConfirmText, tvFirst, tvFour, tvFreeCall, tvNotify, tvOfferText, tvOr, tvOr3, tvPleaseSelect, tvSecond, tvThird, tvTime, tvTitle, tvTitle2, tvTitle3, tvValue, tvValue2, tvValue3, tvValue5, tvValue6, tvValue7, tvcancel, view2);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the numeric id into its
        // package:type/entry name, so the message ends in a readable form such as id/tvTitle. The
        // exception is unchecked, so inflate and bind callers need no throws clause but should
        // expect it when the layout and this class disagree.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
