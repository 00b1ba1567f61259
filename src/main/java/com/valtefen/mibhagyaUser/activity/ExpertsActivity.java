/*
 * Shows a list of counsellors and lets the user narrow it with category, subcategory,
 * specialization, status, language and price spinners. Each filter change stores its value in a
 * shared field and calls CounsellorApiCalling. That call sends every current filter value
 * together, shows one shared spinning progress dialog, and drops any reply that is not for the
 * most recent request. Category, subcategory and language lists come from the server and are bound
 * to spinners inside their response callbacks, so the filters built on them only have data once
 * those replies arrive. The activity also completes a social sign-in: a new Facebook token or a
 * Google sign-in result feeds faceBookGoogle_Login, whose successful reply saves the session in
 * preferences and opens SliderActivity.
 */
package com.valtefen.mibhagyaUser.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.adapters.ExpertsAdapter;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.CounsellorListingResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.ForgetPasswordResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.GetCategoryResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.LanguageFilter.LanguageResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.LoginResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.OtpVerificationResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.SignUpResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.SubCategoryResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.valtefen.mibhagyaUser.yuweecalling.utils.DialogUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate must bind views through getIDS before any adapter or listener is attached, because
 * every spinner, the list, the clear link and the filter image are looked up there.
 * dialog_progress and callbackManager are created before anything else because the first network
 * call and onActivityResult depend on them.
 */
public class ExpertsActivity extends AppCompatActivity {

    /**
     * Obtained in onCreate and read only when a login reply succeeds, to log the Login event.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Built in getIDS as a small, non-cancelable loading dialog; showProgressDialog and
     * hideProgressDialog skip it while it is still null.
     */
    public ProgressDialog pDialog;
    private RecyclerView rvExperts;
    private Spinner spCategory, spSubCategory, spSpecilization, spStatus, msplanguage;
    private ImageView ivBack;
    ImageView ivFilterImage;
    private TextView tvTitle, tvClear;
    private LinearLayout llRoot;
    /**
     * Names from the category reply in reply order, so a spinner position is also an index into
     * getCategoryResponseParser.category.
     */
    ArrayList<String> categoryList = new ArrayList<>();
    private String mResponce;
    private String mCategoryResponce;
    private String mSubCatResponce;
    ArrayList<String> languagelist = new ArrayList<>();
    private String mLanguageResponce;

    /**
     * Backs the subcategory spinner; it holds one placeholder entry until a subcategory reply
     * replaces it with names in reply order.
     */
    ArrayList<String> subCategoryList = new ArrayList<>();
    /**
     * Specialization names from the category reply in reply order, so a spinner position is also
     * an index into getCategoryResponseParser.specialisation.
     */
    ArrayList<String> specializationList = new ArrayList<>();
    /**
     * Kept after the category reply so the category and specialization listeners can turn a
     * spinner position back into a server id.
     */
    private GetCategoryResponseParser getCategoryResponseParser;
    /**
     * Kept after the subcategory reply so the subcategory listener can turn a spinner position
     * into an id.
     */
    private SubCategoryResponseParser subCategoryResponseParser;
    private LanguageResponseParser languageResponseParser;
    /**
     * Entries of the status spinner. The listener maps Online to "1", Offline to "0" and Busy to
     * "2" for the online parameter, and the first entry matches none of these, so it sends
     * nothing.
     */
    private String[] statusListing = {"Status", "Online", "Offline", "Busy"};
    /**
     * Entries of the price spinner. Position 1 sends price "1", position 2 sends price "2", and
     * the first entry sends no request.
     */
    private String[] priceListing = {"Price", "Low to high","High to low"};
    /**
     * Current filter values sent with each listing request. An empty string means the filter is
     * not applied, and tvClear resets every one of them to empty.
     */
    private String catId = "";
    private String subCatId = "";
    private String languageid = "";
    private String pprice = "";
    private String planguage = "";
    private String status = "";
    /**
     * Starts from the SPECIALIZATION_ID extra and is added as specialisation by
     * CounsellorApiCalling to every listing request.
     */
    private String specializationId = "";
    /**
     * Non-empty only when the screen was opened with a specialization name. getSpecialization
     * preselects that entry, and the specialization listener clears the name on its next selection
     * event instead of reloading.
     */
    private String specializationName = "";
    /**
     * Starts from the SUBCATEGORY extra. When it is non-empty, the category reply selects category
     * position 1 and the subcategory reply parses it as the subcategory spinner position.
     */
    private String subCategoryId = "";
    /**
     * Rebuilt on every call to getFirstTimeMoney, so it refers to the most recently shown popup.
     */
    private Dialog firsttimemoneydialog;
    private ForgetPasswordResponseParser forgetPasswordResponseParser;
    private String coming_from;
    private CounsellorListingResponseParser counsellorListingResponseParser;
    private Spinner mspprice;
    private OtpVerificationResponseParser otpVerificationResponseParser;
    private SignUpResponseParser signUpResponseParser;
    private String regId;
    WalletResponseParser walletResponseParser;

