/*
 * Gives typed access to the views of the activity_voice layout, whose root is a CoordinatorLayout
 * holding four FloatingActionButtons, a Chronometer and an ImageView. inflate creates the tree
 * unattached, adds it to the parent if asked, and calls bind. bind looks each required view up by
 * ID and throws, naming the first one that is absent. The root appears twice in the result: as the
 * private rootView returned by getRoot and as the public coordinatorLayout field.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityVoiceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton callActionFab;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an ID lookup, so it
   * can never be missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton hangupActionFab;

  @NonNull
  public final FloatingActionButton holdActionFab;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FloatingActionButton muteActionFab;

  private ActivityVoiceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton callActionFab, @NonNull Chronometer chronometer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton hangupActionFab,
      @NonNull FloatingActionButton holdActionFab, @NonNull ImageView ivIcon,
      @NonNull FloatingActionButton muteActionFab) {
    this.rootView = rootView;
    this.callActionFab = callActionFab;
    this.chronometer = chronometer;
    this.coordinatorLayout = coordinatorLayout;
    this.hangupActionFab = hangupActionFab;
    this.holdActionFab = holdActionFab;
    this.ivIcon = ivIcon;
    this.muteActionFab = muteActionFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true, so that the addView below is
    // the only place the root is attached.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_action_fab;
      FloatingActionButton callActionFab = rootView.findViewById(id);
      if (callActionFab == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      // The root view itself is the coordinator layout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // The coordinator step above leaves id unchanged, since a cast cannot produce null; if the
      // root were not a CoordinatorLayout, a ClassCastException would escape instead of the
      // missing-view message.
      id = R.id.hangup_action_fab;
      FloatingActionButton hangupActionFab = rootView.findViewById(id);
      if (hangupActionFab == null) {
        break missingId;
      }

      id = R.id.hold_action_fab;
      FloatingActionButton holdActionFab = rootView.findViewById(id);
      if (holdActionFab == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mute_action_fab;
      FloatingActionButton muteActionFab = rootView.findViewById(id);
      if (muteActionFab == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root view, once cast here and once through the
      // coordinatorLayout local.
      return new ActivityVoiceBinding((CoordinatorLayout) rootView, callActionFab, chronometer,
          coordinatorLayout, hangupActionFab, holdActionFab, ivIcon, muteActionFab);
    }
    // id still holds the ID from the lookup that failed, so the message names that view, for
    // example the hold button's entry if only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
