/*
 * A WebRTC SurfaceViewRenderer subtype that adds no behavior of its own beyond the two standard
 * view constructors.
 */
package com.telretia.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.SurfaceViewRenderer;

public class TelretiaVideoView extends SurfaceViewRenderer {

  public TelretiaVideoView(Context context) {
    super(context);
  }

  /**
   * This constructor is the one used when the view is inflated from an XML layout, which passes in
   * the attributes.
   */
  public TelretiaVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

}
