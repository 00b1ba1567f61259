/*
 * Runs one form POST off the UI thread with AsyncTask and hands the reply text back to the
 * activity that started it. The constructors cast the activity to OnAsyncRequestComplete as the
 * callback and store the URL and parameters. onPreExecute shows a spinning dialog, doInBackground
 * calls CallService, and onPostExecute dismisses the dialog and passes the result to
 * asyncResponse. CallService calls HttpUtility statically: it sends first, then reads the reply.
 */
package com.valtefen.mibhagyaUser.services;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.interfaces.OnAsyncRequestComplete;

import java.io.IOException;
import java.util.Map;

public class AsyncRequest extends AsyncTask<String, Integer, String> {

    String url;
    /**
     * Set only when at least one response line is read; otherwise it stays null, and CallService
     * returns null.
     */
    private String mResponce;

    Dialog dialog_progress;
    ImageView image_progress;

    /**
     * Receives the result on the UI thread; every constructor sets it by casting the activity.
     */
    OnAsyncRequestComplete caller = null;

    Activity context;

    /**
     * Form fields for the POST; null unless the three-argument constructor is used.
     */
    Map<String, String> parameters = null;

    ProgressDialog pDialog = null;

    /**
     * The activity must implement OnAsyncRequestComplete, or the cast throws ClassCastException
     * here. This constructor leaves url null.
     */
    public AsyncRequest(Activity context) {
        this.caller = (OnAsyncRequestComplete) context;
        this.context = context;
    }
    public AsyncRequest(FragmentActivity context,  String url) {
        this.caller = (OnAsyncRequestComplete) context;
        this.context = context;
        this.url = url;
    }
    public AsyncRequest(Activity context, String url) {
        this.caller = (OnAsyncRequestComplete) context;
        this.context = context;
        this.url = url;
    }

    /**
     * The only constructor that creates dialog_progress, so only tasks built here show the
     * spinner.
     */
    public AsyncRequest(Activity context, String url, Map<String, String> parameters) {
        this.caller = (OnAsyncRequestComplete) context;
        this.context = context;
        this.url = url;
        this.parameters = parameters;

        dialog_progress = new Dialog(context);


    }


    /**
     * Ignores its arguments: the request is defined entirely by the fields set in the constructor.
     */
    @Override
    public String doInBackground(String... params) {

        return CallService();

    }

    /**
     * Runs on the UI thread before doInBackground.
     */
    @Override
    public void onPreExecute() {
        pDialog = new ProgressDialog(context);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage("Loading...");

        // only the parameters constructor creates the progress dialog
        if (!context.isFinishing() && dialog_progress != null) {
            // The isFinishing check avoids adding a dialog window to a closing activity, which
            // Android rejects with an exception.
            customProgressDialog();

        }

    }

    /**
     * Runs on the UI thread. It closes the spinner before handing over the result, which is null
     * when the read failed or returned no lines.
     */
    @Override
    public void onPostExecute(String result) {

        if (dialog_progress != null && dialog_progress.isShowing()) {
            dialog_progress.dismiss();
        }

        if (caller != null) {
            caller.asyncResponse(result);
        }

    }

    //send service data and return data in string
    public String CallService() {

        // The send must come before the read. Only the first line is returned, so a multi-line
        // body is cut to its first line.
        try {
            HttpUtility.sendPostRequest(url, parameters, context);
            String[] response = HttpUtility.readMultipleLinesRespone();
            if (response.length > 0) {

                mResponce = response[0];
                System.out.println("Response " + mResponce);

                return mResponce;

            }

        } catch (IOException e) {

            // The failure is only printed; the method then disconnects and returns the still-null
            // mResponce.
            e.printStackTrace();

        }
        //disconnect connection
        HttpUtility.disconnect();

        return mResponce;

    }


    void customProgressDialog() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = layout.findViewById(R.id.indicatorView);
        // One full turn about the view's centre (0.5 of its width and height), every 5000 ms, at
        // constant speed, repeating without end.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(rotateAnimation);


        // The user can close the spinner early; the task keeps running and still calls
        // asyncResponse.
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(true);
        dialog_progress.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(layout);
        // A transparent window background leaves only the inflated layout visible.
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

     /**
      * hide keeps the dialog object rather than dismissing it. It throws NullPointerException when
      * dialog_progress was never created.
      */
     void hideCustomProgressDialog() {
        dialog_progress.hide();

    }

}
