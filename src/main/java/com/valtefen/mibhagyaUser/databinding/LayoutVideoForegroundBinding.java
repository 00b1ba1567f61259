/*
 * Wraps one inflated layout_video_foreground layout and holds direct references to its camera
 * state view, microphone state view and text view, so callers need not look them up again. Both
 * inflate overloads end in bind, which finds each child under the root, checks that it is present
 * and builds the immutable holder. bind can also be called directly on a view inflated elsewhere.
 * A failed lookup stops with an exception naming the absent id, so no partly filled binding is
 * ever returned.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;
import com.cyvalin.uikit.components.audiovideo.ZegoCameraStateView;
import com.cyvalin.uikit.components.audiovideo.ZegoMicrophoneStateView;

public final class LayoutVideoForegroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZegoCameraStateView foregroundCamera;

  @NonNull
  public final ZegoMicrophoneStateView foregroundMic;

  @NonNull
  public final TextView foregroundTextview;

  /**
   * Private, so instances come only from bind, after every child has been checked non-null.
   */
  private LayoutVideoForegroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZegoCameraStateView foregroundCamera,
      @NonNull ZegoMicrophoneStateView foregroundMic, @NonNull TextView foregroundTextview) {
    this.rootView = rootView;
    this.foregroundCamera = foregroundCamera;
    this.foregroundMic = foregroundMic;
    this.foregroundTextview = foregroundTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoForegroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params that fit it. Attaching is done
    // separately below, so the inflater returns the layout's own root for bind, not the parent.
    View root = inflater.inflate(R.layout.layout_video_foreground, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoForegroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.foreground_camera;
      ZegoCameraStateView foregroundCamera = rootView.findViewById(id);
      if (foregroundCamera == null) {
        break missingId;
      }

      id = R.id.foreground_mic;
      ZegoMicrophoneStateView foregroundMic = rootView.findViewById(id);
      if (foregroundMic == null) {
        break missingId;
      }

      id = R.id.foreground_textview;
      TextView foregroundTextview = rootView.findViewById(id);
      if (foregroundTextview == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutVideoForegroundBinding((ConstraintLayout) rootView, foregroundCamera,
          foregroundMic, foregroundTextview);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Checks run
    // in field order, so if both foreground_mic and foreground_textview are absent, the message
    // names foreground_mic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
