/*
 * Keeps a single static ProgressDialog, so each showDialog first takes down the previous one. The
 * dialog is not cancelable by the user, so only cancelDialog removes it.
 */
package com.valtefen.mibhagyaUser.yuweecalling.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One progress dialog at a time: showDialog puts up a message, cancelDialog takes it down.
 */
public class DialogUtils {

    private static ProgressDialog progressDialog;

    public static void showDialog(Activity activity, String message) {
        cancelDialog();
        // A finishing activity gets no dialog, and the earlier one has already been dismissed
        // above.
        if (activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void cancelDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
