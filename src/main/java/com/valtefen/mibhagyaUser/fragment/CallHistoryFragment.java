/*
 * Shows the stored user's call history in a vertical list fetched from the server. onCreateView
 * inflates the screen and sets the empty-state label from whether an email is stored. When online,
 * it sends the stored user ID and token through RestManager and then sets the list's layout
 * manager. The asynchronous reply hides the shared spinner and, depending on the response code,
 * fills the RecyclerView with a CallHistoryAdapter, shows a logout alert, or shows an error alert
 * together with the empty-state label. customProgressDialog and hideCustomProgressDialog both act
 * on the single Dialog created in onCreateView.
 */
package com.valtefen.mibhagyaUser.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.adapters.CallHistoryAdapter;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.CallHistoryResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallHistoryFragment extends Fragment {
    private View view;
    private String mResponce;
    private RecyclerView rvCallLogs;
    private CallHistoryResponseParser callHistoryResponseParser;
    public ProgressDialog pDialog;
    TextView nodata;
    Dialog dialog_progress;
    ImageView image_progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_call_history, container, false);
        rvCallLogs = view.findViewById(R.id.rvCallLogs);
        // One Dialog is reused for the spinner. It must exist before CallHistoryApiCalling runs a
        // few lines below, which is why it is created this early.
        dialog_progress = new Dialog(getActivity());
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);
        nodata = view.findViewById(R.id.nodata);
        // The empty-state label starts visible when no email is stored and hidden otherwise; the
        // response handler may change it later.
        if (CommonMethod.getEmail(getActivity()).isEmpty()) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
        }

        // When offline, no request is sent and the list gets no adapter; only the network alert
        // appears.
        if (CommonMethod.isOnline(getActivity())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", CommonMethod.getUserId(getActivity()));
            map.put("hash_token", CommonMethod.getToken(getActivity()));
            // Only the key names are printed, not the ID or token values.
            System.out.println("Param" + map.keySet());
            CallHistoryApiCalling(map);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), getActivity());
        }
        // The layout manager is set after the request is queued. This still works because Retrofit
        // on Android delivers onResponse later on the main thread, after this method has returned.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvCallLogs.setLayoutManager(layoutManager);
        rvCallLogs.setNestedScrollingEnabled(true);
        return view;
    }

    private void CallHistoryApiCalling(HashMap<String, String> map) {
        customProgressDialog();
        Call<CallHistoryResponseParser> call = RestManager.getInstance().getCallHistory(map);
        call.enqueue(new Callback<CallHistoryResponseParser>() {
            @Override
            public void onResponse(Call<CallHistoryResponseParser> call, @NonNull Response<CallHistoryResponseParser> response) {
                // The spinner is hidden first so that it closes on every response path, including
                // paths that throw inside the try.
                hideCustomProgressDialog();
                try {
                    callHistoryResponseParser = response.body();


                    if (callHistoryResponseParser != null) {
                        // Codes are compared as strings. For "200", the empty label is hidden and
                        // a new adapter is built from the whole parsed body.
                        if (callHistoryResponseParser.responseCode.equals("200")) {
                            nodata.setVisibility(View.GONE);

                            CallHistoryAdapter callHistoryAdapter = new CallHistoryAdapter(getActivity(), callHistoryResponseParser);
                            rvCallLogs.setAdapter(callHistoryAdapter);

                        } else if (!callHistoryResponseParser.responseCode.equals("100")) {
                            // For "100", neither inner branch runs and nothing changes on screen.
                            // For "401", the server's message is shown in the logout alert.
                            if (callHistoryResponseParser.responseCode.equals("401")) {
                                CommonMethod.showLogoutAlert(callHistoryResponseParser.responseMessage, getActivity());
                            } else {
                                // Any other code shows the empty label and an alert with the
                                // server message trimmed.
                                nodata.setVisibility(View.VISIBLE);
                                CommonMethod.showAlert(callHistoryResponseParser.responseMessage.trim(), getActivity());

                            }

                        }


                    } else {
                        // A null body, which Retrofit gives for a non-2xx HTTP status, is reported
                        // with the generic network-error text.
                        CommonMethod.showAlert(getString(R.string.networkError_Message), getActivity());
                    }
                } catch (Exception e) {
                    // Log.d rejects a null message, so the exception message is passed through String.valueOf.
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<CallHistoryResponseParser> call, Throwable t) {
                // A transport failure only closes the spinner and logs; no alert is shown, and the
                // list stays without an adapter.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });

    }

    void customProgressDialog() {
        // Each call inflates a fresh layout and sets it as the dialog's content, replacing the
        // previous one.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = layout.findViewById(R.id.indicatorView);

        // A pivot of 0.5 relative to the view turns the indicator about its centre; each full turn
        // takes 5000 ms at a constant speed and repeats without end.
        RotateAnimation rotateAni = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAni.setDuration(5000);
        rotateAni.setInterpolator(new LinearInterpolator());
        rotateAni.setRepeatCount(RotateAnimation.INFINITE);
        image_progress.startAnimation(rotateAni);

        // setCancelable(false) runs after setCanceledOnTouchOutside, so the back key cannot cancel
        // the spinner while a request is pending.
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(layout);
        // The transparent window background leaves only the inflated indicator layout visible over
        // the screen.
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog() {

        // hide keeps the same Dialog instance alive, so the next customProgressDialog call can set
        // new content on it and show it again.
        dialog_progress.hide();
    }
}
