/*
 * Shows a counsellor's reviews page by page in one RecyclerView. onCreate reads the counsellor id
 * from the COUNSELLOR_ID extra, attaches CounsellerReviewAdapterPage to results, registers a
 * PaginationScrollListener and, when online, requests page 1 through loadFirstPage. loadFirstPage
 * sets TOTAL_PAGES from the response's link value and appends the rows. Each later page is
 * requested from loadMoreItems and appended by loadNextPage. These paths share isLoading,
 * isLastPage, currentPage and TOTAL_PAGES, and loadMoreItems and loadNextPage step currentPage
 * back when a page cannot be loaded.
 */
package com.valtefen.mibhagyaUser.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.adapters.CounsellerReviewAdapterPage;
import com.valtefen.mibhagyaUser.interfaces.PaginationScrollListener;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.AllReviewResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.CounsellorReviewParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCounsellorReviewsActivity extends AppCompatActivity {
    private String counsellorId;
    RecyclerView recyclerView;
    /**
     * Holds the latest page's body and is overwritten by both loaders.
     */
    AllReviewResponseParser allReviewResponseParser;
    Dialog dialog_progress;
    ImageView image_progress;
    /**
     * Rebuilt for every request, so it holds the map of the most recent one.
     */
    HashMap<String, String> params;
    private TextView title;
    private ImageView ivBack;

    private CounsellerReviewAdapterPage paginationAdapter;
    /**
     * Page numbers start at 1 and are sent as the page_no string.
     */
    private static final int PAGE_START = 1;
    /**
     * True while a next-page request is in flight; the scroll listener reads it through
     * isLoading().
     */
    private boolean isLoading = false;
    /**
     * Set once the page equal to TOTAL_PAGES has been appended, and never cleared afterwards.
     */
    private boolean isLastPage = false;
    /**
     * Starts at 5 and is replaced by the rounded-up link value when page 1 arrives; if page 1
     * never loads, it stays 5.
     */
    private int TOTAL_PAGES = 5;
    /**
     * Number of the last page requested. It is raised in loadMoreItems and lowered again when that
     * page fails.
     */
    private int currentPage = PAGE_START;
    /**
     * Starts empty and is handed to the adapter in onCreate. Each response later points it at that
     * page's list, which is passed to the adapter with addAll.
     */
    List<CounsellorReviewParser> results = new LinkedList<CounsellorReviewParser>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_reviews);
        dialog_progress = new Dialog(this);
        recyclerView = findViewById(R.id.rvReviews);
        // Null if the extra is missing; it is then sent as counsellor_id unchanged.
        counsellorId = getIntent().getStringExtra("COUNSELLOR_ID");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        paginationAdapter = new CounsellerReviewAdapterPage(this, results);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(paginationAdapter);

        ivBack = findViewById(R.id.ivBack);
        title = findViewById(R.id.title);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Registered before page 1 is requested. The isLastPage and isLoading overrides below
        // report this activity's fields of the same names to the listener.
        recyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the request so the listener does not fire again; it is cleared when
                // the next-page response arrives, when the request fails, or when the device is
                // offline.
                isLoading = true;
                // The page number advances before the request; if the device is offline or the
                // request fails, it is stepped back so that page is asked for again.
                currentPage += 1;
                if(CommonMethod.isOnline(AllCounsellorReviewsActivity.this)){
                    params = new HashMap<>();
                    params.put("userId", CommonMethod.getUserId(AllCounsellorReviewsActivity.this));
                    params.put("hash_token", CommonMethod.getToken(AllCounsellorReviewsActivity.this));
                    params.put("counsellor_id", counsellorId);
                    // With TOTAL_PAGES 3, the first call here sends page_no "2" and the second
                    // sends "3".
                    params.put("page_no",String.valueOf(currentPage));
                    // Session token is kept out of the log
                    HashMap<String, String> logParams = new HashMap<>(params);
                    logParams.remove("hash_token");
                    CommonMethod.printValue("Params", logParams.toString());
                    Log.d("SSSSSS","PPPPPPPSS"+logParams.toString());

                    loadNextPage(params);

                }else{
                    isLoading = false;
                    currentPage -= 1;
                    CommonMethod.showAlert(getString(R.string.networkError_Message), AllCounsellorReviewsActivity.this);
                }
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        Log.d("SSSSSSLL","HHHHHHJJ1"+ currentPage);
        // currentPage still equals PAGE_START here, so page 1 is requested.
        if(CommonMethod.isOnline(AllCounsellorReviewsActivity.this)){
            params = new HashMap<>();
            params.put("userId", CommonMethod.getUserId(AllCounsellorReviewsActivity.this));
            params.put("hash_token", CommonMethod.getToken(AllCounsellorReviewsActivity.this));
            params.put("counsellor_id", counsellorId);
            params.put("page_no",String.valueOf(currentPage));
            // Session token is kept out of the log
            HashMap<String, String> logParams = new HashMap<>(params);
            logParams.remove("hash_token");
            CommonMethod.printValue("Params", logParams.toString());
            Log.d("SSSSSS","PPPPPPP"+logParams.toString());

            loadFirstPage(params);

        }else{
            CommonMethod.showAlert(getString(R.string.networkError_Message), AllCounsellorReviewsActivity.this);
        }
    }

    /**
     * Appends one later page to the adapter. Unlike loadFirstPage, it shows no spinner.
     */
    private void loadNextPage(HashMap<String, String> params) {
        RestManager.getInstance().getAllReviews(params).enqueue(new Callback<AllReviewResponseParser>() {
            @Override
            public void onResponse(Call<AllReviewResponseParser> call, Response<AllReviewResponseParser> response) {
                try{
                    // This log line reads the first review only when the body and list hold one.
                    if (response.body() != null && response.body().counsellor_review != null && !response.body().counsellor_review.isEmpty())
                        Log.d("DDDDDD","GGGGGGGLL"+response.body().counsellor_review.get(0).name);
                    allReviewResponseParser = response.body();

                        if (allReviewResponseParser != null){
                            // The footer added after the previous page is removed before the new
                            // rows are appended, and is added again below unless this page is the
                            // last.
                            paginationAdapter.removeLoadingFooter();
                            isLoading = false;
                            results = allReviewResponseParser.counsellor_review;

                            Log.d("AAAAAA","SSSSSSSKK"+results.size());

                            paginationAdapter.addAll(results);

                            // With TOTAL_PAGES 3: after page 2, 2 != 3, so a footer is added;
                            // after page 3, isLastPage becomes true and isLastPage() reports it.
                            if (currentPage != TOTAL_PAGES) paginationAdapter.addLoadingFooter();
                            else isLastPage = true;
                        } else {
                            // A null body, for example from a non-2xx status, undoes both
                            // isLoading and the page advance, so the same page_no is sent on the
                            // next try.
                            isLoading = false;
                            currentPage -= 1;
                            CommonMethod.showAlert(getString(R.string.networkError_Message), AllCounsellorReviewsActivity.this);
                        }

                }catch (Exception e){
                    Log.d("singnupExp",String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<AllReviewResponseParser> call, Throwable t) {
                // Mirrors the null-body branch: it clears isLoading, steps currentPage back and
                // shows the network alert, then logs the cause.
                isLoading = false;
                currentPage -= 1;
                CommonMethod.showAlert(getString(R.string.networkError_Message), AllCounsellorReviewsActivity.this);
                Log.d("failureHoro",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Loads page 1 behind the spinner and sets TOTAL_PAGES, which loadNextPage compares against;
     * it leaves currentPage unchanged.
     */
    private void loadFirstPage(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().getAllReviews(params).enqueue(new Callback<AllReviewResponseParser>() {
            @Override
            public void onResponse(Call<AllReviewResponseParser> call, Response<AllReviewResponseParser> response) {
                hideCustomProgressDialog();
                try{
                    if (response.body() != null && response.body().counsellor_review != null && !response.body().counsellor_review.isEmpty())
                        Log.d("DDDDDD","GGGGGGG"+response.body().counsellor_review.get(0).name);
                    allReviewResponseParser = response.body();

                    if (allReviewResponseParser != null){

                        // link is read as a number and rounded up to a whole page count: "2.4"
                        // gives 2.4f, and ceil gives 3.0, so TOTAL_PAGES is 3. A null or
                        // non-numeric link throws here and skips the rest of this block.
                        float n = Float.valueOf(allReviewResponseParser.link);
                        int ceiling = (int)Math.ceil(n);
                        TOTAL_PAGES = ceiling;

                        Log.d("AAAAA","LLLLLL"+TOTAL_PAGES+"ll"+n+"jj"+allReviewResponseParser.link);

                        // Reached only after TOTAL_PAGES has been set, so the footer check below
                        // always compares against this response's count.
                        results = allReviewResponseParser.counsellor_review;
                        Log.d("AAAAAA","SSSSSSS"+results.size());

                        paginationAdapter.addAll(results);

                        Log.d("gggg","lllll");
                        // On the first page currentPage is 1, so a footer is added only when
                        // TOTAL_PAGES is above 1; otherwise isLastPage is set.
                        if (currentPage < TOTAL_PAGES) paginationAdapter.addLoadingFooter();
                        else isLastPage = true;

                        Log.d("gggg","lllllPP");

                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), AllCounsellorReviewsActivity.this);
                    }

                }catch (Exception e){
                    // Swallowed exceptions leave the list empty with no alert; getMessage may be
                    // null, so it is passed through String.valueOf.
                    Log.d("singnupExp",String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<AllReviewResponseParser> call, Throwable t) {
                // A failed page 1 shows no alert and leaves TOTAL_PAGES at its starting value of
                // 5.
                hideCustomProgressDialog();
                Log.d("failureHoro",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Builds a new spinner layout on every call, rotates its indicator image about its centre at
     * 5000 ms per turn, repeating without end, and shows it in the shared dialog_progress.
     */
    void customProgressDialog() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_profress_dialog,null,false);
        image_progress = layout.findViewById(R.id.indicatorView);

        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(rotate);
        dialog_progress.setCanceledOnTouchOutside(true);
        // Coming after setCanceledOnTouchOutside(true), which turns cancelable on in Dialog, this
        // call switches it off again, so the back key does not close the spinner.
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(layout);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    /**
     * hide keeps the dialog attached, so the same Dialog object can be shown again.
     */
    void hideCustomProgressDialog()
    {
        dialog_progress.hide();
    }
}
