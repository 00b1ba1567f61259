/*
 * Opens TotalEarningActivity with an explicit intent and checks the list it shows: a date header
 * at position 0 and five rows after it, the first row showing its second layout and the other four
 * their first.
 */
package com.valtefen.mibhagyaUser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TotalEarningActivityTest {

    @Test
    public void showsTheSectionHeaderThenItsRows() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TotalEarningActivity.class);
        // Fails with a readable message when the activity is missing from the manifest, before the
        // activity is built.
        assertNotNull("declared in the manifest", app.getPackageManager().resolveActivity(intent, 0));
        TotalEarningActivity activity = Robolectric.buildActivity(TotalEarningActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.rlAmounts);
        // A 20000 px exact height lets the RecyclerView lay out and bind all six items, so
        // findViewHolderForAdapterPosition returns a holder for each one instead of null for items
        // that would fall off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);

        // one section: its date header, then five rows, the first of them the "to be paid" row
        assertEquals(6, list.getAdapter().getItemCount());
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(header.findViewById(R.id.tvDate));
        // The header view has no rlRoot, which is what tells it apart from a row.
        assertNull(header.findViewById(R.id.rlRoot));
        for (int position = 1; position <= 5; position++) {
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            boolean toBePaid = position == 1;
            assertEquals(toBePaid ? View.GONE : View.VISIBLE, row.findViewById(R.id.rlRoot).getVisibility());
            assertEquals(toBePaid ? View.VISIBLE : View.GONE, row.findViewById(R.id.rlRoot2).getVisibility());
        }
    }
}
