/*
 * Runs the audio call screen on top of the Telretia call activity. onCreate keeps the device awake
 * with a window flag, a partial wake lock and WakeService, starts the call manager with video off,
 * registers the hangup and call-end listeners, and asks the server for a call id. The toggles and
 * the end button pass straight to the call manager. When CallImpl reports the end of the call, a
 * review dialog collects a rating and text and posts them with the stored callId. A successful
 * post or a skip opens SliderActivity and finishes, and onDestroy undoes the listener, wake lock
 * and service set up in onCreate.
 */
package com.valtefen.mibhagyaUser.yuweecalling.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.SliderActivity;
import com.valtefen.mibhagyaUser.databinding.ActivityMainCallBinding;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.GetCallAsyncResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.SubmitReviewResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.valtefen.mibhagyaUser.utils.WakeService;
import com.valtefen.mibhagyaUser.yuweecalling.singleton.CallImpl;
import com.valtefen.mibhagyaUser.yuweecalling.utils.DialogUtils;
import com.valtefen.mibhagyaUser.yuweecalling.utils.Utils;
import com.telretia.sdk.Telretia;
import com.telretia.sdk.TelretiaCallActivity;
import com.telretia.sdk.enums.AudioOutputType;
import com.telretia.sdk.listener.CallHangupEventListener;
import com.telretia.sdk.model.CallConfig;
import com.telretia.sdk.view.TelretiaVideoView;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Call screen on top of the Telretia call activity. It listens for the end of the call through
 * CallImpl and, once the call ends, asks the user to rate it before going back to SliderActivity.
 */
