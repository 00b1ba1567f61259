/*
 * Holds typed references to the eleven child views of the total_earning_row layout, whose root is
 * a CardView: two images, two relative layouts and seven text views. The inflate overloads build
 * the view tree and pass it to bind. bind looks up every child by ID and calls the private
 * constructor only after all eleven are found, so each public field refers to a real view. If the
 * layout lacks any one of these IDs, bind throws instead of returning a partly filled holder.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class TotalEarningRowBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, typed as CardView rather than plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final ImageView ivProfileImage2;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlRoot2;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTobePaid;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTobePaid;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private TotalEarningRowBinding(@NonNull CardView rootView, @NonNull ImageView ivProfileImage,
      @NonNull ImageView ivProfileImage2, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlRoot2, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTobePaid, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTobePaid, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.ivProfileImage2 = ivProfileImage2;
    this.rlRoot = rlRoot;
    this.rlRoot2 = rlRoot2;
    this.tvAmount = tvAmount;
    this.tvAmountTobePaid = tvAmountTobePaid;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvStatusTobePaid = tvStatusTobePaid;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalEarningRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, because it has no
    // container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalEarningRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach stays false so that bind receives the inflated
    // CardView and not the parent; adding to the parent happens below when requested.
    View root = inflater.inflate(R.layout.total_earning_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalEarningRowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in the fixed order below, and each one overwrites id before it is checked.
      // For example, if tvAmount and tvTime are both absent, the exception names tvAmount, because
      // its check comes first and breaks out.
      id = R.id.ivProfileImage;
      ImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.ivProfileImage2;
      ImageView ivProfileImage2 = rootView.findViewById(id);
      if (ivProfileImage2 == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rlRoot2;
      RelativeLayout rlRoot2 = rootView.findViewById(id);
      if (rlRoot2 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountTobePaid;
      TextView tvAmountTobePaid = rootView.findViewById(id);
      if (tvAmountTobePaid == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTobePaid;
      TextView tvStatusTobePaid = rootView.findViewById(id);
      if (tvStatusTobePaid == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException.
      return new TotalEarningRowBinding((CardView) rootView, ivProfileImage, ivProfileImage2, rlRoot,
          rlRoot2, tvAmount, tvAmountTobePaid, tvDuration, tvName, tvStatus, tvStatusTobePaid,
          tvTime);
    }
    // id still holds the ID of the view that failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
