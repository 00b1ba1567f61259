/*
 * Wraps the test_view_emoji layout, whose root is itself an EmojiTextView, so the binding holds no
 * child references. inflate builds the view, and bind only checks it and casts it.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;
import com.vanniktech.emoji.EmojiTextView;

public final class TestViewEmojiBinding implements ViewBinding {
  @NonNull
  private final EmojiTextView rootView;

  private TestViewEmojiBinding(@NonNull EmojiTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EmojiTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestViewEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestViewEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.test_view_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestViewEmojiBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case rejected by name. A non-null root
    // of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TestViewEmojiBinding((EmojiTextView) rootView);
  }
}
