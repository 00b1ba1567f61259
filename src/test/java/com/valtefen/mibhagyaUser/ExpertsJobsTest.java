/*
 * Checks the experts list's filters and price sort, the search screen and search tab, and the
 * review lists with their paging, under Robolectric against StandInServer. Lists are compared as
 * the text of one TextView id from every row, collected by Screens.column, in list order. Most
 * checks poll with waitFor, because the lists change some time after a filter is chosen or a page
 * is scrolled. The review tests ask the server for page 1 themselves, so they know which reviews
 * and how many to expect.
 */
package com.valtefen.mibhagyaUser;

import static com.valtefen.mibhagyaUser.Screens.app;
import static com.valtefen.mibhagyaUser.Screens.click;
import static com.valtefen.mibhagyaUser.Screens.column;
import static com.valtefen.mibhagyaUser.Screens.idle;
import static com.valtefen.mibhagyaUser.Screens.nextStarted;
import static com.valtefen.mibhagyaUser.Screens.start;
import static com.valtefen.mibhagyaUser.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.valtefen.mibhagyaUser.activity.AllCounsellorReviewsActivity;
import com.valtefen.mibhagyaUser.activity.AllReviewsActivity;
import com.valtefen.mibhagyaUser.activity.CounsellerDetailActivity;
import com.valtefen.mibhagyaUser.activity.ExpertsActivity;
import com.valtefen.mibhagyaUser.activity.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

