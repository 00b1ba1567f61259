/*
 * Gives typed access to the dialog_confirm layout: four TextViews, two FrameLayouts and two plain
 * Views under a FrameLayout root. inflate builds the tree and passes it to bind, which finds all
 * eight children in a fixed order and returns a binding only when none is missing. The first
 * absent child ends the search and throws with its resource name, so no field of a returned
 * binding is null.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmCancel;

  @NonNull
  public final TextView confirmContent;

  @NonNull
  public final FrameLayout confirmCustomCancel;

  @NonNull
  public final FrameLayout confirmCustomOk;

  /**
   * Typed as plain View, so bind accepts any widget under this id and callers get only View
   * methods on it.
   */
  @NonNull
  public final View confirmLineHori;

  @NonNull
  public final View confirmLineVertical;

  @NonNull
  public final TextView confirmOk;

  @NonNull
  public final TextView confirmTitle;

  /**
   * Private, so instances come only from bind after every child has been found; the parameter
   * order must match the call in bind.
   */
  private DialogConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView confirmCancel,
      @NonNull TextView confirmContent, @NonNull FrameLayout confirmCustomCancel,
      @NonNull FrameLayout confirmCustomOk, @NonNull View confirmLineHori,
      @NonNull View confirmLineVertical, @NonNull TextView confirmOk,
      @NonNull TextView confirmTitle) {
    this.rootView = rootView;
    this.confirmCancel = confirmCancel;
    this.confirmContent = confirmContent;
    this.confirmCustomCancel = confirmCustomCancel;
    this.confirmCustomOk = confirmCustomOk;
    this.confirmLineHori = confirmLineHori;
    this.confirmLineVertical = confirmLineVertical;
    this.confirmOk = confirmOk;
    this.confirmTitle = confirmTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching and adds the root itself below; with attachToParent true, parent
    // must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout ids use underscores, as in confirm_cancel, while fields use camel case; each field
      // maps to exactly one id looked up in this block.
      id = R.id.confirm_cancel;
      TextView confirmCancel = rootView.findViewById(id);
      if (confirmCancel == null) {
        break missingId;
      }

      id = R.id.confirm_content;
      TextView confirmContent = rootView.findViewById(id);
      if (confirmContent == null) {
        break missingId;
      }

      id = R.id.confirm_custom_cancel;
      FrameLayout confirmCustomCancel = rootView.findViewById(id);
      if (confirmCustomCancel == null) {
        break missingId;
      }

      id = R.id.confirm_custom_ok;
      FrameLayout confirmCustomOk = rootView.findViewById(id);
      if (confirmCustomOk == null) {
        break missingId;
      }

      id = R.id.confirm_line_hori;
      View confirmLineHori = rootView.findViewById(id);
      if (confirmLineHori == null) {
        break missingId;
      }

      id = R.id.confirm_line_vertical;
      View confirmLineVertical = rootView.findViewById(id);
      if (confirmLineVertical == null) {
        break missingId;
      }

      id = R.id.confirm_ok;
      TextView confirmOk = rootView.findViewById(id);
      if (confirmOk == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      TextView confirmTitle = rootView.findViewById(id);
      if (confirmTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException even after all lookups pass.
      return new DialogConfirmBinding((FrameLayout) rootView, confirmCancel, confirmContent,
          confirmCustomCancel, confirmCustomOk, confirmLineHori, confirmLineVertical, confirmOk,
          confirmTitle);
    }
    // id still holds the last id tried, which is the missing one, so the message names it, for
    // example package:id/confirm_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
