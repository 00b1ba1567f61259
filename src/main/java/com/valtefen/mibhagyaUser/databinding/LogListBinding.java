/*
 * Binds a log_list layout whose root RelativeLayout is itself exposed as list, alongside the
 * TextView log found beneath it. Only one child is looked up. bind therefore fails only when the
 * root is not a RelativeLayout or when the log view is absent.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class LogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and list return one view.
   */
  @NonNull
  public final RelativeLayout list;

  @NonNull
  public final TextView log;

  private LogListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout list,
      @NonNull TextView log) {
    this.rootView = rootView;
    this.list = list;
    this.log = log;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is not searched for, so no id is assigned before this cast. A root of another
      // type throws ClassCastException here rather than the missing-view exception.
      RelativeLayout list = (RelativeLayout) rootView;

      id = R.id.log;
      TextView log = rootView.findViewById(id);
      if (log == null) {
        break missingId;
      }

      // list is passed twice because it fills both the root and the list field.
      return new LogListBinding(list, list, log);
    }
    // Reached only after the log lookup fails, so id is R.id.log at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
