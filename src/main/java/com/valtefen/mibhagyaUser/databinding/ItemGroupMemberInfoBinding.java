/*
 * Binds the item_group_member_info layout, holding its header image, an inner RelativeLayout and a
 * title text alongside the RelativeLayout root. inflate produces the view tree and hands it to
 * bind, which resolves every field once so later code reads them directly.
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

public final class ItemGroupMemberInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView title;

  private ItemGroupMemberInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView header,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.relativeLayout = relativeLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member_info, parent, false);
    // Inflation never attaches by itself; the root is added to parent here only on request. A null
    // parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout itself; any other root
      // type throws ClassCastException even when all three children exist.
      return new ItemGroupMemberInfoBinding((RelativeLayout) rootView, header, relativeLayout,
          title);
    }
    // This is reached only after a break, so id is the ID that findViewById could not resolve
    // under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
