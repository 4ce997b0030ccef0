/*
 * Covers finding vehicles by plate: binding a found vehicle to the logged-in user from the car
 * list, and picking one for a declaration from CarFindActivity. search() and row() work on both
 * screens, since CarFindActivity is passed where a CarListActivity is expected. search() waits
 * until the result list has the expected size and its first plate starts with the typed text.
 */
package com.sl.animalquarantine.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.MyModelBean;
import com.sl.animalquarantine.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class CarListActivityTest extends AppTestBase {

    private static void search(CarListActivity activity, String plate, int rows) {
        ((EditText) activity.findViewById(R.id.et_car_search)).setText(plate);
        activity.findViewById(R.id.tv_car_search).performClick();
        // Checking the first plate's prefix as well as the count keeps an earlier list of the same
        // size from satisfying the wait.
        waitFor(() -> activity.cars.size() == rows && activity.cars.get(0).getVehicleNumber().startsWith(plate));
    }

    private static String row(CarListActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.rv_car);
        // Assumes the position is bound. An unbound row gives a null view holder and a
        // NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlateFoundIsBoundToTheUser() throws Exception {
        MainActivity main = (MainActivity) logInAndOpenNext("fanyun1", "123456");
        // The test waits for the enums to load before using the grid, since the car list depends
        // on them.
        waitFor(() -> store.getInt("EnumsVersion", 0) > 0);
        RecyclerView grid = main.findViewById(R.id.rv_main);
        // Position 1 of this account's menu is the car list.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        CarListActivity activity = Robolectric.buildActivity(CarListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        search(activity, "津B", 1);
        // The row shows the plate followed by its colour in full-width brackets.
        assertEquals("津B54321（黄）", row(activity, 0, R.id.tv_item_car_number));
        RecyclerView list = activity.findViewById(R.id.rv_car);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The count is taken before confirming, so get(binds) below is exactly the request this
        // confirmation sent.
        int binds = server.received("CarBind").size();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait needs both the request and the refreshed row, so the owner check below reads
        // data that came back after binding.
        waitFor(() -> server.received("CarBind").size() == binds + 1 && "张伟".equals(activity.cars.get(0).getOwnerName()));
        assertEquals("车主：张伟  ", row(activity, 0, R.id.tv_item_car_owner));
        JsonObject bind = server.received("CarBind").get(binds).getAsJsonObject().getAsJsonObject("myModel");
        // The request's myModel carries the vehicle's ID and the logged-in user's SSOUserID.
        assertEquals(703, bind.get("VehicleID").getAsInt());
        assertEquals(101, bind.get("SSOUserID").getAsInt());
    }

    @Test
    public void theDeclarationPicksAVehicleWithTheSameSearch() {
        logIn("fanyun1", "123456");
        // Two cached vehicles are stored under the login name followed by car_animal. The list
        // opens with the second stored vehicle first.
        store.putString("fanyun1car_animal", "[{\"VehicleID\":701,\"VehicleNumber\":\"津A12345\"},{\"VehicleID\":704,\"VehicleNumber\":\"津C20871\"}]");
        Intent declare = new Intent(app, CarFindActivity.class).putExtra("AnimalSecondType", 1).putExtra("type", 1).putExtra("TransportType", 1);
        CarFindActivity activity = Robolectric.buildActivity(CarFindActivity.class, declare).setup().get();
        assertEquals("津C20871", activity.cars.get(0).getVehicleNumber());
        assertEquals(2, activity.cars.size());

        // A plate not in the cache is found on the server, and the list then holds that single
        // result.
        search(activity, "冀R", 1);
        RecyclerView list = activity.findViewById(R.id.rv_car);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());
        // Tapping a row finishes the screen with result code 1 and returns the vehicle as a
        // parcelable bean extra, including its owner, phone and plate colour.
        assertEquals(1, shadowOf(activity).getResultCode());
        MyModelBean car = shadowOf(activity).getResultIntent().getParcelableExtra("bean");
        assertEquals(705, car.getVehicleID());
        assertEquals("高峰", car.getOwnerName());
        assertEquals("13800000042", car.getOwnerTel());
        assertEquals(2, car.getVehicleNumberColor());
    }
}
