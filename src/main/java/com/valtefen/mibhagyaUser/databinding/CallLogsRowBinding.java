/*
 * Gives typed access to the nine child views of the call_logs_row layout, whose root is a
 * CardView. Callers can reach the profile image, the call-type and verified icons, the two
 * RelativeLayouts and four text views through fields instead of repeated lookups. Both inflate
 * overloads build the layout and pass its root to bind. bind finds every child by ID and calls the
 * private constructor only when all nine are present. A missing child makes bind throw, so a
 * holder that exists never has a null field.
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
import com.valtefen.mibhagyaUser.utils.CircleImageView;

public final class CallLogsRowBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so the root keeps the CardView type that the cast in
   * bind requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final RelativeLayout profilelayout;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private CallLogsRowBinding(@NonNull CardView rootView, @NonNull ImageView ivCallType,
      @NonNull CircleImageView ivProfileImage, @NonNull ImageView ivVerified,
      @NonNull RelativeLayout profilelayout, @NonNull RelativeLayout rlName,
      @NonNull TextView tvDateTime, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCallType = ivCallType;
    this.ivProfileImage = ivProfileImage;
    this.ivVerified = ivVerified;
    this.profilelayout = profilelayout;
    this.rlName = rlName;
    this.tvDateTime = tvDateTime;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Builds the row with no parent. The inflater therefore has no container to turn the root's
   * layout_ attributes into layout params until the view is placed somewhere.
   */
  @NonNull
  public static CallLogsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachToRoot, so a given parent only supplies layout
   * params. Attaching is done by hand on the next lines, so bind sees the same root view either
   * way. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static CallLogsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.call_logs_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup. A break out of the labeled block therefore
   * leaves id naming the first view not found, and the views after it are not checked.
   */
  @NonNull
  public static CallLogsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCallType;
      ImageView ivCallType = rootView.findViewById(id);
      if (ivCallType == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      CircleImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.ivVerified;
      ImageView ivVerified = rootView.findViewById(id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.profilelayout;
      RelativeLayout profilelayout = rootView.findViewById(id);
      if (profilelayout == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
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

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must itself be a CardView; any other root type fails here with ClassCastException
      // rather than the missing-view error.
      return new CallLogsRowBinding((CardView) rootView, ivCallType, ivProfileImage, ivVerified,
          profilelayout, rlName, tvDateTime, tvDuration, tvName, tvPrice);
    }
    // getResourceName turns the int ID into its full package:type/entry name. If ivVerified were
    // absent, the message would name ivVerified instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
