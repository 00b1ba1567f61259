/*
 * Gives typed access to the views of the gst_dialog layout. inflate builds the view tree and hands
 * its root to bind, which finds seventeen views by id and stores them in the final fields of a new
 * instance. bind can also be called on its own with a tree inflated elsewhere, as long as the root
 * is a RelativeLayout and every id is present. An instance holds nothing but these view
 * references, so the caller sets and reads the views' contents through the fields.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field then
 * points to a view found under the same root.
 */
public final class GstDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the top of the tree that callers
   * attach or display to show the whole layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radiopaytm;

  @NonNull
  public final RadioButton radiorazor;

  @NonNull
  public final TextView tvAmountTobePaid;

  @NonNull
  public final TextView tvAmountTobePaidValue;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGST;

  @NonNull
  public final TextView tvGSTValue;

  @NonNull
  public final TextView tvGap;

  @NonNull
  public final TextView tvGap2;

  @NonNull
  public final TextView tvGap3;

  @NonNull
  public final TextView tvOrderDetails;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountValue;

  @NonNull
  public final TextView tvpaytm;

  private GstDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCross,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radiopaytm,
      @NonNull RadioButton radiorazor, @NonNull TextView tvAmountTobePaid,
      @NonNull TextView tvAmountTobePaidValue, @NonNull TextView tvDiscount, @NonNull TextView tvGST,
      @NonNull TextView tvGSTValue, @NonNull TextView tvGap, @NonNull TextView tvGap2,
      @NonNull TextView tvGap3, @NonNull TextView tvOrderDetails, @NonNull TextView tvPayNow,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountValue,
      @NonNull TextView tvpaytm) {
    // The constructor only stores the references; no view property is changed, so each view keeps
    // whatever the layout gave it.
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.radioGroup = radioGroup;
    this.radiopaytm = radiopaytm;
    this.radiorazor = radiorazor;
    this.tvAmountTobePaid = tvAmountTobePaid;
    this.tvAmountTobePaidValue = tvAmountTobePaidValue;
    this.tvDiscount = tvDiscount;
    this.tvGST = tvGST;
    this.tvGSTValue = tvGSTValue;
    this.tvGap = tvGap;
    this.tvGap2 = tvGap2;
    this.tvGap3 = tvGap3;
    this.tvOrderDetails = tvOrderDetails;
    this.tvPayNow = tvPayNow;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountValue = tvTotalAmountValue;
    this.tvpaytm = tvpaytm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GstDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot apply a parent's layout parameters to the root,
    // and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GstDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller asks to attach. This makes the inflater
    // return the layout's own root rather than the parent, and bind needs that root; the add is
    // done by hand below.
    View root = inflater.inflate(R.layout.gst_dialog, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GstDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block sends every failed lookup to the same error path while id still holds the
    // id being checked. For example, if ivCross is found but radioGroup is not, id equals
    // R.id.radioGroup when the break runs.
    missingId: {
      id = R.id.ivCross;
      // findViewById searches the root and its descendants, so if the layout repeats an id, only
      // one of those views is bound.
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radiopaytm;
      RadioButton radiopaytm = rootView.findViewById(id);
      if (radiopaytm == null) {
        break missingId;
      }

      id = R.id.radiorazor;
      RadioButton radiorazor = rootView.findViewById(id);
      if (radiorazor == null) {
        break missingId;
      }

      id = R.id.tvAmountTobePaid;
      TextView tvAmountTobePaid = rootView.findViewById(id);
      if (tvAmountTobePaid == null) {
        break missingId;
      }

      id = R.id.tvAmountTobePaidValue;
      TextView tvAmountTobePaidValue = rootView.findViewById(id);
      if (tvAmountTobePaidValue == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGST;
      TextView tvGST = rootView.findViewById(id);
      if (tvGST == null) {
        break missingId;
      }

      id = R.id.tvGSTValue;
      TextView tvGSTValue = rootView.findViewById(id);
      if (tvGSTValue == null) {
        break missingId;
      }

      id = R.id.tvGap;
      TextView tvGap = rootView.findViewById(id);
      if (tvGap == null) {
        break missingId;
      }

      id = R.id.tvGap2;
      TextView tvGap2 = rootView.findViewById(id);
      if (tvGap2 == null) {
        break missingId;
      }

      id = R.id.tvGap3;
      TextView tvGap3 = rootView.findViewById(id);
      if (tvGap3 == null) {
        break missingId;
      }

      id = R.id.tvOrderDetails;
      TextView tvOrderDetails = rootView.findViewById(id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      TextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountValue;
      TextView tvTotalAmountValue = rootView.findViewById(id);
      if (tvTotalAmountValue == null) {
        break missingId;
      }

      id = R.id.tvpaytm;
      TextView tvpaytm = rootView.findViewById(id);
      if (tvpaytm == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a root of another type, even after
      // all seventeen ids were found.
      return new GstDialogBinding((RelativeLayout) rootView, ivCross, radioGroup, radiopaytm,
          radiorazor, tvAmountTobePaid, tvAmountTobePaidValue, tvDiscount, tvGST, tvGSTValue, tvGap,
          tvGap2, tvGap3, tvOrderDetails, tvPayNow, tvTotalAmount, tvTotalAmountValue, tvpaytm);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