/** Browsing, filtering and searching experts and reading their reviews, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS through the JDK, which trusts the stand-in's certificate
public class ExpertsJobsTest {

    @BeforeClass
    public static void servers() {
        // Runs once before any test of the class.
        StandInServer.up();
    }

    private static List<String> names(Activity screen, int list) {
        // Review rows also have a tvName, so on review lists this gives the reviewer names.
        return column(screen.findViewById(list), R.id.tvName);
    }

    private static void choose(Activity screen, int spinner, String item) {
        Spinner choice = screen.findViewById(spinner);
        // Waits until the spinner holds more than one entry, since its items come after the screen
        // opens.
        waitFor(() -> choice.getCount() > 1);
        // Selects the entry whose text equals item. If none matches, nothing is selected; if
        // several match, the last one wins.
        for (int i = 0; i < choice.getCount(); i++) if (choice.getItemAtPosition(i).equals(item)) choice.setSelection(i);
        // Lets the selection listener and the list update run before the caller checks.
        idle();
    }

    @Test
    public void expertsNarrowByCategoryStatusLanguageAndPrice() throws Exception {
        Activity experts = start(new Intent(app(), ExpertsActivity.class));
        waitFor(() -> names(experts, R.id.rvExperts).size() == 8);
        // The spinners below are chosen only after the filter icon is tapped.
        click(experts, R.id.ivfilter);
        choose(experts, R.id.spCategory, "Love & Marriage");
        // A category narrows the eight experts to two and fills the subcategory spinner for that
        // category.
        waitFor(() -> names(experts, R.id.rvExperts).equals(List.of("Meera Joshi", "Rahul Sen")));
        waitFor(() -> ((Spinner) experts.findViewById(R.id.spSubCategory)).getCount() > 1);
        assertEquals("Relationship", ((Spinner) experts.findViewById(R.id.spSubCategory)).getItemAtPosition(1));
        // Filters add up: status Online within that category leaves one expert.
        choose(experts, R.id.spStatus, "Online");
        waitFor(() -> names(experts, R.id.rvExperts).equals(List.of("Meera Joshi")));
        // tvClear removes every filter and brings back all eight.
        click(experts, R.id.tvClear);
        waitFor(() -> names(experts, R.id.rvExperts).size() == 8);
        choose(experts, R.id.splanguage, "Tamil");
        waitFor(() -> names(experts, R.id.rvExperts).equals(List.of("Kavya Iyer", "Priya Nair")));
        // The price sort reorders the Tamil pair without dropping the language filter.
        choose(experts, R.id.spprice, "Low to high");
        waitFor(() -> names(experts, R.id.rvExperts).equals(List.of("Priya Nair", "Kavya Iyer")));
    }

    @Test
    public void expertsOfASpecialisationTileNarrowBySpecialisationAndSubcategory() throws Exception {
        // Opened as a specialisation tile opens it: only the experts of specialisation 2 show from
        // the start.
        Activity experts = start(new Intent(app(), ExpertsActivity.class).putExtra("SPECIALIZATION_ID", "2")
                .putExtra("SPECIALIZATION_NAME", "Tarot Reading"));
        waitFor(() -> names(experts, R.id.rvExperts).equals(List.of("Nisha Verma", "Rahul Sen")));
        click(experts, R.id.ivfilter);
        // The spinner's specialisation replaces the tile's choice rather than adding to it, since
        // the two lists share no one.
        choose(experts, R.id.spSpecilization, "Numerology");
        waitFor(() -> names(experts, R.id.rvExperts).equals(List.of("Arjun Mehta", "Vikram Rathore")));
        click(experts, R.id.tvClear);
        // After clearing, category and then subcategory narrow the list step by step.
        choose(experts, R.id.spCategory, "Love & Marriage");
        waitFor(() -> names(experts, R.id.rvExperts).equals(List.of("Meera Joshi", "Rahul Sen")));
        choose(experts, R.id.spSubCategory, "Marriage");
        waitFor(() -> names(experts, R.id.rvExperts).equals(List.of("Rahul Sen")));
    }

    @Test
    public void searchFindsExpertsByName() throws Exception {
        Screens.logIn();
        Activity search = start(new Intent(app(), SearchActivity.class));
        waitFor(() -> names(search, R.id.rvCounsellors).size() == 8);
        ((EditText) search.findViewById(R.id.etSearch)).setText("pri");
        assertEquals(List.of("Priya Nair"), names(search, R.id.rvCounsellors));
        RecyclerView list = search.findViewById(R.id.rvCounsellors);
        // Lays out the filtered list, so the first row has a view holder to click.
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetail = nextStarted();
        assertEquals(CounsellerDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = start(toDetail);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvName)).getText().toString().equals("Priya Nair"));
    }

    @Test
    public void searchTabFindsExpertsByName() throws Exception {
        // No logIn here, unlike the search screen test above.
        Activity home = Screens.launch();
        click(home, R.id.navigation_search);
        waitFor(() -> names(home, R.id.rvCounsellors).size() == 8);
        ((EditText) home.findViewById(R.id.etSearch)).setText("VIK");
        assertEquals(List.of("Vikram Rathore"), names(home, R.id.rvCounsellors));
    }

    @Test
    public void allReviewsShowTheFirstPage() throws Exception {
        List<String> firstPage = new ArrayList<>();
        // Page 1 of counsellor 1's reviews as the server gives it, in order; the screen must list
        // exactly these.
        for (JsonElement review : StandInServer.post("UsersApi/getCounsReview", "counsellor_id", "1", "page_no", "1")
                .getAsJsonArray("counsellor_review")) firstPage.add(review.getAsJsonObject().get("couns_review").getAsString());
        Activity reviews = start(new Intent(app(), AllReviewsActivity.class).putExtra("COUNSELLOR_ID", "1"));
        waitFor(() -> column(reviews.findViewById(R.id.rvReviews), R.id.tvDescription).equals(firstPage));
    }

    @Test
    public void counsellorReviewsLoadMorePagesAsTheListScrolls() throws Exception {
        // link times five, rounded, is taken as the review count, which assumes five reviews a
        // page: a link of "2.4" gives 12.
        int total = Math.round(Float.parseFloat(StandInServer.post("UsersApi/getCounsReview", "counsellor_id", "1", "page_no", "1")
                .get("link").getAsString()) * 5);
        Activity reviews = start(new Intent(app(), AllCounsellorReviewsActivity.class).putExtra("COUNSELLOR_ID", "1"));
        RecyclerView list = reviews.findViewById(R.id.rvReviews);
        waitFor(() -> names(reviews, R.id.rvReviews).size() == 5);
        // Each pass scrolls to the last row to load the next page, and expects five more rows, or
        // the total when that page is short. Only pages 2 and 3 are loaded, so the final check
        // needs a total of at most 15.
        for (int page = 2; page <= 3; page++) {
            int shown = Math.min(total, page * 5);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(() -> names(reviews, R.id.rvReviews).size() == shown);
        }
        // The adapter count equals the total, so no loading row is left once the last page is in.
        assertEquals(total, list.getAdapter().getItemCount());
    }

    @Test
    public void counsellorReviewsOfOnePageAskForNoMore() throws Exception {
        Activity reviews = start(new Intent(app(), AllCounsellorReviewsActivity.class).putExtra("COUNSELLOR_ID", "2"));
        RecyclerView list = reviews.findViewById(R.id.rvReviews);
        waitFor(() -> names(reviews, R.id.rvReviews).size() == 1);
        // One review means one page, so paging must not start.
        assertEquals(1, list.getAdapter().getItemCount()); // no loading row
    }

    @Test
    public void counsellorReviewsPagingGoesOnAfterAnOfflineScroll() throws Exception {
        Activity reviews = start(new Intent(app(), AllCounsellorReviewsActivity.class).putExtra("COUNSELLOR_ID", "1"));
        RecyclerView list = reviews.findViewById(R.id.rvReviews);
        waitFor(() -> names(reviews, R.id.rvReviews).size() == 5);
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Robolectric's ConnectivityManager shadow now reports no active network, so the page-2
        // load falls while offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // Puts back the NetworkInfo saved before.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Scrolling up and back to the end gives a new scroll to the bottom. Paging must still
        // load page 2, for ten rows.
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> names(reviews, R.id.rvReviews).size() == 10);
    }
}
