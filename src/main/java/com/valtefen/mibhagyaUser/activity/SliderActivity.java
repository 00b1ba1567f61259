/*
 * Runs the home screen. onCreate wires the app bar, the drawer header and entries, and the bottom
 * navigation that swaps fragments into the main content area. It then either registers a guest
 * device or opens the calling session for a logged-in user. Whether an account exists is decided
 * throughout by the saved token being empty; guests get CommonMethod's bottom sheet in place of
 * account screens. onResume refreshes the header and the wallet value on each return. The
 * COMING_FROM extra waits in a field until the dashboard reports through setDashboardData, which
 * may then show the free-call pop-up once.
 */
package com.valtefen.mibhagyaUser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.valtefen.mibhagyaUser.MiBhagyaApplication;
import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.databinding.AppBarSliderBinding;
import com.valtefen.mibhagyaUser.databinding.FreeCallPopUpBinding;
import com.valtefen.mibhagyaUser.databinding.NavHeaderSliderBinding;
import com.valtefen.mibhagyaUser.fragment.CallHistoryFragment;
import com.valtefen.mibhagyaUser.fragment.ChatHistoryFragment;
import com.valtefen.mibhagyaUser.fragment.DashboardFragment;
import com.valtefen.mibhagyaUser.fragment.ProfileFragment;
import com.valtefen.mibhagyaUser.fragment.SearchFragment;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.GuestUserResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.LoginResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.telretia.sdk.Telretia;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen and the program's launcher: the app bar (wallet value, notifications, search),
 * the drawer with the user's header and its entries (transactions, refer and earn, terms, privacy
 * policy, log out), and the bottom navigation between the dashboard, search, call
 * history, chat history and profile.
 */
