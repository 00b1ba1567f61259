/*
 * Holds typed references to the close icon, title text, description text and WebView of the
 * firsttime_add_money layout, whose root must be a LinearLayout. The inflate overloads build that
 * layout and pass it to bind. bind checks the four child ids in order and throws on the first
 * absent one, so a returned instance has no null fields.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class FirsttimeAddMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvdescriptionmoney;

  @NonNull
  public final TextView tvtitlemoney;

  /**
   * The WebView is only referenced here; nothing in this class loads a page or applies settings to
   * it.
   */
  @NonNull
  public final WebView webview;

  private FirsttimeAddMoneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvdescriptionmoney, @NonNull TextView tvtitlemoney,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvdescriptionmoney = tvdescriptionmoney;
    this.tvtitlemoney = tvtitlemoney;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirsttimeAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirsttimeAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below, so a null parent
    // is accepted as long as attachToParent is false.
    View root = inflater.inflate(R.layout.firsttime_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirsttimeAddMoneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvdescriptionmoney;
      TextView tvdescriptionmoney = rootView.findViewById(id);
      if (tvdescriptionmoney == null) {
        break missingId;
      }

      id = R.id.tvtitlemoney;
      TextView tvtitlemoney = rootView.findViewById(id);
      if (tvtitlemoney == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // after all four lookups succeed.
      return new FirsttimeAddMoneyBinding((LinearLayout) rootView, ivClose, tvdescriptionmoney,
          tvtitlemoney, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
