/*
 * Binds the item_list layout, whose ConstraintLayout root holds a description text, a poster image
 * and a title text. Callers obtain an instance from inflate, or from bind on an existing view, and
 * then fill the three public fields. getRoot gives the view to place in a container.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView movieDesc;

  @NonNull
  public final ImageView moviePoster;

  @NonNull
  public final TextView movieTitle;

  private ItemListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView movieDesc,
      @NonNull ImageView moviePoster, @NonNull TextView movieTitle) {
    this.rootView = rootView;
    this.movieDesc = movieDesc;
    this.moviePoster = moviePoster;
    this.movieTitle = movieTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; whether the root joins the parent is decided
    // by attachToParent just below.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order movie_desc, movie_poster, movie_title. A null result breaks out
    // with that ID kept in id, so nothing is constructed from a partial set of views.
    missingId: {
      id = R.id.movie_desc;
      TextView movieDesc = rootView.findViewById(id);
      if (movieDesc == null) {
        break missingId;
      }

      id = R.id.movie_poster;
      ImageView moviePoster = rootView.findViewById(id);
      if (moviePoster == null) {
        break missingId;
      }

      id = R.id.movie_title;
      TextView movieTitle = rootView.findViewById(id);
      if (movieTitle == null) {
        break missingId;
      }

      return new ItemListBinding((ConstraintLayout) rootView, movieDesc, moviePoster, movieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