public class SliderActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private AppBarSliderBinding appBar;
    private NavHeaderSliderBinding navHeader;
    private BottomNavigationView bottomNavigation;
    /**
     * Set from the COMING_FROM extra in getData and cleared once the free-call pop-up is shown, so
     * a later dashboard report cannot show it again. Empty means no pop-up.
     */
    private String coming_from = "";
    /**
     * Push registration key sent by the guest call, replaced by "123" when none is saved.
     */
    private String regId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        drawerLayout = findViewById(R.id.drawer_layout);
        appBar = AppBarSliderBinding.bind(findViewById(R.id.appBar));
        navHeader = NavHeaderSliderBinding.bind(findViewById(R.id.navHeader));
        bottomNavigation = findViewById(R.id.bottomNavigation);
        // getData reads the extras before the dashboard fragment is loaded further down, so
        // coming_from is already set when the dashboard calls setDashboardData.
        setTypeFace();
        appBar.dashTitle.setText(R.string.app_name);
        getData();

        appBar.logoofbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        appBar.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SliderActivity.this, SearchActivity.class));
            }
        });
        appBar.ivNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SliderActivity.this, NotificationActivity.class));
            }
        });
        appBar.rlWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wallet needs an account: with an empty token the bottom sheet opens instead
                // of the wallet screen.
                if (CommonMethod.getToken(SliderActivity.this).equals("")) {
                    CommonMethod.showBottomSheetDialog(SliderActivity.this, SliderActivity.this);
                } else {
                    startActivity(new Intent(SliderActivity.this, WalletActivity.class));
                }
            }
        });
        // Shared by the header's edit link and its profile picture. The drawer is closed first so
        // it is not left open behind the next screen or the sheet.
        View.OnClickListener editProfile = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(GravityCompat.START);
                if (CommonMethod.getToken(SliderActivity.this).equals("")) {
                    CommonMethod.showBottomSheetDialog(SliderActivity.this, SliderActivity.this);
                } else {
                    startActivity(new Intent(SliderActivity.this, EditProfileActivity.class));
                }
            }
        };
        navHeader.editprofile.setOnClickListener(editProfile);
        navHeader.imagechangeprofile.setOnClickListener(editProfile);
        // The drawer's entries: the terms and the privacy policy are for anyone, the others need an account
        View.OnClickListener drawerEntry = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(GravityCompat.START);
                if (view.getId() == R.id.tvTermsAndConditions) {
                    startActivity(new Intent(SliderActivity.this, TermsAndConditionActivity.class));
                } else if (view.getId() == R.id.tvPrivacyPolicy) {
                    startActivity(new Intent(SliderActivity.this, PrivacyPolicyActivity.class));
                } else if (CommonMethod.getToken(SliderActivity.this).equals("")) {
                    CommonMethod.showBottomSheetDialog(SliderActivity.this, SliderActivity.this);
                } else if (view.getId() == R.id.tvTransactions) {
                    startActivity(new Intent(SliderActivity.this, RechargeSummaryActivity.class));
                } else if (view.getId() == R.id.tvReferAndEarn) {
                    startActivity(new Intent(SliderActivity.this, ReferAndEarnActivity.class));
                } else if (CommonMethod.isOnline(SliderActivity.this)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userId", CommonMethod.getUserId(SliderActivity.this));
                    params.put("hash_token", CommonMethod.getToken(SliderActivity.this));
                    LogoutApiCalling(params);
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), SliderActivity.this);
                }
            }
        };
        // One listener serves all five drawer entries and tells them apart by view id. A new entry
        // needs both its id in this array and a branch in the listener.
        for (int id : new int[] {R.id.tvTransactions, R.id.tvReferAndEarn, R.id.tvTermsAndConditions, R.id.tvPrivacyPolicy, R.id.tvLogout}) {
            findViewById(id).setOnClickListener(drawerEntry);
        }

        bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each selection builds a new fragment, so switching tabs does not keep a
                // fragment's state. Returning true marks the item as selected; an unknown id
                // returns false and leaves the selection unchanged.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        loadFragment(new DashboardFragment(), item.getTitle());
                        return true;
                    case R.id.navigation_search:
                        loadFragment(new SearchFragment(), item.getTitle());
                        return true;
                    case R.id.navigation_call:
                        loadFragment(new CallHistoryFragment(), item.getTitle());
                        return true;
                    case R.id.navigation_message:
                        loadFragment(new ChatHistoryFragment(), item.getTitle());
                        return true;
                    case R.id.navigation_profile:
                        loadFragment(new ProfileFragment(), item.getTitle());
                        return true;
                }
                return false;
            }
        });
        // Selecting home fires the listener set just above, which loads the dashboard and sets the
        // toolbar title, so the listener must be set first. On recreation the fragment manager
        // restores the fragment it held, so home is not forced again.
        if (savedInstanceState == null) {
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        }

        // At start a guest (empty token) has the device registered with the backend, while a
        // logged-in user gets the calling session opened. Offline, neither happens and only the
        // alert shows.
        if (CommonMethod.isOnline(this)) {
            if (CommonMethod.getToken(this).equals("")) {
                GuestUserApiCalling();
            } else {
                MiBhagyaApplication.openCallingSession(this);
            }
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a profile edit made on another screen shows here
        // without a restart.
        setHeader();
        // Only a logged-in, online user asks for the balance, so a recharge made elsewhere shows
        // on return. A guest or an offline device shows ₹ 0 instead.
        if (!CommonMethod.getToken(this).equals("") && CommonMethod.isOnline(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", CommonMethod.getUserId(this));
            params.put("hash_token", CommonMethod.getToken(this));
            WalletApiCalling(params);
        } else {
            appBar.tvWalletValue.setText("\u20B9 0");
        }
    }

    // The push message a tapped notification carries is shown once; the free-call pop-up follows a
    // first login or a first recharge.
    private void getData() {
        Intent intent = getIntent();
        // An absent extra leaves coming_from as the empty string, so the later equals checks never
        // meet null.
        if (intent.getStringExtra("COMING_FROM") != null) {
            coming_from = intent.getStringExtra("COMING_FROM");
        }
        if (intent.getStringExtra("message") != null) {
            CommonMethod.showAlert(intent.getStringExtra("message"), this);
        }
    }

    /**
     * Called by the dashboard once it has loaded: the unread count on the bell, and the free-call
     * pop-up when this screen was opened after a login or a recharge and the offer holds.
     */
    public void setDashboardData(String notificationCount, String freeCall) {
        // The count arrives as text. Anything that is not a whole number, including null or an
        // empty string, sets the badge to 0.
        try {
            appBar.ivNotification.setBadgeValue(Integer.parseInt(notificationCount));
        } catch (NumberFormatException e) {
            appBar.ivNotification.setBadgeValue(0);
        }
        // Both COMING_FROM values lead to the same pop-up, and only when freeCall is exactly "1";
        // "1".equals also takes a null freeCall without failing. coming_from is cleared before the
        // pop-up opens, so a repeated dashboard load cannot open a second one.
        if ((coming_from.equals("FIRST_TIME_FREE_POP_UP_BOTH") || coming_from.equals("FIRST_TIME_FREE_POP_UP"))
                && "1".equals(freeCall)) {
            coming_from = "";
            showFreeCallPopUp();
        }
    }

    /**
     * Close only dismisses the dialog. The free-call image dismisses it and opens the experts list
     * with the extra firsttimecall.
     */
    private void showFreeCallPopUp() {
        final Dialog dialog = new Dialog(this);
        FreeCallPopUpBinding popUpBinding = FreeCallPopUpBinding.inflate(getLayoutInflater());
        dialog.setContentView(popUpBinding.getRoot());
        popUpBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        popUpBinding.ivFreeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(SliderActivity.this, ExpertsActivity.class).putExtra("firsttimecall", "firsttimecall"));
            }
        });
        dialog.show();
    }

    /**
     * The toolbar shows the menu item's title. replace drops the previous fragment in contentMain,
     * and the transaction is not added to the back stack.
     */
    private void loadFragment(Fragment fragment, CharSequence title) {
        appBar.toolbarTitle.setText(title);
        getSupportFragmentManager().beginTransaction().replace(R.id.contentMain, fragment).commit();
    }

    private void setHeader() {
        // A logged-in header shows the saved name, email and phone, with "+91 " put before a
        // non-empty phone so an empty one stays blank. Glide shows person_img until the saved
        // profile picture loads. Guests get "Guest User", blank text and no log-out entry.
        if (!CommonMethod.getToken(this).equals("")) {
            navHeader.tvName.setText(CommonMethod.getFirstName(this) + " " + CommonMethod.getLastName(this));
            navHeader.tvEmail.setText(CommonMethod.getEmail(this));
            navHeader.tvPhone.setText(CommonMethod.getPhoneNumber(this).equals("") ? "" : "+91 " + CommonMethod.getPhoneNumber(this));
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.person_img);
            Glide.with(this).setDefaultRequestOptions(requestOptions).load(CommonMethod.getProfile(this)).into(navHeader.ivProfile);
            findViewById(R.id.tvLogout).setVisibility(View.VISIBLE);
        } else {
            navHeader.tvName.setText("Guest User");
            navHeader.tvEmail.setText("");
            navHeader.tvPhone.setText("");
            findViewById(R.id.tvLogout).setVisibility(View.GONE);
        }
    }

    private void setTypeFace() {
        Typeface cedora_bold = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        Typeface cedora_regular = Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");
        Typeface poppins_medium = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        appBar.dashTitle.setTypeface(cedora_bold);
        appBar.toolbarTitle.setTypeface(cedora_bold);
        appBar.tvWalletValue.setTypeface(poppins_medium);
        navHeader.tvName.setTypeface(cedora_bold);
        navHeader.tvEmail.setTypeface(cedora_regular);
        navHeader.tvPhone.setTypeface(cedora_regular);
    }

    /**
     * A 200 reply saves the amount under WALLET_MONEY and shows it; 401 opens the logout alert
     * with the server's message. Any other code leaves the shown value as it was. An exception
     * while reading the reply, such as a null responseCode, is only logged.
     */
    private void WalletApiCalling(HashMap<String, String> params) {
        Call<WalletResponseParser> call = RestManager.getInstance().getWalletBalance(params);
        call.enqueue(new Callback<WalletResponseParser>() {
            @Override
            public void onResponse(Call<WalletResponseParser> call, Response<WalletResponseParser> response) {
                try {
                    WalletResponseParser walletResponseParser = response.body();
                    if (walletResponseParser != null) {
                        if (walletResponseParser.responseCode.equals("200")) {
                            CommonMethod.saveLoginPreferences(SliderActivity.this, "WALLET_MONEY", walletResponseParser.amount);
                            appBar.tvWalletValue.setText("\u20B9 " + walletResponseParser.amount);
                        } else if (walletResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(walletResponseParser.responseMessage, SliderActivity.this);
                        }
                    }
                } catch (Exception e) {
                    Log.d("walletExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<WalletResponseParser> call, Throwable t) {
                Log.d("failureWallet", String.valueOf(t.getMessage()));
            }
        });
    }

    // The session ends at the backend and in the calling service, then the login screen opens
    private void LogoutApiCalling(HashMap<String, String> params) {
        // Only a 200 reply ends the session. 401 shows the logout alert, any other code the
        // server's trimmed message, and a reply with no body the network-error alert. A failed
        // call is only logged, leaving the user logged in on this device.
        RestManager.getInstance().getLogout(params).enqueue(new Callback<LoginResponseParser>() {
            @Override
            public void onResponse(Call<LoginResponseParser> call, Response<LoginResponseParser> response) {
                LoginResponseParser loginResponseParser = response.body();
                if (loginResponseParser == null) {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), SliderActivity.this);
                } else if (loginResponseParser.responseCode.equals("200")) {
                    Telretia.getInstance().getUserManager().logout();
                    CommonMethod.openLoginLoggedOut(SliderActivity.this);
                } else if (loginResponseParser.responseCode.equals("401")) {
                    CommonMethod.showLogoutAlert(loginResponseParser.responseMessage, SliderActivity.this);
                } else {
                    CommonMethod.showAlert(loginResponseParser.responseMessage.trim(), SliderActivity.this);
                }
            }

            @Override
            public void onFailure(Call<LoginResponseParser> call, Throwable t) {
                Log.d("failureLogout", String.valueOf(t.getMessage()));
            }
        });
    }

    // A guest's device is made known to the backend, with its push token.
    private void GuestUserApiCalling() {
        regId = CommonMethod.getRegistrationKey(this);
        // A missing or empty registration key is sent as the fixed "123", so fcm_key is never
        // empty.
        if (regId == null || regId.equals("")) {
            regId = "123";
        }
        HashMap<String, String> params = new HashMap<>();
        // The device is identified by ANDROID_ID, and the Android version goes as the text
        // CommonMethod makes from the SDK level.
        params.put("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("fcm_key", regId);
        params.put("deviceType", "android");
        params.put("android_version", CommonMethod.getAndroidVersion(Build.VERSION.SDK_INT));
        RestManager.getInstance().GuestUser(params).enqueue(new Callback<GuestUserResponseParser>() {
            @Override
            public void onResponse(Call<GuestUserResponseParser> call, Response<GuestUserResponseParser> response) {
                // The reply is only printed; nothing from it is stored.
                if (response.body() != null) {
                    CommonMethod.printValue("GuestUser", response.body().responseMessage);
                }
            }

            @Override
            public void onFailure(Call<GuestUserResponseParser> call, Throwable t) {
                Log.d("failureGuest", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise it finishes this screen directly rather than
        // stepping back through tabs.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
        }
    }

    /**
     * Formats the current moment in the default time zone and locale as year-month-day then
     * hours:minutes:seconds on a 24-hour clock. Any exception is printed and null is returned.
     */
    public static String getCurrentTimeStamp() {
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTimeStamp = dateFormat.format(new Date()); // Find todays date

            return currentTimeStamp;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }
}
