/*
 * Binds the twenty child views of R.layout.bottom_sheet_of_otp to typed, final fields: two
 * ImageViews, five TextViews, seven RelativeLayouts, four EditTexts, one Button and one plain
 * View. inflate builds the tree from that layout and passes it to bind, which is also the entry
 * point for a tree built elsewhere. bind fetches each view by id in the order of the constructor's
 * parameters, stops at the first one missing and throws with its resource name; when all twenty
 * are found it builds the instance, whose fields then never change.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class BottomSheetOfOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView codetext;

  @NonNull
  public final RelativeLayout firstotp;

  /**
   * fourr, onee, threee and twoo are the EditText fields; since bind requires them, none of them
   * can be null when the caller reads or edits their text.
   */
  @NonNull
  public final EditText fourr;

  @NonNull
  public final RelativeLayout fourthotp;

  @NonNull
  public final TextView idofregister;

  @NonNull
  public final RelativeLayout layout5;

  @NonNull
  public final RelativeLayout layoutofotpnumber;

  @NonNull
  public final RelativeLayout layoutoftop;

  @NonNull
  public final TextView newid;

  @NonNull
  public final EditText onee;

  @NonNull
  public final ImageView otpimage;

  @NonNull
  public final TextView otpnumber;

  /**
   * The only Button in this binding; like the other fields it is a direct reference, so listeners
   * set on it act on the live view inside the root.
   */
  @NonNull
  public final Button otpverify;

  @NonNull
  public final RelativeLayout secondotp;

  @NonNull
  public final RelativeLayout thirdotp;

  @NonNull
  public final EditText threee;

  @NonNull
  public final TextView timer;

  @NonNull
  public final EditText twoo;

  @NonNull
  public final View viewofotp;

  /**
   * Private, so the only way to get an instance is through bind, which supplies a non-null value
   * for each of the twenty views.
   */
  private BottomSheetOfOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView codetext, @NonNull RelativeLayout firstotp, @NonNull EditText fourr,
      @NonNull RelativeLayout fourthotp, @NonNull TextView idofregister,
      @NonNull RelativeLayout layout5, @NonNull RelativeLayout layoutofotpnumber,
      @NonNull RelativeLayout layoutoftop, @NonNull TextView newid, @NonNull EditText onee,
      @NonNull ImageView otpimage, @NonNull TextView otpnumber, @NonNull Button otpverify,
      @NonNull RelativeLayout secondotp, @NonNull RelativeLayout thirdotp, @NonNull EditText threee,
      @NonNull TextView timer, @NonNull EditText twoo, @NonNull View viewofotp) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.codetext = codetext;
    this.firstotp = firstotp;
    this.fourr = fourr;
    this.fourthotp = fourthotp;
    this.idofregister = idofregister;
    this.layout5 = layout5;
    this.layoutofotpnumber = layoutofotpnumber;
    this.layoutoftop = layoutoftop;
    this.newid = newid;
    this.onee = onee;
    this.otpimage = otpimage;
    this.otpnumber = otpnumber;
    this.otpverify = otpverify;
    this.secondotp = secondotp;
    this.thirdotp = thirdotp;
    this.threee = threee;
    this.timer = timer;
    this.twoo = twoo;
    this.viewofotp = viewofotp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOfOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is neither
    // attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOfOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout params from it;
    // attachToRoot stays false so the view is never added twice.
    View root = inflater.inflate(R.layout.bottom_sheet_of_otp, parent, false);
    // This branch calls addView on the parent directly, so true is only valid with a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOfOtpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every lookup that misses breaks out of this labelled block; the only way past its end is a
    // missing view, since success returns from within.
    missingId: {
      id = R.id.close_btn;
      // findViewById searches rootView and its descendants; if an id appears more than once in the
      // tree, the first match it reaches is kept.
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.codetext;
      TextView codetext = rootView.findViewById(id);
      if (codetext == null) {
        break missingId;
      }

      id = R.id.firstotp;
      RelativeLayout firstotp = rootView.findViewById(id);
      if (firstotp == null) {
        break missingId;
      }

      id = R.id.fourr;
      EditText fourr = rootView.findViewById(id);
      if (fourr == null) {
        break missingId;
      }

      id = R.id.fourthotp;
      RelativeLayout fourthotp = rootView.findViewById(id);
      if (fourthotp == null) {
        break missingId;
      }

      id = R.id.idofregister;
      TextView idofregister = rootView.findViewById(id);
      if (idofregister == null) {
        break missingId;
      }

      id = R.id.layout5;
      RelativeLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layoutofotpnumber;
      RelativeLayout layoutofotpnumber = rootView.findViewById(id);
      if (layoutofotpnumber == null) {
        break missingId;
      }

      id = R.id.layoutoftop;
      RelativeLayout layoutoftop = rootView.findViewById(id);
      if (layoutoftop == null) {
        break missingId;
      }

      id = R.id.newid;
      TextView newid = rootView.findViewById(id);
      if (newid == null) {
        break missingId;
      }

      id = R.id.onee;
      EditText onee = rootView.findViewById(id);
      if (onee == null) {
        break missingId;
      }

      id = R.id.otpimage;
      ImageView otpimage = rootView.findViewById(id);
      if (otpimage == null) {
        break missingId;
      }

      id = R.id.otpnumber;
      TextView otpnumber = rootView.findViewById(id);
      if (otpnumber == null) {
        break missingId;
      }

      id = R.id.otpverify;
      Button otpverify = rootView.findViewById(id);
      if (otpverify == null) {
        break missingId;
      }

      id = R.id.secondotp;
      RelativeLayout secondotp = rootView.findViewById(id);
      if (secondotp == null) {
        break missingId;
      }

      id = R.id.thirdotp;
      RelativeLayout thirdotp = rootView.findViewById(id);
      if (thirdotp == null) {
        break missingId;
      }

      id = R.id.threee;
      EditText threee = rootView.findViewById(id);
      if (threee == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.twoo;
      EditText twoo = rootView.findViewById(id);
      if (twoo == null) {
        break missingId;
      }

      id = R.id.viewofotp;
      View viewofotp = rootView.findViewById(id);
      if (viewofotp == null) {
        break missingId;
      }

      // All twenty lookups succeeded; the cast to RelativeLayout can still throw
      // ClassCastException when bind is given a root of another type.
      return new BottomSheetOfOtpBinding((RelativeLayout) rootView, closeBtn, codetext, firstotp,
          fourr, fourthotp, idofregister, layout5, layoutofotpnumber, layoutoftop, newid, onee,
          otpimage, otpnumber, otpverify, secondotp, thirdotp, threee, timer, twoo, viewofotp);
    }
    // id still holds the lookup that failed, so if both fourr and twoo were missing, fourr would
    // be named because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
