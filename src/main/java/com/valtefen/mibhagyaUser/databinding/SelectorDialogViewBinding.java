/*
 * Wraps the selector_dialog_view layout, rooted at a LinearLayout, and exposes its two buttons.
 * inflate creates the tree, and bind resolves both buttons by ID and throws if either is absent.
 * Both fields are therefore non-null on any instance.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class SelectorDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFile;

  @NonNull
  public final Button btImage;

  private SelectorDialogViewBinding(@NonNull LinearLayout rootView, @NonNull Button btFile,
      @NonNull Button btImage) {
    this.rootView = rootView;
    this.btFile = btFile;
    this.btImage = btImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the explicit addView below decides. Passing
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.selector_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout IDs use underscores, bt_file and bt_image, while the fields use btFile and
      // btImage. The lookups go by the IDs.
      id = R.id.bt_file;
      Button btFile = rootView.findViewById(id);
      if (btFile == null) {
        break missingId;
      }

      id = R.id.bt_image;
      Button btImage = rootView.findViewById(id);
      if (btImage == null) {
        break missingId;
      }

      // Reached only when both buttons are found. The root must be a LinearLayout or the cast
      // throws.
      return new SelectorDialogViewBinding((LinearLayout) rootView, btFile, btImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
