/*
 * Lists the stored user's chat history in a vertical RecyclerView, using data fetched from the
 * server. onCreateView builds the screen and sets the empty-state label from the stored email.
 * When online, it posts the user ID and token to the chat-history call on RestManager, and the
 * reply is parsed with the same CallHistoryResponseParser type used for calls. The callback hides
 * the shared spinner Dialog, then branches on the response code to attach a ChatHistoryAdapter or
 * to show a bottom sheet, a logout alert or a message alert. customProgressDialog and
 * hideCustomProgressDialog both work on the Dialog created in onCreateView.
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
import com.valtefen.mibhagyaUser.adapters.ChatHistoryAdapter;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.CallHistoryResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatHistoryFragment extends Fragment {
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
        view = inflater.inflate(R.layout.fragment_chat_history, container, false);
        rvCallLogs = view.findViewById(R.id.rvCallLogs);
        // The spinner Dialog must exist before ChatHistoryApiCalling runs below, because that
        // method shows it straight away.
        dialog_progress = new Dialog(getActivity());
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);
        nodata = view.findViewById(R.id.nodata);
        // The label is set only here: no response branch changes it, so a "200" reply with rows
        // can still leave it visible when no email is stored.
        if (CommonMethod.getEmail(getActivity()).isEmpty()) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
        }

        // When offline, no request is made and the RecyclerView gets no adapter; only the network
        // alert appears.
        if (CommonMethod.isOnline(getActivity())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", CommonMethod.getUserId(getActivity()));
            map.put("hash_token", CommonMethod.getToken(getActivity()));
            // Only the key names are logged, not the ID or token values.
            Log.d("Param", String.valueOf(map.keySet()));
            ChatHistoryApiCalling(map);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), getActivity());
        }
        // The layout manager is set after the request is queued. This works because Retrofit on
        // Android runs onResponse on the main thread only after this method returns.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvCallLogs.setLayoutManager(layoutManager);
        rvCallLogs.setNestedScrollingEnabled(true);
        return view;
    }

    private void ChatHistoryApiCalling(HashMap<String, String> map) {
        customProgressDialog();
        Call<CallHistoryResponseParser> call = RestManager.getInstance().getChatHistory(map);
        call.enqueue(new Callback<CallHistoryResponseParser>() {
            @Override
            public void onResponse(Call<CallHistoryResponseParser> call, @NonNull Response<CallHistoryResponseParser> response) {
                // The spinner is hidden before parsing so it closes on every path, including ones
                // that throw.
                hideCustomProgressDialog();
                try {
                    callHistoryResponseParser = response.body();

                    if (callHistoryResponseParser != null) {
                        // For "200", a new ChatHistoryAdapter wraps the whole parsed body; the
                        // empty label is left as it was.
                        if (callHistoryResponseParser.responseCode.equals("200")) {
                            ChatHistoryAdapter chatHistoryAdapter = new ChatHistoryAdapter(getActivity(), callHistoryResponseParser);
                            rvCallLogs.setAdapter(chatHistoryAdapter);

                        } else if (callHistoryResponseParser.responseCode.equals("100")) {
                            // For "100", a bottom sheet opens, and the activity is passed as both
                            // arguments.
                            CommonMethod.showBottomSheetDialog(getActivity(), getActivity());
                        } else if (callHistoryResponseParser.responseCode.equals("0")) {
                            // For "0", the trimmed message is shown in an alert; this ends the
                            // same way as the final else branch.
                            CommonMethod.showAlert(callHistoryResponseParser.responseMessage.trim(), getActivity());
                        } else if (callHistoryResponseParser.responseCode.equals("401")) {
                            // For "401", the trimmed message is shown through the logout alert
                            // instead of a plain one.
                            CommonMethod.showLogoutAlert(callHistoryResponseParser.responseMessage.trim(), getActivity());
                        } else {
                            CommonMethod.showAlert(callHistoryResponseParser.responseMessage.trim(), getActivity());
                        }

                    } else {
                        // A null body, which Retrofit gives for a non-2xx HTTP status, falls back
                        // to the generic network-error alert.
                        CommonMethod.showAlert(getString(R.string.networkError_Message), getActivity());
                    }
                } catch (Exception e) {
                    // Log.d rejects a null message, so the exception message is passed through String.valueOf.
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<CallHistoryResponseParser> call, Throwable t) {
                // On failure the spinner closes, the error is logged and, while the tab is still attached,
                // the network alert is shown.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
                // getString needs an attached fragment, so without this check a failure that
                // arrives after the user leaves the tab would throw.
                if (getActivity() != null) {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), getActivity());
                }
            }
        });

    }

    void customProgressDialog() {
        // Each call inflates a new indicator layout, which replaces the dialog's previous content.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = layout.findViewById(R.id.indicatorView);

        // The indicator turns about its centre (pivot 0.5 on both axes), one full turn every 5000
        // ms at a steady rate, and repeats without end.
        RotateAnimation rotateAni = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAni.setDuration(5000);
        rotateAni.setInterpolator(new LinearInterpolator());
        rotateAni.setRepeatCount(RotateAnimation.INFINITE);
        image_progress.startAnimation(rotateAni);

        // Because setCancelable(false) comes last, the back key cannot cancel the spinner during a
        // request.
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(layout);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog() {

        // hide keeps the Dialog instance, so the next request can reuse it through
        // customProgressDialog.
        dialog_progress.hide();
    }
}
