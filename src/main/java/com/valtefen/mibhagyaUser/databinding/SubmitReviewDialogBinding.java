/*
 * Wraps the submit_review_dialog layout, rooted at a LinearLayout, and exposes thirteen child
 * views: an edit text, a radio group, six radio buttons, a rating bar and four text views. inflate
 * builds the tree and passes it to bind, the only code that calls the private constructor. bind
 * looks up each child in a fixed order and throws on the first one that is absent, so every public
 * field is non-null on any instance that exists.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class SubmitReviewDialogBinding implements ViewBinding {
  /**
   * Kept private, and getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReview;

  /**
   * Held alongside the six radio buttons, but each button is looked up by its own ID from the
   * root, not through the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioaccurate;

  @NonNull
  public final RadioButton radioawe;

  @NonNull
  public final RadioButton radioeng;

  @NonNull
  public final RadioButton radioknow;

  @NonNull
  public final RadioButton radiopositive;

  @NonNull
  public final RadioButton radiorecom;

  @NonNull
  public final RatingBar rbQualityRating;

  @NonNull
  public final TextView tvRateText;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubmitReview;

  @NonNull
  public final TextView tvpaytm;

  private SubmitReviewDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etReview,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioaccurate,
      @NonNull RadioButton radioawe, @NonNull RadioButton radioeng, @NonNull RadioButton radioknow,
      @NonNull RadioButton radiopositive, @NonNull RadioButton radiorecom,
      @NonNull RatingBar rbQualityRating, @NonNull TextView tvRateText, @NonNull TextView tvSkip,
      @NonNull TextView tvSubmitReview, @NonNull TextView tvpaytm) {
    this.rootView = rootView;
    this.etReview = etReview;
    this.radioGroup = radioGroup;
    this.radioaccurate = radioaccurate;
    this.radioawe = radioawe;
    this.radioeng = radioeng;
    this.radioknow = radioknow;
    this.radiopositive = radiopositive;
    this.radiorecom = radiorecom;
    this.rbQualityRating = rbQualityRating;
    this.tvRateText = tvRateText;
    this.tvSkip = tvSkip;
    this.tvSubmitReview = tvSubmitReview;
    this.tvpaytm = tvpaytm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root comes back detached with no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only shapes the root's layout parameters. The
    // addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.submit_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitReviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run in field order, and each sets id first so a break leaves it on the
    // failed ID. For example, if the layout lacked rbQualityRating, the edit text, the group and
    // the six buttons would be found first. id would then stay R.id.rbQualityRating, the exception
    // would name it, and the earlier results would be discarded.
    missingId: {
      id = R.id.etReview;
      EditText etReview = rootView.findViewById(id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioaccurate;
      RadioButton radioaccurate = rootView.findViewById(id);
      if (radioaccurate == null) {
        break missingId;
      }

      id = R.id.radioawe;
      RadioButton radioawe = rootView.findViewById(id);
      if (radioawe == null) {
        break missingId;
      }

      id = R.id.radioeng;
      RadioButton radioeng = rootView.findViewById(id);
      if (radioeng == null) {
        break missingId;
      }

      id = R.id.radioknow;
      RadioButton radioknow = rootView.findViewById(id);
      if (radioknow == null) {
        break missingId;
      }

      id = R.id.radiopositive;
      RadioButton radiopositive = rootView.findViewById(id);
      if (radiopositive == null) {
        break missingId;
      }

      id = R.id.radiorecom;
      RadioButton radiorecom = rootView.findViewById(id);
      if (radiorecom == null) {
        break missingId;
      }

      id = R.id.rbQualityRating;
      RatingBar rbQualityRating = rootView.findViewById(id);
      if (rbQualityRating == null) {
        break missingId;
      }

      id = R.id.tvRateText;
      TextView tvRateText = rootView.findViewById(id);
      if (tvRateText == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvSubmitReview;
      TextView tvSubmitReview = rootView.findViewById(id);
      if (tvSubmitReview == null) {
        break missingId;
      }

      id = R.id.tvpaytm;
      TextView tvpaytm = rootView.findViewById(id);
      if (tvpaytm == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SubmitReviewDialogBinding((LinearLayout) rootView, etReview, radioGroup,
          radioaccurate, radioawe, radioeng, radioknow, radiopositive, radiorecom, rbQualityRating,
          tvRateText, tvSkip, tvSubmitReview, tvpaytm);
    }
    // getResourceName gives the full resource name of the failed ID, so the message identifies
    // which of the thirteen views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
