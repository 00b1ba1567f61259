/*
 * Lists counsellors and filters them as the user types. When online, onCreateView sends userId and
 * hash_token to the search endpoint through RestManager and shows a rotating custom dialog until
 * the asynchronous reply arrives. A response code of "200" rebuilds counsellorDetailsArrayList and
 * attaches a new SearchAdapter. "401" triggers the logout alert, and any other code or a missing
 * body shows an alert. The text watcher passes the lowercased query to the adapter's filter. It
 * only has an effect once a successful response has created the adapter.
 */
package com.valtefen.mibhagyaUser.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.adapters.SearchAdapter;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.model.CounsellorDetails;
import com.valtefen.mibhagyaUser.responseparsers.CounsellorListingResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment {

    private ImageView ivBack;
    private EditText etSearch;
    private RecyclerView rvCounsellors;
    private SearchAdapter searchAdapter;
    private TextView title;
    private String mResponce;
    /**
     * Backing list handed to SearchAdapter. It is cleared and refilled in place on each successful
     * response.
     */
    public ArrayList<CounsellorDetails> counsellorDetailsArrayList = new ArrayList<>();
    /**
     * Counsellor names taken from the same response, in the same order as
     * counsellorDetailsArrayList.
     */
    ArrayList<String> counsellorName = new ArrayList<>();
    public ProgressDialog pDialog;
    /**
     * One dialog reused for every request: customProgressDialog fills and shows it, and
     * hideCustomProgressDialog hides it.
     */
    Dialog dialog_progress;
    ImageView image_progress;
    private View view;


    /**
     * Last parsed body; null when Retrofit received a non-2xx HTTP response.
     */
    private CounsellorListingResponseParser counsellorListingResponseParser;


    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_search, container, false);
        ivBack = view.findViewById(R.id.ivBack);
        title = view.findViewById(R.id.title);
        etSearch = view.findViewById(R.id.etSearch);
        rvCounsellors = view.findViewById(R.id.rvCounsellors);
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);
        Typeface font_poppins_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface font_poppins_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface font_poppins_semibold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface font_poppins_medium = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Poppins-Medium.ttf");
        title.setTypeface(font_poppins_medium);

        // dialog_progress must exist before SearchCounsellorApiCalling below, which shows it
        // straight away.
        dialog_progress = new Dialog(getActivity());
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);

        // When offline, no request is made and searchAdapter stays null; the user only sees the
        // network alert.
        if (CommonMethod.isOnline(getActivity())) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", CommonMethod.getUserId(getActivity()));
            param.put("hash_token", CommonMethod.getToken(getActivity()));
            // Prints only the key names, not the token value.
            System.out.println("Param" + param.keySet());
            SearchCounsellorApiCalling(param);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), getActivity());
        }

        // Set the RecyclerView layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rvCounsellors.setLayoutManager(mLayoutManager);
        rvCounsellors.setNestedScrollingEnabled(true);

        // Each edit filters on the whole field text lowercased with the device locale, e.g. typing
        // "Ra" filters on "ra"; the matching itself happens in SearchAdapter.filter.
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // searchAdapter is null until a successful response, so typing before then throws,
                // and the catch only prints the trace.
                try {
                    String text = etSearch.getText().toString().toLowerCase(Locale.getDefault());
                    searchAdapter.filter(text);
                    searchAdapter.notifyDataSetChanged();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        return view;

    }

    /**
     * The call is enqueued asynchronously. Retrofit on Android runs the callbacks on the main
     * thread, which is why they can touch views and dialogs directly.
     */
    private void SearchCounsellorApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        Call<CounsellorListingResponseParser> call = RestManager.getInstance().getSearchCounsellor(params);
        call.enqueue(new Callback<CounsellorListingResponseParser>() {
            @Override
            public void onResponse(Call<CounsellorListingResponseParser> call, Response<CounsellorListingResponseParser> response) {
                // Hiding first means every outcome removes the dialog, including a parse exception
                // caught below.
                hideCustomProgressDialog();
                try {
                    counsellorListingResponseParser = response.body();
                    // A null body, such as from a non-2xx HTTP status, falls through to the
                    // network-error alert.
                    if (counsellorListingResponseParser != null) {
                        // responseCode comes from the body as a string, separately from the HTTP
                        // status.
                        if (counsellorListingResponseParser.responseCode.equals("200")) {
                            // Both lists are cleared first, so a repeated call in the same fragment
                            // instance replaces the counsellors rather than duplicating them.
                            counsellorName.clear();
                            counsellorDetailsArrayList.clear();
                            for (int i = 0; i < counsellorListingResponseParser.counsellor_detail.size(); i++) {
                                counsellorName.add(counsellorListingResponseParser.counsellor_detail.get(i).name);
                                CounsellorDetails counsellorDetails = new CounsellorDetails();
                                counsellorDetails.setCounsellorName(counsellorListingResponseParser.counsellor_detail.get(i).name);
                                counsellorDetails.setCounsellorId(counsellorListingResponseParser.counsellor_detail.get(i).couns_id);
                                counsellorDetailsArrayList.add(counsellorDetails);
                            }
                            // A fresh adapter replaces the old one. Text already in etSearch is
                            // not applied to it until the field next changes.
                            searchAdapter = new SearchAdapter(getActivity(), counsellorDetailsArrayList);
                            rvCounsellors.setAdapter(searchAdapter);

                        } else if (counsellorListingResponseParser.responseCode.equals("401")) {
                            // On "401" the server's message goes to the logout alert; any other
                            // code shows it, trimmed, in a plain alert.
                            CommonMethod.showLogoutAlert(counsellorListingResponseParser.responseMessage, getActivity());
                        } else {
                            CommonMethod.showAlert(counsellorListingResponseParser.responseMessage.trim(), getActivity());
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), getActivity());
                    }
                } catch (Exception e) {
                    // Log.d rejects a null message, so the exception message is passed through String.valueOf.
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<CounsellorListingResponseParser> call, Throwable t) {
                // A transport failure only hides the dialog and logs the message; the user gets no
                // alert.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Inflates a new indicator view on each call and makes it the dialog content, replacing the
     * view from any earlier call.
     */
    void customProgressDialog() {
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = v.findViewById(R.id.indicatorView);
        // Rotates about the view's centre, one full turn per 5000 ms at constant speed, repeating
        // indefinitely.
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(rotate);
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so the order matters.
        // The following setCancelable(false) turns that off again, leaving
        // hideCustomProgressDialog as the only way to close the dialog.
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        // WRAP_CONTENT in both directions sizes the window to the indicator rather than the
        // default dialog width.
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(v);
        // A transparent window background leaves only the spinning indicator visible.
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();

    }

    void hideCustomProgressDialog() {
        // hide() keeps the dialog object, so the next request can show it again through
        // customProgressDialog.
        dialog_progress.hide();
    }
}