    Response<LanguageResponseParser> response;
    /**
     * getData replaces this with the firsttimecall extra, so it holds null when the extra is
     * absent; the value is handed to each new ExpertsAdapter.
     */
    String firsttimecall="call";

    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 0;
    String google_acccessToken;
    /**
     * Set to "google" or "facebook" before login and reported to analytics when the login
     * succeeds.
     */
    String Login_Type = "";
    static LoginResponseParser loginResponseParser;
    String image_url = "";
    /**
     * Set to 0 when a listing request starts and to 1 when the reply to the latest request
     * arrives. The delayed runnables in onCreate and onRestart read it to decide whether to hide
     * the progress dialog.
     */
    int CheckServerResponse = 0;
    /**
     * Watches Facebook token changes; a new token starts a profile fetch, which in turn starts the
     * social login.
     */
    AccessTokenTracker tracker = new AccessTokenTracker() {
        // A null new token, as after a logout, is ignored, so only a real token leads to
        // getUserProfile.
        @Override
        protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
            if (currentAccessToken != null) {
                Log.d("access_token: ", String.valueOf(currentAccessToken));
                getUserProfile(currentAccessToken);
            }
        }
    };

    /**
     * The order matters: getData fills the intent-based filters before the first listing request
     * reads them, and getIDS binds views before getStatus, getSubCategory, getPrice and
     * getLanguage attach adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_experts);
        // Created once and reused by every customProgressDialog call, so it has to exist before
        // the first API call below.
        dialog_progress = new Dialog(ExpertsActivity.this);
        callbackManager = CallbackManager.Factory.create();
        getData();
        getIDS();
        getStatus();
        // Gives the subcategory spinner one entry until a category is chosen and its subcategories
        // arrive.
        subCategoryList.add("Select Subcategory");
        getSubCategory();

        getPrice();
        getLanguage();
        // The first listing request: category, status, language and price are still empty, while
        // specialization comes from the intent and is added inside CounsellorApiCalling.
        if (CommonMethod.isOnline(ExpertsActivity.this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", CommonMethod.getUserId(this));
            params.put("hash_token", CommonMethod.getToken(this));
            params.put("category", catId);
            params.put("online", status);
            params.put("language", planguage);
            params.put("price", pprice);
            System.out.println("ParamCallService" + params.keySet());
            CounsellorApiCalling(params);
            // Fallback after 31 seconds. If the latest listing reply has not arrived, the progress
            // dialog is hidden so the screen is usable again; a reply that comes later is still
            // applied.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CheckServerResponse == 0) {
                        hideCustomProgressDialog();
                    }
                }
            }, 31000);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The category request fills both the category and the specialization spinners. It shares
        // the progress dialog with the listing request, so whichever reply arrives first hides it.
        if (CommonMethod.isOnline(ExpertsActivity.this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", CommonMethod.getUserId(this));
            params.put("hash_token", CommonMethod.getToken(this));
            System.out.println("ParamCallService2" + params.keySet());
            CatagoryApiCalling(params);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Resets every filter field and spinner to its first entry, rebuilds the subcategory
        // placeholder and clears the intent subcategory id. It then reloads the list with every
        // filter empty and hides itself until a filter is chosen again.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvClear.setVisibility(View.GONE);
                catId = "";
                subCatId = "";
                status = "";
                pprice = "";
                planguage = "";
                specializationId = "";
                spCategory.setSelection(0);
                spStatus.setSelection(0);
                msplanguage.setSelection(0);
                mspprice.setSelection(0);
                // Leaves only the placeholder, so subcategories of the previous category no longer
                // show.
                subCategoryList.clear();
                subCategoryList.add("Select subcategory");
                spSubCategory.setSelection(0);
                spSpecilization.setSelection(0);
                subCategoryId = "";
                if (CommonMethod.isOnline(ExpertsActivity.this)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userId", CommonMethod.getUserId(ExpertsActivity.this));
                    params.put("hash_token", CommonMethod.getToken(ExpertsActivity.this));
                    params.put("category", catId);
                    params.put("online", status);
                    params.put("language", planguage);
                    params.put("price", pprice);
                    System.out.println("ParamCallService" + params.keySet());
                    CounsellorApiCalling(params);
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                }
            }
        });
        // A vertical list with nested scrolling enabled so the list can scroll within its parent
        // layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvExperts.setLayoutManager(layoutManager);
        rvExperts.setNestedScrollingEnabled(true);

        // Positions 1 and 2 set pprice to "1" or "2" and reload with all current filters. For
        // example, choosing "High to low" at position 2 sends price "2", while an entry reading
        // "Price" sends nothing.
        mspprice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any exception while building the request is printed and the selection is
                // otherwise ignored.
                try{
                    if (!mspprice.getSelectedItem().toString().equals("Price")){
                        if (position==1){
                            tvClear.setVisibility(View.VISIBLE);
                            pprice="1";
                            if (CommonMethod.isOnline(ExpertsActivity.this)) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("userId", CommonMethod.getUserId(ExpertsActivity.this));
                                params.put("hash_token", CommonMethod.getToken(ExpertsActivity.this));
                                params.put("category", catId);
                                params.put("online", status);
                                params.put("language", planguage);
                                params.put("price", pprice);
                                System.out.println("ParamCallService" + params.keySet());
                                CounsellorApiCalling(params);
                            } else {
                                CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                            }
                        }
                        else if (position==2){
                            tvClear.setVisibility(View.VISIBLE);
                            pprice="2";
                            if (CommonMethod.isOnline(ExpertsActivity.this)) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("userId", CommonMethod.getUserId(ExpertsActivity.this));
                                params.put("hash_token", CommonMethod.getToken(ExpertsActivity.this));
                                params.put("category", catId);
                                params.put("online", status);
                                params.put("language", planguage);
                                params.put("price", pprice);
                                System.out.println("ParamCallService" + params.keySet());
                                CounsellorApiCalling(params);
                            } else {
                                CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                            }
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // For a real category, the spinner position indexes getCategoryResponseParser.category to
        // find catId, because categoryList was filled from that list in the same order. The old
        // subcategory choice is then dropped, and both the new category's subcategories and a new
        // listing are requested.
        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    if (!spCategory.getSelectedItem().toString().equals("Select Category")) {
                        if (!spCategory.getSelectedItem().toString().equals("Select Category")) {
                            tvClear.setVisibility(View.VISIBLE);
                            catId = getCategoryResponseParser.category.get(i).id;
                            // Cleared before the listing request so the new category is not
                            // combined with a subcategory of the previous one.
                            subCatId = "";
                            subCategoryList.clear();
                            subCategoryList.add("Select subcategory");
                            // Rebinding shows only the placeholder until SubCatagoryApiCalling
                            // replaces the list.
                            getSubCategory();
                            if (CommonMethod.isOnline(ExpertsActivity.this)) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("userId", CommonMethod.getUserId(ExpertsActivity.this));
                                params.put("hash_token", CommonMethod.getToken(ExpertsActivity.this));
                                // The subcategory endpoint takes the id under category_id, while
                                // the listing request uses the category key.
                                params.put("category_id", catId);
                                System.out.println("ParamCallService3" + params.keySet());
                                SubCatagoryApiCalling(params);
                            } else {
                                CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                            }
                            if (CommonMethod.isOnline(ExpertsActivity.this)) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("userId", CommonMethod.getUserId(ExpertsActivity.this));
                                params.put("hash_token", CommonMethod.getToken(ExpertsActivity.this));
                                params.put("category", catId);
                                params.put("online", status);
                                params.put("language", planguage);
                                params.put("price", pprice);
                                System.out.println("ParamCallService" + params.keySet());
                                CounsellorApiCalling(params);
                            } else {
                                CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Maps the position to an id through subCategoryResponseParser.category, which filled
        // subCategoryList in the same order, then reloads the listing. Unlike the other filters,
        // it does not show tvClear.
        spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    if (!spSubCategory.getSelectedItem().toString().equals("Select Subcategory")) {
                        subCatId = subCategoryResponseParser.category.get(i).id;
                        if (CommonMethod.isOnline(ExpertsActivity.this)) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("userId", CommonMethod.getUserId(ExpertsActivity.this));
                            params.put("hash_token", CommonMethod.getToken(ExpertsActivity.this));
                            params.put("category", catId);
                            params.put("online", status);
                            params.put("language", planguage);
                            params.put("price", pprice);
                            System.out.println("ParamCallService" + params.keySet());
                            CounsellorApiCalling(params);
                        } else {
                            CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // When specializationName is empty, the position indexes
        // getCategoryResponseParser.specialisation, which filled specializationList in order, and
        // the list reloads. When a name came from the intent, the next selection event only clears
        // that name and sends no request, so later choices reload as usual.
        spSpecilization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    if (!spSpecilization.getSelectedItem().toString().equals("Select Specialization")) {
                        if (!spSpecilization.getSelectedItem().toString().equals("Select Specialization")) {
                            tvClear.setVisibility(View.VISIBLE);
                            if (specializationName.equals("")) {
                                specializationId = getCategoryResponseParser.specialisation.get(i).id;
                                if (CommonMethod.isOnline(ExpertsActivity.this)) {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("userId", CommonMethod.getUserId(ExpertsActivity.this));
                                    params.put("hash_token", CommonMethod.getToken(ExpertsActivity.this));
                                    params.put("category", catId);
                                    params.put("online", status);
                                    params.put("language", planguage);
                                    params.put("price", pprice);
                                    System.out.println("ParamCallService" + params.keySet());
                                    CounsellorApiCalling(params);
                                } else {
                                    CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                                }
                            } else {
                                specializationName = "";
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Maps the chosen text to the online parameter and reloads. For example, Busy gives "2"
        // and Offline gives "0"; the first entry matches none of the three names and changes
        // nothing.
        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    if (!spStatus.getSelectedItem().toString().equals("Select Status")) {

                        if (spStatus.getSelectedItem().toString().equals("Online")) {
                            tvClear.setVisibility(View.VISIBLE);
                            status = "1";
                            if (CommonMethod.isOnline(ExpertsActivity.this)) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("userId", CommonMethod.getUserId(ExpertsActivity.this));
                                params.put("hash_token", CommonMethod.getToken(ExpertsActivity.this));
                                params.put("category", catId);
                                params.put("online", status);
                                params.put("language", planguage);
                                params.put("price", pprice);
                                System.out.println("ParamCallService" + params.keySet());
                                CounsellorApiCalling(params);
                            } else {
                                CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                            }
                        } else if (spStatus.getSelectedItem().toString().equals("Offline")) {
                            tvClear.setVisibility(View.VISIBLE);
                            status = "0";
                            if (CommonMethod.isOnline(ExpertsActivity.this)) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("userId", CommonMethod.getUserId(ExpertsActivity.this));
                                params.put("hash_token", CommonMethod.getToken(ExpertsActivity.this));
                                params.put("category", catId);
                                params.put("online", status);
                                params.put("language", planguage);
                                params.put("price", pprice);
                                System.out.println("ParamCallService" + params.keySet());
                                CounsellorApiCalling(params);
                            } else {
                                CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                            }
                        } else if (spStatus.getSelectedItem().toString().equals("Busy")) {
                            tvClear.setVisibility(View.VISIBLE);
                            status = "2";
                            if (CommonMethod.isOnline(ExpertsActivity.this)) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("userId", CommonMethod.getUserId(ExpertsActivity.this));
                                params.put("hash_token", CommonMethod.getToken(ExpertsActivity.this));
                                params.put("category", catId);
                                params.put("online", status);
                                params.put("language", planguage);
                                params.put("price", pprice);
                                System.out.println("ParamCallService" + params.keySet());
                                CounsellorApiCalling(params);
                            } else {
                                CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                            }
                        }
                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Shows the filter panel and hides tvClear until a filter is chosen again.
        ivFilterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llRoot.setVisibility(View.VISIBLE);
                tvClear.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fetches language names with no online check. In the reply it appends them to languagelist,
     * binds the language spinner and only then attaches its listener, so the language filter works
     * only after this reply arrives. The list is appended to rather than cleared, and onCreate is
     * its only caller.
     */
    private void getLanguage() {

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", CommonMethod.getUserId(this));
        params.put("hash_token", CommonMethod.getToken(this));

        Call<LanguageResponseParser> call = RestManager.getInstance().languageListing(params);

        call.enqueue(new Callback<LanguageResponseParser>() {

            @Override
            public void onResponse(Call<LanguageResponseParser> call, Response<LanguageResponseParser> response) {

                // Names keep the reply's order, so a spinner position is also an index into
                // response.body().language.
                for (int i = 0; i < response.body().language.size(); i++) {
                    languagelist.add(response.body().language.get(i).getName());
                }
                // The closed spinner shows 10sp text and the dropdown rows 14sp, both in the font
                // from CommonMethod.regularText and the fixed colors below; the other filter
                // adapters share this styling.
                ArrayAdapter<String> languageauto = new ArrayAdapter<String>(ExpertsActivity.this, R.layout.custom_spinner_filter, languagelist) {

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View v = super.getView(position, convertView, parent);
                        ((TextView) v).setTypeface(CommonMethod.regularText(ExpertsActivity.this));
                        ((TextView) v).setTextSize(10);
                        ((TextView) v).setTextColor(Color.parseColor("#32357A"));
                        return v;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        View v = super.getDropDownView(position, convertView, parent);
                        ((TextView) v).setTypeface(CommonMethod.regularText(ExpertsActivity.this));
                        ((TextView) v).setTextSize(14);
                        ((TextView) v).setTextColor(Color.parseColor("#000000"));
                        return v;
                    }
                };

                languageauto.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                msplanguage.setAdapter(languageauto);
                // Reads the language id from the captured reply at the same position and reloads
                // with all current filters. An entry reading "Language" sends nothing, and unlike
                // the other filters there is no online check before the request.
                msplanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        try {
                            if (!msplanguage.getSelectedItem().toString().equals("Language")) {
                                if (!msplanguage.getSelectedItem().toString().equals("Language")) {
                                    tvClear.setVisibility(View.VISIBLE);
                                    planguage = response.body().language.get(position).getId();
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("userId", CommonMethod.getUserId(ExpertsActivity.this));
                                    params.put("hash_token", CommonMethod.getToken(ExpertsActivity.this));
                                    params.put("category", catId);
                                    params.put("online", status);
                                    params.put("language", planguage);
                                    params.put("price", pprice);
                                    System.out.println("ParamCallService" + params.keySet());
                                    CounsellorApiCalling(params);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }

            // On failure the language spinner stays without entries and its listener is never
            // attached.
            @Override
            public void onFailure(Call<LanguageResponseParser> call, Throwable t) {
                Log.d("ffcheck", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Reads the intent extras that preset filters. Missing extras for the specialization id,
     * specialization name and subcategory become empty strings, so later equals checks and request
     * parameters do not meet null; firsttimecall is kept exactly as read.
     */
    private void getData() {
        Intent intent = getIntent();
        specializationId = intent.getStringExtra("SPECIALIZATION_ID");
        specializationName = intent.getStringExtra("SPECIALIZATION_NAME");
        subCategoryId = intent.getStringExtra("SUBCATEGORY");

        try{
            firsttimecall=getIntent().getStringExtra("firsttimecall");
        }catch (Exception e){
            e.printStackTrace();
        }
        if (specializationId == null) {
            specializationId = "";
        }
        if (specializationName == null) {
            specializationName = "";
        }
        if (subCategoryId == null) {
            subCategoryId = "";
        }

    }

    /**
     * The null check covers calls made before getIDS builds pDialog.
     */
    private void showProgressDialog() {
        if (pDialog != null) {
            pDialog.show();
        }
    }

    /**
     * Back closes this screen directly with finish.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Stops the Facebook token tracker so it no longer calls getUserProfile on a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        tracker.stopTracking();
        super.onDestroy();
    }

    /**
     * The null check covers calls made before getIDS builds pDialog.
     */
    private void hideProgressDialog() {
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    /**
     * Binds the fixed price entries with the same styling as the other filter spinners; the price
     * listener set in onCreate reads positions from this adapter.
     */
    private void getPrice() {

        ArrayAdapter<String> adapterpayment = new ArrayAdapter<String>(ExpertsActivity.this, R.layout.custom_spinner_filter, priceListing) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(CommonMethod.regularText(ExpertsActivity.this));
                ((TextView) v).setTextSize(10);
                ((TextView) v).setTextColor(Color.parseColor("#32357A"));
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(CommonMethod.regularText(ExpertsActivity.this));
                ((TextView) v).setTextSize(14);
                ((TextView) v).setTextColor(Color.parseColor("#000000"));
                return v;
            }
        };
        adapterpayment.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mspprice.setAdapter(adapterpayment);
    }

    /**
     * Binds the fixed status entries; the status listener compares the selected text against these
     * names.
     */
    private void getStatus() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ExpertsActivity.this, R.layout.custom_spinner_filter, statusListing) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(CommonMethod.regularText(ExpertsActivity.this));
                ((TextView) v).setTextSize(10);
                ((TextView) v).setTextColor(Color.parseColor("#32357A"));
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(CommonMethod.regularText(ExpertsActivity.this));
                ((TextView) v).setTextSize(14);
                ((TextView) v).setTextColor(Color.parseColor("#000000"));
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spStatus.setAdapter(adapter);
    }

    /**
     * Creates a new adapter over subCategoryList on each call, so it has to run after the list
     * changes. The category listener and the subcategory reply both refill the list before calling
     * it.
     */
    private void getSubCategory() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ExpertsActivity.this, R.layout.custom_spinner_filter, subCategoryList) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(CommonMethod.regularText(ExpertsActivity.this));
                ((TextView) v).setTextSize(10);
                ((TextView) v).setTextColor(Color.parseColor("#32357A"));
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(CommonMethod.regularText(ExpertsActivity.this));
                ((TextView) v).setTextSize(14);
                ((TextView) v).setTextColor(Color.parseColor("#000000"));
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSubCategory.setAdapter(adapter);
    }

    /**
     * Unlike the other adapters, the closed view here keeps the layout's own font. When
     * specializationName came from the intent, the entry with that text is selected;
     * ArrayAdapter.getPosition returns -1 when no entry matches.
     */
    private void getSpecialization() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ExpertsActivity.this, R.layout.custom_spinner_filter, specializationList) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextSize(10);
                ((TextView) v).setTextColor(Color.parseColor("#32357A"));
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(CommonMethod.regularText(ExpertsActivity.this));
                ((TextView) v).setTextSize(14);
                ((TextView) v).setTextColor(Color.parseColor("#000000"));
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSpecilization.setAdapter(adapter);
        if (!specializationName.equals("")) {
            int spinnerPosition = adapter.getPosition(specializationName);
            spSpecilization.setSelection(spinnerPosition);
        }

    }

    /**
     * Called from the category reply once categoryList has been refilled, so positions line up
     * with getCategoryResponseParser.category.
     */
    private void getCategory() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ExpertsActivity.this, R.layout.custom_spinner_filter, categoryList) {

            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTypeface(CommonMethod.regularText(ExpertsActivity.this));
                ((TextView) v).setTextSize(10);
                ((TextView) v).setTextColor(Color.parseColor("#32357A"));
                return v;
            }

            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTypeface(CommonMethod.regularText(ExpertsActivity.this));
                ((TextView) v).setTextSize(14);
                ((TextView) v).setTextColor(Color.parseColor("#000000"));
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCategory.setAdapter(adapter);
    }

    /**
     * Has to run after setContentView and before any adapter or listener is attached, because it
     * binds every view field the rest of the activity uses.
     */
    private void getIDS() {
        rvExperts = findViewById(R.id.rvExperts);
        spCategory = findViewById(R.id.spCategory);
        spStatus = findViewById(R.id.spStatus);
        spSubCategory = findViewById(R.id.spSubCategory);
        spSpecilization = findViewById(R.id.spSpecilization);
        msplanguage = findViewById(R.id.splanguage);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        llRoot = findViewById(R.id.llRoot);
        tvClear = findViewById(R.id.tvClear);
        ivFilterImage = findViewById(R.id.ivfilter);
        mspprice = findViewById(R.id.spprice);
        // Get Font
        Typeface typefaceRegular = Typeface.createFromAsset(this.getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface typefaceBold = Typeface.createFromAsset(this.getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface typefaceSemiBold = Typeface.createFromAsset(this.getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface typefaceMedium = Typeface.createFromAsset(this.getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface typeface_Semibold_c = Typeface.createFromAsset(this.getAssets(), "fonts/Cedora-BoldStd.ttf");

        // The title uses the Cedora bold face and the clear link uses the medium face.
        tvTitle.setTypeface(typeface_Semibold_c);
        tvClear.setTypeface(typefaceMedium);
        //Progress Dialog
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);
    }
    /**
     * Shows a non-cancelable popup with the listing reply's title as plain text and its
     * description rendered as HTML in a WebView; only the close image dismisses it. An exception
     * while building it, such as a null title passed to Log.d, is logged and ends the setup.
     */
    public void getFirstTimeMoney(CounsellorListingResponseParser mResponce) {
        try {
            firsttimemoneydialog = new Dialog(ExpertsActivity.this);
            LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            firsttimemoneydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View mView = mInflater.inflate(R.layout.firsttime_add_money, null, false);
            // Back presses do not close it, so ivClose is the only way out.
            firsttimemoneydialog.setCancelable(false);
            firsttimemoneydialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            firsttimemoneydialog.setContentView(mView);
            firsttimemoneydialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            firsttimemoneydialog.show();
            TextView tvtitlemoney = firsttimemoneydialog.findViewById(R.id.tvtitlemoney);
            TextView tvdescriptionmoney = firsttimemoneydialog.findViewById(R.id.tvdescriptionmoney);
            ImageView ivClose = firsttimemoneydialog.findViewById(R.id.ivClose);
            WebView webview=firsttimemoneydialog.findViewById(R.id.webview);
            webview.getSettings().setDefaultFontSize(18);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    firsttimemoneydialog.dismiss();

                }
            });
            tvtitlemoney.setText(mResponce.title);
            // With a null base URL the description is loaded as given, as UTF-8 HTML.
            webview.loadDataWithBaseURL(null, mResponce.description, "text/html", "UTF-8", null);
            Log.d("titlemoney", mResponce.title);
            Log.d("decripmpney", mResponce.description);

        } catch (Exception e) {
            Log.d("expfirstaddmoney", String.valueOf(e.getMessage()));
        }
    }
    /**
     * Returning to this screen reloads the listing with the current filters and arms the same
     * 31-second fallback as onCreate; unlike onCreate, there is no online check first.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", CommonMethod.getUserId(this));
        params.put("hash_token", CommonMethod.getToken(this));
        params.put("category", catId);
        params.put("online", status);
        params.put("language", planguage);
        params.put("price", pprice);
        System.out.println("ParamCallService" + params.keySet());
        CounsellorApiCalling(params);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CheckServerResponse == 0) {
                    hideCustomProgressDialog();
                }
            }
        }, 31000);
    }
    /**
     * The most recent listing call. onResponse compares each reply's call with it and drops
     * replies to older calls.
     */
    private Call<CounsellorListingResponseParser> counsellorCall;

    /**
     * Adds sub_category and specialisation to the caller's map, so each caller fills only the
     * other six keys. It shows the progress dialog, clears the response flag and records the call
     * as the latest before enqueueing. For example, picking Online and then Busy quickly sends two
     * calls; if the Online reply arrives last, it only hides the dialog.
     */
    private void CounsellorApiCalling(final HashMap<String, String> params) {
        params.put("sub_category", subCatId);
        params.put("specialisation", specializationId);
        customProgressDialog();
        CheckServerResponse = 0;
        Call<CounsellorListingResponseParser> call = RestManager.getInstance().getSearchCounsellor(params);
        counsellorCall = call;
        call.enqueue(new Callback<CounsellorListingResponseParser>() {
            @Override
            public void onResponse(Call<CounsellorListingResponseParser> call, Response<CounsellorListingResponseParser> response) {
                // The dialog is hidden for every reply, including one that is dropped as stale
                // just below.
                hideCustomProgressDialog();
                // A reply to an earlier filter that arrives after a newer request is ignored.
                if (call != counsellorCall) return;
                // Only a reply to the latest call counts as the server having answered, which
                // stops the delayed fallback from hiding the dialog.
                CheckServerResponse = 1;
                try {
                    counsellorListingResponseParser = response.body();
                    if (counsellorListingResponseParser != null) {
                        // Code 200 replaces the whole list with a new ExpertsAdapter over the
                        // reply. Code 401 shows the logout alert, and any other code hides the
                        // list and shows the server's message.
                        if (counsellorListingResponseParser.responseCode.equals("200")) {
                            rvExperts.setVisibility(View.VISIBLE);
                            ExpertsAdapter expertsAdapter = new ExpertsAdapter(ExpertsActivity.this, counsellorListingResponseParser,firsttimecall);
                            rvExperts.setAdapter(expertsAdapter);
                            try{
                                // A non-empty title or description opens the first-time popup, so
                                // it opens again on every successful reply that carries one. If
                                // either field is null, the comparison throws and is logged here,
                                // and no popup is shown.
                                if (!counsellorListingResponseParser.title.equalsIgnoreCase("")||!counsellorListingResponseParser.description.equalsIgnoreCase("") ){
                                    getFirstTimeMoney(counsellorListingResponseParser);
                                    Log.d("getfirstmoney","getfirstmoney");
                                }

                            }catch (Exception e){
                                Log.d("exp",String.valueOf(e.getMessage()));
                            }



                        } else if (counsellorListingResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(counsellorListingResponseParser.responseMessage, ExpertsActivity.this);
                        } else {

                            rvExperts.setVisibility(View.GONE);
                            CommonMethod.showAlert(counsellorListingResponseParser.responseMessage.trim(), ExpertsActivity.this);
                        }
                    } else {
                        // A reply with no parsed body shows the network error alert.
                        CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                    }
                } catch (Exception e) {
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<CounsellorListingResponseParser> call, Throwable t) {
                // A failure only hides the dialog and logs; the current list stays, and
                // CheckServerResponse stays 0.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Fetches categories and specializations together, and on success refills and rebinds both
     * spinners. A non-empty subCategoryId selects category position 1, which fires the category
     * listener and so starts the subcategory request that finishes the preset.
     */
    private void CatagoryApiCalling(final HashMap<String, String> params) {
        customProgressDialog();
        Call<GetCategoryResponseParser> call = RestManager.getInstance().getCatagoryList(params);

        call.enqueue(new Callback<GetCategoryResponseParser>() {
            @Override
            public void onResponse(Call<GetCategoryResponseParser> call, Response<GetCategoryResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    getCategoryResponseParser = response.body();

                    if (getCategoryResponseParser != null) {
                        if (getCategoryResponseParser.responseCode.equals("200")) {
                            categoryList.clear();
                            for (int i = 0; i < getCategoryResponseParser.category.size(); i++) {
                                categoryList.add(getCategoryResponseParser.category.get(i).category);
                            }
                            getCategory();
                            if (!subCategoryId.equals("")) {
                                spCategory.setSelection(1);

                            }
                            // Refilled in reply order so the specialization listener's position
                            // lookup matches getCategoryResponseParser.specialisation.
                            specializationList.clear();
                            for (int i = 0; i < getCategoryResponseParser.specialisation.size(); i++) {
                                specializationList.add(getCategoryResponseParser.specialisation.get(i).name);
                            }
                            getSpecialization();
                        } else if (getCategoryResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(getCategoryResponseParser.responseMessage, ExpertsActivity.this);
                        } else {
                            CommonMethod.showAlertOfLogin(ExpertsActivity.this);
                        }


                    } else {
                        CommonMethod.showAlertOfLogin(ExpertsActivity.this);
                    }
                } catch (Exception e) {
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<GetCategoryResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Replaces subCategoryList with the reply's names, which drops the placeholder, and rebinds
     * the spinner. When subCategoryId is preset, it becomes subCatId and is also parsed as the
     * spinner position, so "2" selects the third entry. A non-numeric value throws
     * NumberFormatException, which the catch below logs after subCatId has already been set.
     */
    private void SubCatagoryApiCalling(final HashMap<String, String> params) {
        customProgressDialog();
        Call<SubCategoryResponseParser> call = RestManager.getInstance().getSubCatagoryList(params);

        call.enqueue(new Callback<SubCategoryResponseParser>() {
            @Override
            public void onResponse(Call<SubCategoryResponseParser> call, Response<SubCategoryResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    subCategoryResponseParser = response.body();

                    if (subCategoryResponseParser != null) {
                        if (subCategoryResponseParser.responseCode.equals("200")) {
                            subCategoryList.clear();
                            for (int i = 0; i < subCategoryResponseParser.category.size(); i++) {
                                subCategoryList.add(subCategoryResponseParser.category.get(i).category);
                            }
                            getSubCategory();
                            if (!subCategoryId.equals("")) {
                                subCatId = subCategoryId;
                                spSubCategory.setSelection(Integer.parseInt(subCategoryId));
                            }
                        } else if (subCategoryResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(subCategoryResponseParser.responseMessage, ExpertsActivity.this);
                        } else {
                            // Any other response code shows the server's message trimmed of
                            // surrounding whitespace.
                            CommonMethod.showAlert(subCategoryResponseParser.responseMessage.trim(), ExpertsActivity.this);
                        }


                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                    }
                } catch (Exception e) {
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<SubCategoryResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * The rotating indicator inside the most recently inflated progress layout.
     */
    ImageView image_progress;
    /**
     * The single progress dialog shared by every network call, so show and hide calls from
     * overlapping requests all act on this one instance.
     */
    Dialog dialog_progress;

    /**
     * Each call inflates a fresh layout and sets it as the dialog's content, replacing the earlier
     * one, then shows the dialog. The indicator turns one full circle every 5000 ms around its own
     * center at a constant speed and repeats without end.
     */
    void customProgressDialog() {
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mInflater.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = mView.findViewById(R.id.indicatorView);

        RotateAnimation rotate = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(rotate);

        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        // The window is sized to its content and given a transparent background, so only the
        // inflated indicator layout is visible.
        dialog_progress.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(mView);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    /**
     * Uses hide rather than dismiss, so the same instance can be shown again by the next
     * customProgressDialog call.
     */
    void hideCustomProgressDialog() {
        dialog_progress.hide();
    }

    /**
     * Created in onCreate; onActivityResult gives it the first look at every result.
     */
    CallbackManager callbackManager;
    /**
     * A result the Facebook callback manager consumes stops here; otherwise a result with
     * RC_SIGN_IN is read as a Google sign-in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach a listener.
            Task<GoogleSignInAccount> completedTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.d("SSSSSS", "DDDDDDD" + completedTask.toString());
            handleSigninResult(completedTask);
        }
    }

    /**
     * getResult throws ApiException when Google sign-in failed; that path cancels the DialogUtils
     * dialog and skips login. On success, the display name, email and account id go to
     * faceBookGoogle_Login with an empty last name, and the ID token and photo URL are kept in
     * fields.
     */
    void handleSigninResult(Task<GoogleSignInAccount> completedTask) {
        try {
            Log.d("account_token ", "AAAAA" + completedTask);
            GoogleSignInAccount acount = completedTask.getResult(ApiException.class);
            Log.d("google_user_name: ", acount.getDisplayName());
            Log.d("google_user_email : ", acount.getEmail());
            Log.d("google_user_id : ", acount.getId());
            Login_Type = "google";
            google_acccessToken = acount.getIdToken();
            image_url = String.valueOf(acount.getPhotoUrl());
            String google_email = acount.getEmail();
            faceBookGoogle_Login(acount.getDisplayName(), "", google_email, acount.getId(), Login_Type);
        } catch (ApiException e) {
            e.printStackTrace();
            Log.d("google_exception ", String.valueOf(e.getMessage()));
            DialogUtils.cancelDialog();
        }
    }
    /**
     * Builds the social login request. The social user id fills both password and social_key,
     * mobile and referral code are empty, and the device is identified by its ANDROID_ID and the
     * stored registration key. The DialogUtils dialog is cancelled right after enqueueing, before
     * any reply arrives.
     */
    public void faceBookGoogle_Login(String user_name, String last_name, String facebook_email,String user_id,String login_type) {
        Log.d("FFFFFFFDD", "FFFFFFFDD" + user_name + "GG" + facebook_email + "AA" + user_id);
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        regId = CommonMethod.getRegistrationKey(this);
        // A missing or empty registration key is replaced with a fixed value, so fcm_key is not
        // sent empty.
        if (regId == null || regId.equals("")) {
            regId = "123";
        }
        // The SDK level is turned into a version string by CommonMethod.getAndroidVersion for the
        // android_version parameter.
        String android_version = CommonMethod.getAndroidVersion(Build.VERSION.SDK_INT);
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("mobile", "");
        mParam.put("password", user_id);
        mParam.put("device_id", androidId);
        mParam.put("fcm_key", regId);
        mParam.put("deviceType", "android");
        mParam.put("user_type", "user");
        mParam.put("android_version", android_version);
        mParam.put("social_key", user_id);
        mParam.put("social_type", login_type);
        mParam.put("email", facebook_email);
        mParam.put("first_name", user_name);
        mParam.put("last_name",last_name);
        mParam.put("referalCode","");

        CommonMethod.printValue("LoginParam", mParam.toString());
        LoginApiCalling(mParam);
        DialogUtils.cancelDialog();
    }
    /**
     * Asks the Graph API for first_name, last_name, email and id for the given token. The callback
     * starts the social login unless the activity is finishing. If any of those fields is missing
     * from the reply, getString throws JSONException, which is logged, and nothing is sent.
     */
    public void getUserProfile(final AccessToken currentAccessToken) {
        final GraphRequest request = GraphRequest.newMeRequest
                (currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {

                        try {
                            String facebook_email = object.getString("email");
                            Log.d("facebook_id", facebook_email);
                            String user_name = object.getString("first_name");
                            String last_name = object.getString("last_name");
                            Log.d("user_name", user_name + " " + last_name);
                            String user_id = object.getString("id");
                            image_url = "https://graph.facebook.com/" + user_id + "/picture?type=normal";
                            Login_Type = "facebook";
                            if (!isFinishing()) {
                                faceBookGoogle_Login(user_name, last_name, facebook_email,user_id,Login_Type);
                            }
                            TelephonyManager tmanager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                            if (ExpertsActivity.this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }

                        } catch (JSONException e) {
                            Log.d("exceptionfacebook",String.valueOf(e.getMessage()));
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Only these four fields are requested, which matches the keys the callback reads.
        parameters.putString("fields", "first_name,last_name,email,id");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * On code 200 it saves the session token, user id and profile fields through
     * CommonMethod.saveLoginPreferences, opens SliderActivity with COMING_FROM set, logs a Login
     * analytics event and finishes this activity. Code 201 shows nothing, any other code shows the
     * server message, and a missing body shows the network error.
     */
    public void LoginApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        Call<LoginResponseParser> call = RestManager.getInstance().Login(params);
        call.enqueue(new Callback<LoginResponseParser>() {
            @Override
            public void onResponse(Call<LoginResponseParser> call, Response<LoginResponseParser> response) {

                hideCustomProgressDialog();
                try {
                    loginResponseParser = response.body();
                    if (loginResponseParser != null) {
                        if (loginResponseParser.responseCode.equals("200")) {
                            // These preference keys are what CommonMethod.getUserId and getToken
                            // are expected to read for later requests, so the saved names must
                            // stay as they are.
                            CommonMethod.saveLoginPreferences(ExpertsActivity.this, "SESSION_TOKEN", loginResponseParser.hash_token);
                            CommonMethod.saveLoginPreferences(ExpertsActivity.this, "USER_ID", loginResponseParser.user_id);
                            CommonMethod.saveLoginPreferences(ExpertsActivity.this, "FIRST_NAME", loginResponseParser.user_details.first_name);
                            CommonMethod.saveLoginPreferences(ExpertsActivity.this, "LAST_NAME", loginResponseParser.user_details.last_name);
                            CommonMethod.saveLoginPreferences(ExpertsActivity.this, "EMAIL", loginResponseParser.user_details.email);
                            CommonMethod.saveLoginPreferences(ExpertsActivity.this, "MOBILE_NUMBER", loginResponseParser.user_details.mobile_no);
                            CommonMethod.saveLoginPreferences(ExpertsActivity.this, "USER_TYPE", loginResponseParser.user_details.user_type);
                            CommonMethod.saveLoginPreferences(ExpertsActivity.this, "PROFILE_IMAGE", loginResponseParser.user_details.profile_pic);
                            CommonMethod.saveLoginPreferences(ExpertsActivity.this, "REFFERAL_CODE", loginResponseParser.user_details.referalCode);


                            Intent intent = new Intent(ExpertsActivity.this, SliderActivity.class);
                            intent.putExtra("COMING_FROM", "FIRST_TIME_FREE_POP_UP_BOTH");
                            startActivity(intent);
                            // Analytics errors are swallowed so they cannot stop the finish call
                            // below.
                            try{
                                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                                Bundle params = new Bundle();
                                params.putString("Device_ID", deviceId);
                                params.putString("Time_Of_Event",getCurrentTimeStamp());
                                params.putString("USER_ID", response.body().user_id);
                                params.putString("FIRST_NAME", response.body().user_details.first_name);
                                params.putString("LAST_NAME", response.body().user_details.last_name);
                                params.putString("EMAIL", response.body().user_details.email);
                                params.putString("MOBILE_NUMBER", response.body().user_details.mobile_no);
                                params.putString("USER_TYPE", response.body().user_details.user_type);
                                params.putString("PROFILE_IMAGE", response.body().user_details.profile_pic);
                                params.putString("Login_Type", Login_Type);

                                mFirebaseAnalytics.logEvent("Login", params);
                            }catch (Exception e){}

                            // Finishing removes this screen, so going back from SliderActivity
                            // does not return here.
                            finish();

                        } else if (!loginResponseParser.responseCode.equals("201")) {
                            CommonMethod.showAlert(loginResponseParser.responseMessage.toString().trim(), ExpertsActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), ExpertsActivity.this);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<LoginResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Formats the current moment in the device's default time zone as a 19-character
     * year-month-day hour-minute-second string for the Time_Of_Event analytics field; it returns
     * null if formatting throws.
     */
    public static String getCurrentTimeStamp() {
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            String currentTimeStamp = dateFormat.format(new Date());

            return currentTimeStamp;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }
}
