/*
 * Gives typed access to the single TextView in the vt_widget_log_item layout, whose root is a
 * LinearLayout. inflate builds the tree and passes it to bind. bind looks up the text view by ID
 * and either throws an exception naming the missing ID or wraps the root and the view in a new
 * holder.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class VtWidgetLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vtTextView;

  private VtWidgetLogItemBinding(@NonNull LinearLayout rootView, @NonNull TextView vtTextView) {
    this.rootView = rootView;
    this.vtTextView = vtTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtWidgetLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtWidgetLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root itself is returned for bind; when requested, the root
    // is added to the parent by hand.
    View root = inflater.inflate(R.layout.vt_widget_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtWidgetLogItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The XML ID vt_text_view corresponds to the field vtTextView.
      id = R.id.vt_text_view;
      TextView vtTextView = rootView.findViewById(id);
      if (vtTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new VtWidgetLogItemBinding((LinearLayout) rootView, vtTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
