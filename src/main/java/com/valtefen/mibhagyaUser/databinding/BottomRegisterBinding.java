/*
 * Binds the bottom_register layout to a holder with twenty-one required child views, plus the
 * outer RelativeLayout; one of the children is a SwitchButton from the com.suke.widget library.
 * Each inflate overload builds the tree and calls bind. bind looks up every id beneath the root in
 * a fixed order and calls the private constructor only if all are present. A missing id ends
 * binding with a NullPointerException that names it, so callers either get a full instance or
 * none. The fields are final and set once, so a later change to the view tree, such as removing a
 * child, leaves the holder pointing at the old views.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;
import com.suke.widget.SwitchButton;

public final class BottomRegisterBinding implements ViewBinding {
  /**
   * Read only through getRoot; it is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView email1;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final TextView idoflogin;

  @NonNull
  public final RelativeLayout layoutoftop;

  @NonNull
  public final LinearLayout linerlayout;

  @NonNull
  public final TextView mobile1;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView newid;

  @NonNull
  public final TextView password1;

  @NonNull
  public final EditText rEmail;

  @NonNull
  public final EditText rLastname;

  @NonNull
  public final EditText rName;

  @NonNull
  public final EditText rPassword;

  @NonNull
  public final EditText rPhoneNumber;

  /**
   * Declared with the library type, so bind needs the view under switch_button to be a
   * SwitchButton or a subclass of it; an android.widget.Switch there would fail with
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final Button tvRegister;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTermsa;

  /**
   * Private, with parameters in field order; only bind calls it, after every lookup has returned
   * non-null.
   */
  private BottomRegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView email1, @NonNull EditText etReferralCode, @NonNull TextView idoflogin,
      @NonNull RelativeLayout layoutoftop, @NonNull LinearLayout linerlayout,
      @NonNull TextView mobile1, @NonNull TextView name1, @NonNull TextView name2,
      @NonNull TextView newid, @NonNull TextView password1, @NonNull EditText rEmail,
      @NonNull EditText rLastname, @NonNull EditText rName, @NonNull EditText rPassword,
      @NonNull EditText rPhoneNumber, @NonNull SwitchButton switchButton,
      @NonNull TextView tvReferralCode, @NonNull Button tvRegister, @NonNull TextView tvTerms,
      @NonNull TextView tvTermsa) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.email1 = email1;
    this.etReferralCode = etReferralCode;
    this.idoflogin = idoflogin;
    this.layoutoftop = layoutoftop;
    this.linerlayout = linerlayout;
    this.mobile1 = mobile1;
    this.name1 = name1;
    this.name2 = name2;
    this.newid = newid;
    this.password1 = password1;
    this.rEmail = rEmail;
    this.rLastname = rLastname;
    this.rName = rName;
    this.rPassword = rPassword;
    this.rPhoneNumber = rPhoneNumber;
    this.switchButton = switchButton;
    this.tvReferralCode = tvReferralCode;
    this.tvRegister = tvRegister;
    this.tvTerms = tvTerms;
    this.tvTermsa = tvTermsa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root comes back detached and its
    // layout_ attributes give no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater fit LayoutParams to parent while still returning
    // the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.bottom_register, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; a null parent with attachToParent true fails on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // The lookup order decides what the error reports: if both rName and tvTerms are absent, the
      // message names rName because it comes earlier in this sequence, and restoring only rName
      // would surface tvTerms on the next bind.
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.email1;
      TextView email1 = rootView.findViewById(id);
      if (email1 == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      EditText etReferralCode = rootView.findViewById(id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.idoflogin;
      TextView idoflogin = rootView.findViewById(id);
      if (idoflogin == null) {
        break missingId;
      }

      id = R.id.layoutoftop;
      RelativeLayout layoutoftop = rootView.findViewById(id);
      if (layoutoftop == null) {
        break missingId;
      }

      id = R.id.linerlayout;
      LinearLayout linerlayout = rootView.findViewById(id);
      if (linerlayout == null) {
        break missingId;
      }

      id = R.id.mobile1;
      TextView mobile1 = rootView.findViewById(id);
      if (mobile1 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.newid;
      TextView newid = rootView.findViewById(id);
      if (newid == null) {
        break missingId;
      }

      id = R.id.password1;
      TextView password1 = rootView.findViewById(id);
      if (password1 == null) {
        break missingId;
      }

      id = R.id.rEmail;
      EditText rEmail = rootView.findViewById(id);
      if (rEmail == null) {
        break missingId;
      }

      id = R.id.rLastname;
      EditText rLastname = rootView.findViewById(id);
      if (rLastname == null) {
        break missingId;
      }

      id = R.id.rName;
      EditText rName = rootView.findViewById(id);
      if (rName == null) {
        break missingId;
      }

      id = R.id.rPassword;
      EditText rPassword = rootView.findViewById(id);
      if (rPassword == null) {
        break missingId;
      }

      id = R.id.rPhoneNumber;
      EditText rPhoneNumber = rootView.findViewById(id);
      if (rPhoneNumber == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // findViewById's generic return is cast on this assignment, so a wrong view type fails here
      // with ClassCastException, not through the missing-id path below.
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = rootView.findViewById(id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      Button tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTermsa;
      TextView tvTermsa = rootView.findViewById(id);
      if (tvTermsa == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; otherwise this cast fails after all twenty-one
      // child lookups have passed.
      return new BottomRegisterBinding((RelativeLayout) rootView, closeBtn, email1, etReferralCode,
          idoflogin, layoutoftop, linerlayout, mobile1, name1, name2, newid, password1, rEmail,
          rLastname, rName, rPassword, rPhoneNumber, switchButton, tvReferralCode, tvRegister, tvTerms,
          tvTermsa);
    }
    // id holds the lookup that failed, so the error names the first missing view, such as
    // "com.valtefen.mibhagyaUser:id/switch_button". Views listed after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
