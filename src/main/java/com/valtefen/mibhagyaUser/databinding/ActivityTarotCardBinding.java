/*
 * Wraps the activity_tarot_card layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree from that layout and passes it to
 * bind. bind looks up each required view by ID, stops at the first one that is absent, and
 * otherwise hands them all to the private constructor. The resulting object holds final references
 * to the root RelativeLayout and its child views and exposes the root through getRoot. Instances
 * share no state, and each bind call does its own lookups on the view it is given.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class ActivityTarotCardBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, unlike the child views, which are public
   * final fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * The twelve card image views are separate fields rather than an array, declared in lexical
   * order, so card10 to card12 come before card2 here and in the constructor's parameter list.
   */
  @NonNull
  public final ImageView card1;

  @NonNull
  public final ImageView card10;

  @NonNull
  public final ImageView card11;

  @NonNull
  public final ImageView card12;

  @NonNull
  public final ImageView card2;

  @NonNull
  public final ImageView card3;

  @NonNull
  public final ImageView card4;

  @NonNull
  public final ImageView card5;

  @NonNull
  public final ImageView card6;

  @NonNull
  public final ImageView card7;

  @NonNull
  public final ImageView card8;

  @NonNull
  public final ImageView card9;

  @NonNull
  public final ImageView hintimage;

  @NonNull
  public final TextView hinttext;

  @NonNull
  public final TextView idofpick;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final RelativeLayout layoutofcard;

  @NonNull
  public final LinearLayout layoutofcards;

  @NonNull
  public final RelativeLayout line1;

  @NonNull
  public final TextView readings;

  @NonNull
  public final ImageView sampleimage;

  @NonNull
  public final RelativeLayout samplelayout;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout visiblelayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself stores them without checks.
   */
  private ActivityTarotCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView card1, @NonNull ImageView card10, @NonNull ImageView card11,
      @NonNull ImageView card12, @NonNull ImageView card2, @NonNull ImageView card3,
      @NonNull ImageView card4, @NonNull ImageView card5, @NonNull ImageView card6,
      @NonNull ImageView card7, @NonNull ImageView card8, @NonNull ImageView card9,
      @NonNull ImageView hintimage, @NonNull TextView hinttext, @NonNull TextView idofpick,
      @NonNull ImageView ivback, @NonNull RelativeLayout layoutofcard,
      @NonNull LinearLayout layoutofcards, @NonNull RelativeLayout line1,
      @NonNull TextView readings, @NonNull ImageView sampleimage,
      @NonNull RelativeLayout samplelayout, @NonNull TextView select, @NonNull TextView title,
      @NonNull LinearLayout visiblelayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.card1 = card1;
    this.card10 = card10;
    this.card11 = card11;
    this.card12 = card12;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.card7 = card7;
    this.card8 = card8;
    this.card9 = card9;
    this.hintimage = hintimage;
    this.hinttext = hinttext;
    this.idofpick = idofpick;
    this.ivback = ivback;
    this.layoutofcard = layoutofcard;
    this.layoutofcards = layoutofcards;
    this.line1 = line1;
    this.readings = readings;
    this.sampleimage = sampleimage;
    this.samplelayout = samplelayout;
    this.select = select;
    this.title = title;
    this.visiblelayout = visiblelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTarotCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout parameters from any container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTarotCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching is
    // done by hand below, so the root is added exactly once, while the parent is still passed so
    // the root receives layout parameters from it.
    View root = inflater.inflate(R.layout.activity_tarot_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so a
      // caller asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTarotCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, so that after a break it still names the
    // view that was missing.
    int id;
    // Labelled block in which each lookup breaks out on null, skipping the return and falling
    // through to the exception below. Lookups run in the listed order, so only the first absent
    // view is reported. Example: if arrow and card1 are found but card10 is not, id equals
    // R.id.card10 at the break, and that name appears in the message.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.card1;
      ImageView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card10;
      ImageView card10 = rootView.findViewById(id);
      if (card10 == null) {
        break missingId;
      }

      id = R.id.card11;
      ImageView card11 = rootView.findViewById(id);
      if (card11 == null) {
        break missingId;
      }

      id = R.id.card12;
      ImageView card12 = rootView.findViewById(id);
      if (card12 == null) {
        break missingId;
      }

      id = R.id.card2;
      ImageView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      ImageView card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      ImageView card4 = rootView.findViewById(id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      ImageView card5 = rootView.findViewById(id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.card6;
      ImageView card6 = rootView.findViewById(id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.card7;
      ImageView card7 = rootView.findViewById(id);
      if (card7 == null) {
        break missingId;
      }

      id = R.id.card8;
      ImageView card8 = rootView.findViewById(id);
      if (card8 == null) {
        break missingId;
      }

      id = R.id.card9;
      ImageView card9 = rootView.findViewById(id);
      if (card9 == null) {
        break missingId;
      }

      id = R.id.hintimage;
      ImageView hintimage = rootView.findViewById(id);
      if (hintimage == null) {
        break missingId;
      }

      id = R.id.hinttext;
      TextView hinttext = rootView.findViewById(id);
      if (hinttext == null) {
        break missingId;
      }

      id = R.id.idofpick;
      TextView idofpick = rootView.findViewById(id);
      if (idofpick == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = rootView.findViewById(id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.layoutofcard;
      RelativeLayout layoutofcard = rootView.findViewById(id);
      if (layoutofcard == null) {
        break missingId;
      }

      id = R.id.layoutofcards;
      LinearLayout layoutofcards = rootView.findViewById(id);
      if (layoutofcards == null) {
        break missingId;
      }

      id = R.id.line1;
      RelativeLayout line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.readings;
      TextView readings = rootView.findViewById(id);
      if (readings == null) {
        break missingId;
      }

      id = R.id.sampleimage;
      ImageView sampleimage = rootView.findViewById(id);
      if (sampleimage == null) {
        break missingId;
      }

      id = R.id.samplelayout;
      RelativeLayout samplelayout = rootView.findViewById(id);
      if (samplelayout == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visiblelayout;
      LinearLayout visiblelayout = rootView.findViewById(id);
      if (visiblelayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's root to be a
      // RelativeLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityTarotCardBinding((RelativeLayout) rootView, arrow, card1, card10, card11,
          card12, card2, card3, card4, card5, card6, card7, card8, card9, hintimage, hinttext,
          idofpick, ivback, layoutofcard, layoutofcards, line1, readings, sampleimage, samplelayout,
          select, title, visiblelayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for a readable
    // message, and throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returning a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
