/*
 * Builds the home tab. It inflates the dashboard layout, sets fonts, the greeting and the click
 * targets that open other screens, and gives each list a horizontal layout manager. When the
 * device is online, it then posts the user id and token to the dashboard endpoint. The Retrofit
 * reply is stored in dashBoardResponseParser. setData then fills the wallet balance, the optional
 * free-call banner, the banner and category lists and five expert rows, and forwards the
 * notification count and free-call flag to SliderActivity. The binding is shared with the
 * asynchronous callbacks and cleared in onDestroyView, so those callbacks check it before touching
 * views.
 */
package com.valtefen.mibhagyaUser.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.ExpertsActivity;
import com.valtefen.mibhagyaUser.activity.HoroscopeActivity;
import com.valtefen.mibhagyaUser.activity.NotificationActivity;
import com.valtefen.mibhagyaUser.activity.SearchActivity;
import com.valtefen.mibhagyaUser.activity.SliderActivity;
import com.valtefen.mibhagyaUser.activity.FortuneCookies;
import com.valtefen.mibhagyaUser.activity.TarotCardActivity;
import com.valtefen.mibhagyaUser.activity.WalletActivity;
import com.valtefen.mibhagyaUser.adapters.BusinessAndInvestmentAdapter;
import com.valtefen.mibhagyaUser.adapters.DashboardCategoriesAdapter;
import com.valtefen.mibhagyaUser.adapters.DashboardExpertAdapter;
import com.valtefen.mibhagyaUser.adapters.HomePageBannerAdapter;
import com.valtefen.mibhagyaUser.adapters.JobAndPromotionExperts;
import com.valtefen.mibhagyaUser.adapters.MoneyExpertsAdapter;
import com.valtefen.mibhagyaUser.adapters.OtherExpertsAdapter;
import com.valtefen.mibhagyaUser.databinding.FragmentDashboardBinding;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.DashBoardResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home tab: greets the user, shows the wallet balance, the banners, the specialisations and the
 * five expert groups of userDashboard, the free-call banner, and the daily horoscope and tarot
 * entries.
 */
