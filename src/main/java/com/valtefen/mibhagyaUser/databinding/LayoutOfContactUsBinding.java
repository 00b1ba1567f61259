/*
 * Binds the layout_of_contact_us layout under a RelativeLayout root, holding two EditText fields,
 * two image views, two text views and an inner RelativeLayout. inflate creates the tree and hands
 * it to bind, which looks up all seven children once. A missing child ends binding with a
 * NullPointerException naming the first absent ID.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class LayoutOfContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText aboutcontact;

  @NonNull
  public final ImageView backofcontact;

  @NonNull
  public final TextView contact;

  @NonNull
  public final EditText emailofcontact;

  @NonNull
  public final RelativeLayout layoutofdrag;

  @NonNull
  public final TextView leave;

  @NonNull
  public final ImageView sendimage;

  private LayoutOfContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText aboutcontact, @NonNull ImageView backofcontact, @NonNull TextView contact,
      @NonNull EditText emailofcontact, @NonNull RelativeLayout layoutofdrag,
      @NonNull TextView leave, @NonNull ImageView sendimage) {
    this.rootView = rootView;
    this.aboutcontact = aboutcontact;
    this.backofcontact = backofcontact;
    this.contact = contact;
    this.emailofcontact = emailofcontact;
    this.layoutofdrag = layoutofdrag;
    this.leave = leave;
    this.sendimage = sendimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its type resolve the root's layout params. Because attaching is always
    // false here, the returned view is the new root and not the parent.
    View root = inflater.inflate(R.layout.layout_of_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfContactUsBinding bind(@NonNull View rootView) {
    int id;
    // IDs are tried in the order aboutcontact, backofcontact, contact, emailofcontact,
    // layoutofdrag, leave, sendimage, and a break keeps the failing ID in id. For example, with
    // the first two views present but contact missing, the message names contact and no later
    // lookup runs.
    missingId: {
      id = R.id.aboutcontact;
      EditText aboutcontact = rootView.findViewById(id);
      if (aboutcontact == null) {
        break missingId;
      }

      id = R.id.backofcontact;
      ImageView backofcontact = rootView.findViewById(id);
      if (backofcontact == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.emailofcontact;
      EditText emailofcontact = rootView.findViewById(id);
      if (emailofcontact == null) {
        break missingId;
      }

      id = R.id.layoutofdrag;
      RelativeLayout layoutofdrag = rootView.findViewById(id);
      if (layoutofdrag == null) {
        break missingId;
      }

      id = R.id.leave;
      TextView leave = rootView.findViewById(id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.sendimage;
      ImageView sendimage = rootView.findViewById(id);
      if (sendimage == null) {
        break missingId;
      }

      // All seven views were found, so every field is non-null; the cast still requires rootView
      // to be a RelativeLayout.
      return new LayoutOfContactUsBinding((RelativeLayout) rootView, aboutcontact, backofcontact,
          contact, emailofcontact, layoutofdrag, leave, sendimage);
    }
    // This is only reached through a break; getResourceName turns the failing numeric ID into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
