/*
 * Logs in, then drives the main screen to four screens and one broadcast, and checks the title
 * each one shows. Every screen is rebuilt from the intent the main activity last started, so each
 * helper consumes the next started activity, and the calls must follow the order in which the
 * screens were opened. The broadcast case also checks that the notice screen shows the message it
 * was sent and finishes from its back button.
 */
package com.sl.animalquarantine.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * 耳标查询, 保险转移, messages and settings, each opened from its entry on the main screen.
 */
public class OtherScreensTest extends AppTestBase {

    /**
     * Takes the intent the main screen started most recently and builds the activity it names. The
     * intent is passed along so its extras arrive, and setup() carries the activity through
     * create, start and resume. If the tap started nothing, getNextStartedActivity returns null
     * and this line throws.
     */
    private Activity next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name from the intent that cannot be loaded fails the test instead of being
            // declared by every caller.
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Activity tapMenu(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.rv_main);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. The grid
        // is therefore scrolled first, and waitFor gives pending work a turn before the holder is
        // looked up.
        grid.scrollToPosition(position);
        waitFor(() -> true);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(main);
    }

    private Activity tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return next(main);
    }

    @Test
    public void eachOpensFromItsEntryWithWhatItShows() throws Exception {
        MainActivity main = (MainActivity) logInAndOpenNext("fanyun1", "123456");
        assertEquals("耳标查询", text(tapMenu(main, 6), R.id.toolbar_title));
        assertEquals("保险转移", text(tapMenu(main, 9), R.id.toolbar_title));
        assertEquals("消息", text(tap(main, R.id.iv_main_message), R.id.toolbar_title));
        assertEquals("设置", text(tap(main, R.id.iv_main_setting), R.id.toolbar_title));

        // The main screen answers the NotifyMain4 broadcast by starting the notice screen with the
        // bean text. waitFor lets the receiver run before the started intent is read at the next
        // step.
        main.sendBroadcast(new Intent("NotifyMain4").putExtra("bean", "您的检疫申报已受理"));
        waitFor(() -> true);
        Activity notice = next(main);
        assertEquals("消息通知", text(notice, R.id.toolbar_title));
        assertEquals("您的检疫申报已受理", text(notice, R.id.tv_message_notify));
        notice.findViewById(R.id.toolbar_back).performClick();
        assertEquals(true, notice.isFinishing());
    }
}