public class DashboardFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView. The network callbacks test it for null
     * because a reply can arrive after the view is gone.
     */
    private FragmentDashboardBinding binding;
    /**
     * Holds the last reply body. onResponse writes it just before setData reads it, so setData
     * must run only after a body has been stored.
     */
    private DashBoardResponseParser dashBoardResponseParser;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        setTypeFace();
        // Hidden at start. setData shows it only when the reply's free_call is "1".
        binding.freecalllayout.setVisibility(View.GONE);

        // An empty stored token means no login, so the greeting falls back to Guest. Otherwise it
        // is "Hi, " followed by the saved first name.
        if (CommonMethod.getToken(getActivity()).equals("")) {
            binding.hiname.setText("Hi, Guest");
        } else {
            binding.hiname.setText("Hi, " + CommonMethod.getFirstName(getActivity()));
        }

        // One listener object serves the search row, its text field and its icon, so a tap on any
        // of them opens the same search screen.
        View.OnClickListener search = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        };
        binding.rlSearch.setOnClickListener(search);
        binding.etSearch.setOnClickListener(search);
        binding.ivSearch.setOnClickListener(search);

        // Each of the six See all links opens the expert list with no extras.
        View.OnClickListener experts = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ExpertsActivity.class));
            }
        };
        binding.tvSeeAll.setOnClickListener(experts);
        binding.tvSeeAllExperts.setOnClickListener(experts);
        binding.tvCareerSeeAllExperts.setOnClickListener(experts);
        binding.tvHealthSeeAllExperts.setOnClickListener(experts);
        binding.tvMoneySeeAllExperts.setOnClickListener(experts);
        binding.tvOtherSeeAll.setOnClickListener(experts);
        binding.imFreeCallBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same screen as the See all links. The firsttimecall extra is the only
                // difference.
                startActivity(new Intent(getActivity(), ExpertsActivity.class).putExtra("firsttimecall", "firsttimecall"));
            }
        });

        binding.dailyhoroscope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), HoroscopeActivity.class));
            }
        });
        binding.layoutoftarot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), TarotCardActivity.class));
            }
        });
        binding.layoutoffortune.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FortuneCookies.class));
            }
        });
        binding.dashboardnotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NotificationActivity.class));
            }
        });
        binding.walletofdashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty token, a tap shows the bottom-sheet dialog instead of opening the
                // wallet screen.
                if (CommonMethod.getToken(getActivity()).equals("")) {
                    CommonMethod.showBottomSheetDialog(getActivity(), getActivity());
                } else {
                    startActivity(new Intent(getActivity(), WalletActivity.class));
                }
            }
        });

        // These seven lists get horizontal layout managers here. setData attaches their adapters
        // only after the request below returns.
        setLayoutManager(binding.rvHomepageBanner);
        setLayoutManager(binding.rvCategories);
        setLayoutManager(binding.rvExperts);
        setLayoutManager(binding.rvCareerExperts);
        setLayoutManager(binding.rvHealthExperts);
        setLayoutManager(binding.rvMoneyExperts);
        setLayoutManager(binding.rvOthers);

        // Offline, no request is made. The lists stay empty and the free-call layout stays hidden.
        if (CommonMethod.isOnline(getActivity())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", CommonMethod.getUserId(getActivity()));
            params.put("hash_token", CommonMethod.getToken(getActivity()));
            DashboardApiCalling(params);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), getActivity());
        }
        return binding.getRoot();
    }

    private void setLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void DashboardApiCalling(HashMap<String, String> params) {
        // The spinner is hidden again in both onResponse and onFailure, as long as the view still
        // exists.
        binding.progressBar.setVisibility(View.VISIBLE);
        Call<DashBoardResponseParser> call = RestManager.getInstance().getDashBoardDetail(params);
        call.enqueue(new Callback<DashBoardResponseParser>() {
            @Override
            public void onResponse(Call<DashBoardResponseParser> call, Response<DashBoardResponseParser> response) {
                // A reply that arrives after onDestroyView, or after the fragment has left its
                // activity, is dropped before any view is touched.
                if (binding == null || getActivity() == null) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                try {
                    dashBoardResponseParser = response.body();
                    if (dashBoardResponseParser != null) {
                        // Codes are compared as strings. 200 fills the screen, 100 shows the
                        // bottom-sheet dialog, 401 shows the logout alert with the server's
                        // message, and any other code shows that message in a plain alert.
                        if (dashBoardResponseParser.responseCode.equals("200")) {
                            setData();
                        } else if (dashBoardResponseParser.responseCode.equals("100")) {
                            CommonMethod.showBottomSheetDialog(getActivity(), getActivity());
                        } else if (dashBoardResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(dashBoardResponseParser.responseMessage.trim(), getActivity());
                        } else {
                            CommonMethod.showAlert(dashBoardResponseParser.responseMessage.trim(), getActivity());
                        }
                    } else {
                        // A null body, which Retrofit returns for a non-2xx HTTP status, is
                        // reported with the generic network error text.
                        CommonMethod.showAlert(getString(R.string.networkError_Message), getActivity());
                    }
                } catch (Exception e) {
                    // Any exception from reading the reply or from setData is only logged, for
                    // example when counsellors has fewer than five entries. Views set before the
                    // throw keep their new values.
                    Log.d("dashboardExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<DashBoardResponseParser> call, Throwable t) {
                // Only the spinner is reset. A transport failure shows no alert.
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                Log.d("failureDashboard", String.valueOf(t.getMessage()));
            }
        });
    }

    private void setData() {
        // The three free-call values are saved before any view work, so they are stored even if a
        // later step throws.
        CommonMethod.saveLoginPreferences(getActivity(), "FREE_CALL_MINUTES", dashBoardResponseParser.free_minute);
        CommonMethod.saveLoginPreferences(getActivity(), "FREE_CALL_PRICE", dashBoardResponseParser.free_call_price);
        CommonMethod.saveLoginPreferences(getActivity(), "FREE_CALL_STATUS", dashBoardResponseParser.free_call);
        binding.tvWalletValue2.setText("\u20B9 " + dashBoardResponseParser.balance);

        // Any value other than "1" leaves the free-call section hidden, as set in onCreateView.
        if (dashBoardResponseParser.free_call.equals("1")) {
            binding.freecalllayout.setVisibility(View.VISIBLE);
            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this).load(dashBoardResponseParser.offer_banner).into(binding.imFreeCallBanner);
        }

        binding.rvHomepageBanner.setAdapter(new HomePageBannerAdapter(getActivity(), dashBoardResponseParser, binding.rvHomepageBanner, this));
        binding.rvCategories.setAdapter(new DashboardCategoriesAdapter(getActivity(), dashBoardResponseParser));

        // counsellors is read at fixed indexes 0 to 4, one per expert row, so the reply needs at
        // least five entries. Each row's adapter is handed the whole parser, not a single entry.
        binding.tvExperts.setText(dashBoardResponseParser.counsellors.get(0).category_name);
        binding.rvExperts.setAdapter(new DashboardExpertAdapter(getActivity(), dashBoardResponseParser));
        binding.tvCareerExperts.setText(dashBoardResponseParser.counsellors.get(1).category_name);
        binding.rvCareerExperts.setAdapter(new JobAndPromotionExperts(getActivity(), dashBoardResponseParser));
        binding.tvHealthExperts.setText(dashBoardResponseParser.counsellors.get(2).category_name);
        binding.rvHealthExperts.setAdapter(new BusinessAndInvestmentAdapter(getActivity(), dashBoardResponseParser));
        binding.tvMoneyExperts.setText(dashBoardResponseParser.counsellors.get(3).category_name);
        binding.rvMoneyExperts.setAdapter(new MoneyExpertsAdapter(getActivity(), dashBoardResponseParser));
        binding.tvOtherExperts.setText(dashBoardResponseParser.counsellors.get(4).category_name);
        binding.rvOthers.setAdapter(new OtherExpertsAdapter(getActivity(), dashBoardResponseParser));

        // The notification count and free-call flag are passed on only when the host is
        // SliderActivity. Other hosts still get the rest of the screen filled.
        if (getActivity() instanceof SliderActivity) {
            ((SliderActivity) getActivity()).setDashboardData(dashBoardResponseParser.NotificationCount, dashBoardResponseParser.free_call);
        }
    }

    private void setTypeFace() {
        // Both fonts are loaded from assets each time the view is created. They must run after
        // binding is inflated, because they are applied to its text views.
        Typeface cedora_bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Cedora-BoldStd.ttf");
        Typeface poppins_medium = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Poppins-Medium.ttf");
        binding.hiname.setTypeface(cedora_bold);
        binding.tvWalletValue2.setTypeface(poppins_medium);
        binding.tvCategories.setTypeface(cedora_bold);
        binding.tvExperts.setTypeface(cedora_bold);
        binding.tvCareerExperts.setTypeface(cedora_bold);
        binding.tvHealthExperts.setTypeface(cedora_bold);
        binding.tvMoneyExperts.setTypeface(cedora_bold);
        binding.tvOtherExperts.setTypeface(cedora_bold);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree. Callbacks still pending then see null and return without
        // touching views.
        binding = null;
    }
}
