/*
 * Gives typed access to eleven child views of the R.layout.bottom_sheet_of_register tree, through
 * final fields that bind fills once. inflate creates that tree, optionally adds it to a parent,
 * and calls bind; bind can also wrap a tree the caller already holds. A missing child stops bind
 * with a NullPointerException naming it, so a returned instance always has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class BottomSheetOfRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting its argument to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView facebookicon;

  @NonNull
  public final ImageView googleicon;

  @NonNull
  public final TextView idoflogin;

  @NonNull
  public final RelativeLayout layoutofemail;

  @NonNull
  public final RelativeLayout layoutoffacebook;

  @NonNull
  public final RelativeLayout layoutofgoogle;

  @NonNull
  public final RelativeLayout layoutoftop;

  @NonNull
  public final ImageView logoicon;

  @NonNull
  public final TextView newid;

  @NonNull
  public final View viewofbottom;

  /**
   * Private, so instances come only from bind, after all eleven lookups have returned non-null
   * views.
   */
  private BottomSheetOfRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView facebookicon, @NonNull ImageView googleicon,
      @NonNull TextView idoflogin, @NonNull RelativeLayout layoutofemail,
      @NonNull RelativeLayout layoutoffacebook, @NonNull RelativeLayout layoutofgoogle,
      @NonNull RelativeLayout layoutoftop, @NonNull ImageView logoicon, @NonNull TextView newid,
      @NonNull View viewofbottom) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.facebookicon = facebookicon;
    this.googleicon = googleicon;
    this.idoflogin = idoflogin;
    this.layoutofemail = layoutofemail;
    this.layoutoffacebook = layoutoffacebook;
    this.layoutofgoogle = layoutofgoogle;
    this.layoutoftop = layoutoftop;
    this.logoicon = logoicon;
    this.newid = newid;
    this.viewofbottom = viewofbottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOfRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a detached root whose layout_
    // attributes are unused until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOfRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if any, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.bottom_sheet_of_register, parent, false);
    // Calls addView directly, so a null parent with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOfRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return, leaving the reporting code after it as the only
    // path for a missing view.
    missingId: {
      id = R.id.close_btn;
      // findViewById also matches rootView itself; when an id is repeated in the tree, whichever
      // match it finds first is bound.
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.facebookicon;
      ImageView facebookicon = rootView.findViewById(id);
      if (facebookicon == null) {
        break missingId;
      }

      id = R.id.googleicon;
      ImageView googleicon = rootView.findViewById(id);
      if (googleicon == null) {
        break missingId;
      }

      id = R.id.idoflogin;
      TextView idoflogin = rootView.findViewById(id);
      if (idoflogin == null) {
        break missingId;
      }

      id = R.id.layoutofemail;
      RelativeLayout layoutofemail = rootView.findViewById(id);
      if (layoutofemail == null) {
        break missingId;
      }

      id = R.id.layoutoffacebook;
      RelativeLayout layoutoffacebook = rootView.findViewById(id);
      if (layoutoffacebook == null) {
        break missingId;
      }

      id = R.id.layoutofgoogle;
      RelativeLayout layoutofgoogle = rootView.findViewById(id);
      if (layoutofgoogle == null) {
        break missingId;
      }

      id = R.id.layoutoftop;
      RelativeLayout layoutoftop = rootView.findViewById(id);
      if (layoutoftop == null) {
        break missingId;
      }

      id = R.id.logoicon;
      ImageView logoicon = rootView.findViewById(id);
      if (logoicon == null) {
        break missingId;
      }

      id = R.id.newid;
      TextView newid = rootView.findViewById(id);
      if (newid == null) {
        break missingId;
      }

      id = R.id.viewofbottom;
      View viewofbottom = rootView.findViewById(id);
      if (viewofbottom == null) {
        break missingId;
      }

      // Reached only with all eleven views found; a root that is not a RelativeLayout still fails
      // here with ClassCastException.
      return new BottomSheetOfRegisterBinding((RelativeLayout) rootView, closeBtn, facebookicon,
          googleicon, idoflogin, layoutofemail, layoutoffacebook, layoutofgoogle, layoutoftop,
          logoicon, newid, viewofbottom);
    }
    // Converts the int id back to its "package:type/entry" name for the message, e.g. a message
    // ending in id/idoflogin when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
