/*
 * Holds direct references to the eleven child views of the R.layout.bottom_sheet_of_login tree, so
 * callers reach them without doing their own lookups. An instance comes from inflate, which builds
 * the tree and passes it on, or from bind when the tree already exists. bind looks up each child
 * by id in a fixed order and throws if any is absent; otherwise it hands them all to the private
 * constructor, and nothing is reassigned afterwards.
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

public final class BottomSheetOfLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null for the life of the instance, because bind
   * rejects any lookup that comes back null.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView facebookicon;

  @NonNull
  public final ImageView googleicon;

  @NonNull
  public final TextView idofregister;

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
   * Private, so each instance comes from bind, which has already checked every argument against
   * null.
   */
  private BottomSheetOfLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ImageView facebookicon, @NonNull ImageView googleicon,
      @NonNull TextView idofregister, @NonNull RelativeLayout layoutofemail,
      @NonNull RelativeLayout layoutoffacebook, @NonNull RelativeLayout layoutofgoogle,
      @NonNull RelativeLayout layoutoftop, @NonNull ImageView logoicon, @NonNull TextView newid,
      @NonNull View viewofbottom) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.facebookicon = facebookicon;
    this.googleicon = googleicon;
    this.idofregister = idofregister;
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
  public static BottomSheetOfLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes have no effect until the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOfLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.bottom_sheet_of_login, parent, false);
    // Passing true with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOfLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the reporting code below it; a full set of
    // lookups returns from inside, so that code runs only when a view is missing.
    missingId: {
      id = R.id.close_btn;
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

      id = R.id.idofregister;
      TextView idofregister = rootView.findViewById(id);
      if (idofregister == null) {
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

      // Reached only after all eleven lookups succeed; the cast still throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new BottomSheetOfLoginBinding((RelativeLayout) rootView, closeBtn, facebookicon,
          googleicon, idofregister, layoutofemail, layoutoffacebook, layoutofgoogle, layoutoftop,
          logoicon, newid, viewofbottom);
    }
    // getResourceName gives the id's "package:type/entry" form, so an absent close_btn is reported
    // with text ending in id/close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is named, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
