/*
 * Checks the 产品B证 receipt screen, opened from the 收证 menu, against the test server. A search ends
 * with either result rows or a toast, and a submission needs an agency and the current GPS fix.
 * Two screens are opened on the same certificate: the first receipt is accepted and stored with
 * its agency and coordinates, while the second, submitted afterwards, gets the server's refusal
 * and stays open. Counting server requests before a submit lets the test pick out the one it
 * caused.
 */
package com.sl.animalquarantine.ui.shouzheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ProductBActivityTest extends AppTestBase {

    /** 收证 → 产品B证收证, then a search by certificate number. */
    private ProductBActivity openAndSearch(String code) {
        ShouZhengMainActivity menu = Robolectric.buildActivity(ShouZhengMainActivity.class).setup().get();
        menu.findViewById(R.id.tv_shouzheng_b).performClick();
        // The intent the menu started is handed over unchanged, so the screen sees whatever extras
        // the menu set.
        ProductBActivity activity = Robolectric.buildActivity(ProductBActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        search(activity, code);
        return activity;
    }

    private static void search(ProductBActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_product_b_search)).setText(code);
        // Clearing the toast first keeps an earlier toast from satisfying the wait below.
        ShadowToast.reset();
        activity.findViewById(R.id.toolbar_right).performClick();
        // A search ends one of two ways: the result view becomes visible, or a toast such as the
        // no-data message appears. Waiting on either covers both outcomes.
        waitFor(() -> activity.svShowAll.getVisibility() == View.VISIBLE || ShadowToast.getLatestToast() != null);
    }

    private static String row(ProductBActivity activity, int position) {
        // Returns null for a row that is not laid out, so this only reads rows that are on screen;
        // the two rows checked here are.
        View row = ((RecyclerView) activity.findViewById(R.id.rv_product_b)).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_item_product_b_code)).getText().toString();
    }

    private static void pickAgency(ProductBActivity activity, int position) {
        activity.findViewById(R.id.et_declare_agency).performClick();
        // The list is only read once the dialog is both showing and has a ListView, because the
        // agency dialog is built after the click.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing() && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(position);
    }

    @Test
    public void searchListsOnlyCertificatesStillToReceive() {
        logIn("fanyun1", "123456");
        ProductBActivity activity = openAndSearch("120114B0012");
        // The full number B0012 finds nothing, while the shorter prefix below lists B0011 and
        // B0013 in that order.
        assertEquals("未搜索到符合条件的数据！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.tvNoList.getVisibility());
        assertEquals(View.GONE, activity.svShowAll.getVisibility());
        search(activity, "120114B001");
        assertEquals(View.GONE, activity.tvNoList.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("120114B0011", row(activity, 0));
        assertEquals("120114B0013", row(activity, 1));
    }

    @Test
    public void receivingWithAnAgencyIsStoredAndClosesARefusalShowsItsMessage() {
        logIn("fanyun1", "123456");
        LocationManager locations = app.getSystemService(LocationManager.class);
        // The GPS provider is enabled before the screen opens, and the fix is simulated only after
        // the first screen exists. The first screen is then already listening when 39.38/117.04
        // arrives, and these are the values checked in its stored receipt.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ProductBActivity first = openAndSearch("120114B0021");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.38);
        here.setLongitude(117.04);
        // A Location counts as complete only with both a time and an elapsed-realtime stamp, so
        // both are set.
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(here);
        waitFor(() -> true);
        // The second screen is opened on the same certificate before the first submits, so it
        // still lists it and can later try to receive it again.
        ProductBActivity second = openAndSearch("120114B0021");

        first.findViewById(R.id.tv_shouzheng_submit).performClick();
        // Submitting with no agency chosen puts this error on the agency field instead of sending
        // anything.
        assertEquals("请选择兽医站", first.etDeclareAgency.getError().toString());
        // List position 2 is the agency shown at the next line, which the stored receipt carries
        // as AgencyID 11.
        pickAgency(first, 2);
        assertEquals("武清区动物卫生监督所", first.etDeclareAgency.getText().toString());
        int receipts = server.received("AddQCReceive").size();
        first.findViewById(R.id.tv_shouzheng_submit).performClick();
        waitFor(first::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject receipt = server.received("AddQCReceive").get(receipts).getAsJsonObject().getAsJsonObject("myModel");
        assertEquals("120114B0021", receipt.getAsJsonObject("QCProductB").get("QCCode").getAsString());
        JsonObject receive = receipt.getAsJsonObject("QCReceive");
        assertEquals(11, receive.get("AgencyID").getAsInt());
        assertEquals(39.38, receive.get("Latitude").getAsDouble(), 1e-9);
        assertEquals(117.04, receive.get("Longitude").getAsDouble(), 1e-9);

        // The certificate is already received by the first screen, so the server refuses this one.
        // The screen shows the refusal as a toast and does not finish.
        pickAgency(second, 1);
        ShadowToast.reset();
        second.findViewById(R.id.tv_shouzheng_submit).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该证明已收证", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }
}
