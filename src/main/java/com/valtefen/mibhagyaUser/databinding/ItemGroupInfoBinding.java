/*
 * Binds the item_group_info layout: inflate creates its views, and bind collects the header image,
 * the inner list container and the title text into one holder whose getRoot returns the
 * RelativeLayout root. Both inflate overloads funnel into bind, so each requires the same three
 * IDs.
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

public final class ItemGroupInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final RelativeLayout list;

  @NonNull
  public final TextView title;

  private ItemGroupInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView header,
      @NonNull RelativeLayout list, @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout params from, so the view
    // is returned detached and without parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupInfoBinding bind(@NonNull View rootView) {
    int id;
    // The IDs are checked in the order header, list, title. The first one not found leaves the
    // block with id still holding it, and getResourceName turns that into the readable name used
    // in the exception.
    missingId: {
      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RelativeLayout list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemGroupInfoBinding((RelativeLayout) rootView, header, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