public class MainCallActivity extends TelretiaCallActivity implements CallImpl.CallEndListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Filled by setContentView in onCreate; supplies the control toggles, the toolbar and both
     * video views handed to the base class.
     */
    private ActivityMainCallBinding viewBinding = null;
    private boolean isScreenSharingActive = false;
    /**
     * Static, so it holds the view of the most recently created instance; set in onCreate and
     * stopped in onCallEnded and onCallTimeout.
     */
    public static Chronometer chronometer;
    /**
     * Acquired with no timeout in onCreate, so it stays held until the release in onDestroy.
     */
    private PowerManager.WakeLock wakeLock ;
    private WakeService wakeService;
     /**
      * Public static, so its value outlives this activity; onCreate resets it to "0" each time the
      * screen opens.
      */
     public static String internetFluctuate = "0";

    // intent for starting service
    Intent mServiceIntent;
    /**
     * Stays at its initial value unless GetCallWithId gets a "200" answer, and is sent unchanged
     * as callId by submitReviewAPI.
     */
    private String callId = "";

    /**
     * Shows the incoming caller name read through CommonMethod, in the Poppins font loaded from
     * assets.
     */
    public static TextView tvChromoter;
    Dialog dialog_progress;
    private Typeface typefaceRegular;
    /**
     * Built in onCreate as non-cancelable; showProgressDialog and hideProgressDialog only touch it
     * when it is not null.
     */
    public ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dialog_progress = new Dialog(this);
        // Must run before initClicks and the findViewById calls below, since both read views from
        // this layout.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_call);


        // The window flag keeps the display on while the screen is visible, and the partial wake
        // lock keeps the CPU running if the display still turns off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
         wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "MyApp::MyWakelockTag");
        wakeLock.acquire();


        wakeService = new WakeService();
        mServiceIntent = new Intent(this , wakeService.getClass());
        // Skips startService when a service of the WakeService class already shows in the running
        // list.
        if(!isMyServiceRunning(wakeService.getClass())){
            startService(mServiceIntent);
        }

        // The sample rate is set on the config before init; video is then disabled and its source
        // stopped right after init, so the call starts audio-only.
        CallConfig callConfig = new CallConfig();
        callConfig.setAudioSampleRate(48);
        internetFluctuate = "0";

        Telretia.getInstance().getCallManager().init(callConfig);
        Telretia.getInstance().getCallManager().setVideoEnabled(false);
        Telretia.getInstance().getCallManager().stopVideoSource();

        // Both listeners are attached before the controls are wired, so hangup results and
        // call-end events have a receiver from the start.
        callHangupListener();
        CallImpl.getInstance().setCallEndListener(this);
        initClicks();
        chronometer= findViewById(R.id.chronometer);
        tvChromoter = findViewById(R.id.tvChromoter);
        Typeface typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        tvChromoter.setTypeface(typefaceRegular);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);
        tvChromoter.setText(CommonMethod.getIncomingCallName(this));

        setSupportActionBar(viewBinding.toolbar);
        setTitle("Lumora");
        // The call id is requested only when online; otherwise an alert is shown and callId keeps
        // its initial value.
        if (CommonMethod.isOnline(this)) {
            GetCallWithId();
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }

    }

    // service status check
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        // Asks for every running service by passing Integer.MAX_VALUE as the limit and compares
        // fully qualified class names, returning true on the first match.
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i ("Service status", "Running");
                return true;
            }
        }
        Log.i ("Service status", "Not running");
        return false;
    }

    private void initClicks() {
        // The three toggles share onCheckedChanged and the two image buttons share onClick, all
        // dispatched by view id.
        viewBinding.incControl.audio.setOnCheckedChangeListener(this);
        viewBinding.incControl.speaker.setOnCheckedChangeListener(this);
        viewBinding.incControl.video.setOnCheckedChangeListener(this);
        viewBinding.incControl.ivEnd.setOnClickListener(this);
        viewBinding.incControl.ivPlus.setOnClickListener(this);
    }


    /**
     * super is not called, so back never closes the screen directly; the only way out here is the
     * Yes button of the alert.
     */
    public void onBackPressed() {
        showAlert("Are you sure ? Your call will disconnected. ", MainCallActivity.this);
    }


    /**
     * Yes hangs up and finishes at once without waiting for the hangup callback; there is no
     * negative button, so cancelling the dialog leaves the call running.
     */
    public void showAlert(String msg, final Activity c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setMessage(msg).setCancelable(true).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {


                    public void onClick(DialogInterface dialog, int id) {

                        Telretia.getInstance().getCallManager().hangUpCall();
                        finish();
                    }
                });
        // A failure to show the dialog is printed rather than crashing the back press.
        try {

            builder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected TelretiaVideoView setRemoteVideoView() {
        // The base class renders the other side's video into this view.
        return viewBinding.videoViewRemote;
    }

    @Override
    protected TelretiaVideoView setLocalVideoView() {
        // The base class renders this device's camera preview into this view.
        return viewBinding.videoViewLocal;
    }

    private void callHangupListener() {
        // Success only clears the progress dialog and toasts, so the screen stays open for the
        // review flow started by onCallEnded; an error closes the screen directly.
        Telretia.getInstance().getCallManager().setCallHangupEventListener(new CallHangupEventListener() {
            @Override
            public void onCallHangUpSuccess() {
                DialogUtils.cancelDialog();
                Utils.showToast("Call ended!");
            }

            @Override
            public void onError(String error) {
                DialogUtils.cancelDialog();
                Utils.showToast("An error occurred to end call!");
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.call, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the switch-camera item gets handled here; every item is still passed on to super.
        if (item.getItemId() == R.id.menu_switch_camera) {
            Telretia.getInstance().getCallManager().switchCamera();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked audio or video toggle means muted or off, hence the negation: checking the
        // audio box calls setAudioEnabled(false).
        switch (buttonView.getId()) {
            case R.id.audio:
                Telretia.getInstance().getCallManager().setAudioEnabled(!isChecked);
                break;

            case R.id.speaker:
                // Checked routes sound to the speaker; unchecked returns it to the earpiece.
                if (isChecked) {
                    Telretia.getInstance().getCallManager().setAudioOutputType(AudioOutputType.SPEAKER);
                } else {
                    Telretia.getInstance().getCallManager().setAudioOutputType(AudioOutputType.EARPIECE);
                }
                break;

            case R.id.video:
                Telretia.getInstance().getCallManager().setVideoEnabled(!isChecked);
                break;



        }
    }


    @Override
    public void onClick(View v) {
        // The "Hanging up..." dialog opened here gets closed by either callback registered in
        // callHangupListener.
        if (v.getId() == R.id.iv_end) {
            DialogUtils.showDialog(this, "Hanging up...");
            Telretia.getInstance().getCallManager().hangUpCall();
        }
    }

    /**
     * Can arrive off the main thread, so the chronometer is changed inside runOnUiThread. The
     * review dialog is opened there too.
     */
    @Override
    public void onCallEnded() {
        Utils.log("Call ended by other user!");
        Log.d("AAAAA", "HHHHHHH");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The timer is stopped and hidden before the review dialog is shown on top of the
                // call screen.
                chronometer.setVisibility(View.INVISIBLE);
                chronometer.stop();
                submitReview();
            }
        });
    }

    @Override
    public void onCallRejected() {
        Log.d("AAAAA", "HHHHHHH1");
        // Only a toast is shown; the screen stays open.
        Utils.showToast("Call rejected!");
    }

    @Override
    public void onCallTimeout() {
        Log.d("AAAAA", "HHHHHHH2");
        Utils.showToast("User didn't pick up the call!");
        // Stops and hides the timer; unlike onCallEnded, no review dialog follows and the screen
        // stays open.
        chronometer.setVisibility(View.INVISIBLE);
        chronometer.stop();
    }



    protected void onDestroy() {
        Log.d("AAAAA", "HHHHHHH5");
        // The listener is removed first so CallImpl stops calling back into this instance; then
        // the wake lock from onCreate is released and the keep-awake service is stopped.
        CallImpl.getInstance().removeCallEndListener(this);
        wakeLock.release();
        wakeService.onDestroy();
        stopService(mServiceIntent);
        Log.e("CallDebug", "Main Call Activity Destroy");
        super.onDestroy();
    }


    /**
     * Recreated on each submitReview call; dismissed by the skip button or by a "200" review
     * answer.
     */
    private Dialog dialog2;
    private String mResponce;
    /**
     * Set by submitReview and read by checkValidation and submitReviewAPI, so those two work only
     * after the dialog has been built.
     */
    private RatingBar rbQualityRating;
    private EditText etReview;
    private String mSubmitResponce;
    private GetCallAsyncResponseParser getCallAsyncResponseParser;
      /**
       * Builds a full-screen, non-cancelable dialog with a transparent background, so the user can
       * leave only through skip or a successful submit.
       */
      private void submitReview() {

        dialog2 = new Dialog(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(MainCallActivity.LAYOUT_INFLATER_SERVICE);

        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.submit_review_dialog, null, false);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setCancelable(false);
        // The layout size is set before the content view, making the dialog fill the screen.
        dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);   //Controlling width and height.
        dialog2.setContentView(view);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog2.show();


        TextView tvRateText = view.findViewById(R.id.tvRateText);
        TextView tvSubmitReview = view.findViewById(R.id.tvSubmitReview);
        etReview  = view.findViewById(R.id.etReview);
        TextView tvValue = view.findViewById(R.id.tvValue);
        rbQualityRating = view.findViewById(R.id.rbQualityRating);

        TextView tvSkip = view.findViewById(R.id.tvSkip);
        // Skipping sends nothing to the server and leaves exactly like a successful submit:
        // SliderActivity with COMING_FROM set to CALL, then finish.
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
                Intent intent = new Intent(MainCallActivity.this, SliderActivity.class);
                intent.putExtra("COMING_FROM", "CALL");
                startActivity(intent);
                finish();
            }
        });

         tvSubmitReview.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // The rating is checked before the network, so an offline user with no stars sees
                 // the rating alert first.
                 if (checkValidation()) {
                     if (CommonMethod.isOnline(MainCallActivity.this)) {
                         submitReviewAPI();
                     } else {
                         CommonMethod.showAlert(getString(R.string.networkError_Message), MainCallActivity.this);
                     }
                 }
             }
         });
     }

     private boolean checkValidation() {
        // A RatingBar reports 0 when no star is picked; for example 3.5 passes and 0.0 blocks the
        // submit.
        if (rbQualityRating.getRating() == 0) {
            CommonMethod.showAlert("Please select rating.", MainCallActivity.this);
            return false;
        }
        return true;
     }



     private void showProgressDialog() {
        if (pDialog != null) {
            pDialog.show();
        }
     }

     private void hideProgressDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
        }
     }

     private void submitReviewAPI() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", CommonMethod.getUserId(MainCallActivity.this));
        params.put("hash_token", CommonMethod.getToken(MainCallActivity.this));
         params.put("callId", callId);
         // The float rating is sent as text, so four stars goes out as "4.0"; the review text is
         // trimmed first.
         params.put("rate", String.valueOf(rbQualityRating.getRating()));
         params.put("review", etReview.getText().toString().trim());
        Call<SubmitReviewResponseParser> call = RestManager.getInstance().submitReview(params);
        call.enqueue(new Callback<SubmitReviewResponseParser>() {
            @Override
            public void onResponse(Call<SubmitReviewResponseParser> call, Response<SubmitReviewResponseParser> response) {
                SubmitReviewResponseParser submitReviewResponseParser = response.body();
                // A null body means no parsed reply and gets the network alert; for "401" the
                // server message goes to the logout alert, and for other codes it is shown
                // trimmed, with the dialog left open so the user can try again.
                if (submitReviewResponseParser != null) {
                    if (submitReviewResponseParser.responseCode.equals("200")) {
                        dialog2.dismiss();
                        Intent intent = new Intent(MainCallActivity.this, SliderActivity.class);
                        intent.putExtra("COMING_FROM", "CALL");
                        startActivity(intent);
                        finish();
                    } else if (submitReviewResponseParser.responseCode.equals("401")) {
                        CommonMethod.showLogoutAlert(submitReviewResponseParser.responseMessage, MainCallActivity.this);
                    } else {
                        CommonMethod.showAlert(submitReviewResponseParser.responseMessage.trim(), MainCallActivity.this);
                    }

                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), MainCallActivity.this);
                }

            }

            @Override
            public void onFailure(Call<SubmitReviewResponseParser> call, Throwable t) {
            }
        });

     }


    private void GetCallWithId() {
        // Sends only the stored user id and token; the call id comes back in the reply.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", CommonMethod.getUserId(MainCallActivity.this));
        params.put("hash_token", CommonMethod.getToken(MainCallActivity.this));
        Call<GetCallAsyncResponseParser> call = RestManager.getInstance().GetCallId(params);
        call.enqueue(new Callback<GetCallAsyncResponseParser>() {
            @Override
            public void onResponse(Call<GetCallAsyncResponseParser> call, Response<GetCallAsyncResponseParser> response) {
                // Any exception while reading the reply is printed instead of escaping the
                // callback.
                try {
                    getCallAsyncResponseParser = response.body();
                    if (getCallAsyncResponseParser != null) {
                        if (getCallAsyncResponseParser.responseCode.equals("200")) {
                            // Only a "200" answer sets callId, which the review request later
                            // sends.
                            callId = getCallAsyncResponseParser.call_id;
                        } else if (getCallAsyncResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(getCallAsyncResponseParser.responseMessage, MainCallActivity.this);
                        } else {
                            CommonMethod.showAlert(getCallAsyncResponseParser.responseMessage.trim(), MainCallActivity.this);
                        }

                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), MainCallActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(Call<GetCallAsyncResponseParser> call, Throwable t) {
            }
        });

    }
    ImageView image_progress;
    /**
     * Shows dialog_progress, created in onCreate and reused, holding an image that spins about its
     * centre at a steady speed, one full turn every 5 seconds, with no end.
     */
    void customProgressDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(MainCallActivity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_profress_dialog, null, false);

        image_progress = view.findViewById(R.id.indicatorView);

        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());

        rotate.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(rotate);

        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        // The size is set before the content view, so the dialog wraps its spinner.
        dialog_progress.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);   //Controlling width and height.

        dialog_progress.setContentView(view);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog() {
        // hide keeps the dialog object, so customProgressDialog can show it again.
        dialog_progress.hide();
    }


}
