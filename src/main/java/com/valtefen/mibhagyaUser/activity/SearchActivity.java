/*
 * Lets the user search counsellors. On create it sends the stored user id and token to the
 * search-counsellor service, builds a list of name-and-id entries from the reply, and attaches a
 * SearchAdapter over that list to the RecyclerView. Every change to the search box passes the
 * lowercased text to the adapter's filter and refreshes it. A custom spinner dialog covers the
 * screen while the request runs: it is created once in onCreate, shown by customProgressDialog,
 * and hidden in both the response and failure paths. The server's response code decides whether
 * the list is built, a logout alert appears, or a plain message alert appears.
 */
package com.valtefen.mibhagyaUser.activity;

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
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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

public class SearchActivity extends AppCompatActivity {

    private ImageView ivBack;
    private TextView title;
    private EditText etSearch;
    private RecyclerView rvCounsellors;
    private SearchAdapter searchAdapter;
    private CounsellorListingResponseParser counsellorListingResponseParser;
    public ProgressDialog pDialog;
    ArrayList<String> counsellorName = new ArrayList<>();
    private String mResponce;

    /**
     * Filled in the response loop with one CounsellorDetails per counsellor in the reply, then
     * handed to the SearchAdapter.
     */
    public ArrayList<CounsellorDetails> counsellorDetailsArrayList = new ArrayList<>();

    ImageView image_progress;
    Dialog dialog_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // The Dialog must exist before SearchCounsellorApiCalling runs, since customProgressDialog
        // only fills and shows this instance.
        dialog_progress=new Dialog(this);

        getIDS();

        // With no connection the request is skipped and searchAdapter stays null, so the list
        // remains empty.
        if (CommonMethod.isOnline(SearchActivity.this)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", CommonMethod.getUserId(SearchActivity.this));
            param.put("hash_token", CommonMethod.getToken(SearchActivity.this));

            System.out.println("Param" + param.keySet());
            SearchCounsellorApiCalling(param);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), SearchActivity.this);
        }

        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(SearchActivity.this);
        rvCounsellors.setLayoutManager(recyclerViewLayoutManager);
        rvCounsellors.setNestedScrollingEnabled(true);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The text is lowercased with the default locale before filtering. Until the
                    // reply arrives searchAdapter is null, so typing earlier throws here and the
                    // catch only prints the stack trace.
                    String text = etSearch.getText().toString().toLowerCase(Locale.getDefault());
                    searchAdapter.filter(text);
                    searchAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.this.finish();
            }
        });

    }

    /**
     * Sends param through RestManager's search call asynchronously. The spinner is shown first and
     * hidden at the start of both callbacks, so any alert raised below appears after it is hidden.
     */
    private void SearchCounsellorApiCalling(HashMap<String, String> param) {
        customProgressDialog();
        Call<CounsellorListingResponseParser> callback = RestManager.getInstance().getSearchCounsellor(param);
        callback.enqueue(new Callback<CounsellorListingResponseParser>() {
            @Override
            public void onResponse(Call<CounsellorListingResponseParser> call, Response<CounsellorListingResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    counsellorListingResponseParser = response.body();
                    // A null body, which Retrofit returns for an unsuccessful HTTP status, is
                    // reported with the network error message.
                    if (counsellorListingResponseParser != null) {
                        // responseCode is compared as a string. "200" builds the list, "401" shows
                        // a logout alert with the server message, and any other code shows the
                        // trimmed message. A null responseCode or responseMessage throws and lands
                        // in the catch below, which only logs.
                        if (counsellorListingResponseParser.responseCode.equals("200")) {
                            // For each entry, the bare name and a name-plus-couns_id object are
                            // both kept. A reply with three counsellors grows each list by three.
                            for (int i=0; i<counsellorListingResponseParser.counsellor_detail.size(); i++) {
                                counsellorName.add(counsellorListingResponseParser.counsellor_detail.get(i).name);

                                CounsellorDetails details = new CounsellorDetails();
                                details.setCounsellorName(counsellorListingResponseParser.counsellor_detail.get(i).name);
                                details.setCounsellorId(counsellorListingResponseParser.counsellor_detail.get(i).couns_id);
                                counsellorDetailsArrayList.add(details);
                            }
                            // The adapter is created and attached only after the loop, so the
                            // search filter has something to work on only from this point.
                            searchAdapter = new SearchAdapter(SearchActivity.this, counsellorDetailsArrayList);
                            rvCounsellors.setAdapter(searchAdapter);
                        } else if (counsellorListingResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(counsellorListingResponseParser.responseMessage, SearchActivity.this);
                        } else {
                            CommonMethod.showAlert(counsellorListingResponseParser.responseMessage.trim(), SearchActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), SearchActivity.this);
                    }
                } catch (Exception ex) {
                    Log.d("singnupExp",String.valueOf(ex.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<CounsellorListingResponseParser> call, Throwable t) {
                // On a network or conversion failure the spinner is hidden and the message is only
                // logged. The user sees no alert and the list stays empty.
                hideCustomProgressDialog();
                Log.d("failureHoro",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Looks up the views, prepares a ProgressDialog and sets fonts. It runs before the request and
     * before the RecyclerView and search box are wired, and all of those use these fields.
     */
    private void getIDS() {
        ivBack = findViewById(R.id.ivBack);
        title = findViewById(R.id.title);
        etSearch = findViewById(R.id.etSearch);
        rvCounsellors = findViewById(R.id.rvCounsellors);

        // for showing progressbar
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);


        Typeface type_regular = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface type_bold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface type_semibold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface type_medium = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface type_cedora_bold = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");

        title.setTypeface(type_cedora_bold);
        etSearch.setTypeface(type_regular);
    }

    void customProgressDialog(){

        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = li.inflate(R.layout.custom_profress_dialog, null, false );

        image_progress=layout.findViewById(R.id.indicatorView);
        // The rotation pivots on the image's own centre (0.5, 0.5 relative to itself). It turns
        // from 0 to 360 degrees once every 5000 ms at constant speed and repeats without end.
        RotateAnimation rotate = new RotateAnimation(0, 360 , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);

        image_progress.startAnimation(rotate);
        // setCancelable(false) is called after this, so neither a back press nor an outside touch
        // closes the dialog; only hideCustomProgressDialog does.
        dialog_progress.setCanceledOnTouchOutside(true);

        dialog_progress.setCancelable(false);

        // The window is sized to its content and given a transparent background so only the
        // spinning image shows.
        dialog_progress.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(layout);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }
    /**
     * hide() keeps the Dialog instance, so a later customProgressDialog call can set new content
     * on it and show it again.
     */
    void hideCustomProgressDialog(){
        dialog_progress.hide();
    }
}
