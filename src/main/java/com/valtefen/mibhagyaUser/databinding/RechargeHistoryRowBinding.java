/*
 * Wraps the recharge_history_row layout, rooted at a CardView, with references to a profile image
 * and four text views. inflate creates the tree, and bind resolves each child by ID and throws on
 * the first missing one. bind can also be called directly on a tree inflated elsewhere.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class RechargeHistoryRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  private RechargeHistoryRowBinding(@NonNull CardView rootView,
      @NonNull ImageView ivProfileImage, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvDuration, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned root to a container itself
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout parameters suited to
    // that parent, while the attach decision stays with the caller. Passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.recharge_history_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeHistoryRowBinding bind(@NonNull View rootView) {
    int id;
    // The ID being resolved is stored in id first, so a break leaves it pointing at the failed
    // view. For example, a missing tvDate breaks after two successful lookups with id equal to
    // R.id.tvDate.
    missingId: {
      id = R.id.ivProfileImage;
      ImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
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

      return new RechargeHistoryRowBinding((CardView) rootView, ivProfileImage, tvAmount, tvDate,
          tvDuration, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
