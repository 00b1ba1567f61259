/*
 * Holds the seven child views of one log_view layout under a LinearLayout root: two buttons, two
 * text views, two image views and a RecyclerView. Callers get an instance by inflating through
 * either inflate overload, or by passing an already inflated root to bind, which checks each child
 * in turn. One absent child stops construction with an exception carrying that child's resource
 * name, so every public field of a returned binding is non-null.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class LogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearLog;

  @NonNull
  public final TextView cpuClockFrequency;

  @NonNull
  public final ImageView lineBottom;

  @NonNull
  public final ImageView lineTop;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView logListView;

  @NonNull
  public final Button shareLog;

  @NonNull
  public final TextView txCpuInfo;

  /**
   * Takes views already checked by bind; the argument order matches the field order used in bind's
   * checks.
   */
  private LogViewBinding(@NonNull LinearLayout rootView, @NonNull Button clearLog,
      @NonNull TextView cpuClockFrequency, @NonNull ImageView lineBottom,
      @NonNull ImageView lineTop, @NonNull RecyclerView logListView, @NonNull Button shareLog,
      @NonNull TextView txCpuInfo) {
    this.rootView = rootView;
    this.clearLog = clearLog;
    this.cpuClockFrequency = cpuClockFrequency;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.logListView = logListView;
    this.shareLog = shareLog;
    this.txCpuInfo = txCpuInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root stays detached until it is
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.log_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Children are checked in the same order as the fields. A layout lacking both clear_log and
      // share_log therefore gets an exception naming clear_log.
      id = R.id.clear_log;
      Button clearLog = rootView.findViewById(id);
      if (clearLog == null) {
        break missingId;
      }

      id = R.id.cpu_clock_frequency;
      TextView cpuClockFrequency = rootView.findViewById(id);
      if (cpuClockFrequency == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      ImageView lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      ImageView lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.logListView;
      RecyclerView logListView = rootView.findViewById(id);
      if (logListView == null) {
        break missingId;
      }

      id = R.id.share_log;
      Button shareLog = rootView.findViewById(id);
      if (shareLog == null) {
        break missingId;
      }

      id = R.id.tx_cpu_info;
      TextView txCpuInfo = rootView.findViewById(id);
      if (txCpuInfo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException, even
      // after all seven lookups have passed.
      return new LogViewBinding((LinearLayout) rootView, clearLog, cpuClockFrequency, lineBottom,
          lineTop, logListView, shareLog, txCpuInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
