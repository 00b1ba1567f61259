/*
 * Holds the four child views of activity_peer_chat_create (a Button, two TextViews and the user_id
 * EditText) under a ConstraintLayout root. inflate inflates against the optional parent, adds the
 * root only when attachToParent is true, then hands it to bind. bind looks up each ID in order and
 * throws a NullPointerException naming the first one not found, so every field of a returned
 * instance is non-null.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class ActivityPeerChatCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView createPeerChatText;

  @NonNull
  public final TextView peerChatText;

  @NonNull
  public final EditText userId;

  private ActivityPeerChatCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull TextView createPeerChatText,
      @NonNull TextView peerChatText, @NonNull EditText userId) {
    this.rootView = rootView;
    this.button = button;
    this.createPeerChatText = createPeerChatText;
    this.peerChatText = peerChatText;
    this.userId = userId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeerChatCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeerChatCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false here; attaching is done by the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_peer_chat_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeerChatCreateBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried so the error message can name the view whose lookup broke out of the
    // block.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.create_peer_chat_text;
      TextView createPeerChatText = rootView.findViewById(id);
      if (createPeerChatText == null) {
        break missingId;
      }

      id = R.id.peer_chat_text;
      TextView peerChatText = rootView.findViewById(id);
      if (peerChatText == null) {
        break missingId;
      }

      id = R.id.user_id;
      EditText userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityPeerChatCreateBinding((ConstraintLayout) rootView, button,
          createPeerChatText, peerChatText, userId);
    }
    // Reached only through a break; for a missing user_id EditText the message ends in
    // "id/user_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
