package com.sl.animalquarantine.ui.fenpei;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BindBreedActivityTest extends AppTestBase {

    @Test
    public void looksUpTheFarmThenListsItsBreedingFarms() {
        logIn("fanyun1", "123456");
        BindBreedActivity activity = Robolectric.buildActivity(BindBreedActivity.class).setup().get();
        waitFor(() -> activity.rows.size() > 0);
        assertEquals("F3001", store.getString("FARMID", ""));
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("武清区良种猪繁育场", activity.rows.get(0).getFarmName());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_bind_no).getVisibility());
    }
}
