/*
 * Opens 个人信息 from the settings screen, checks the loaded profile, edits it and saves. It then
 * reopens the screen from the same settings screen to check that every edit came back from the
 * server. open() is public and static so the register test can reuse it on a newly created
 * account. The card photo is written under a temporary external-storage folder, and the save is
 * expected to upload it and send exactly one profile update.
 */
package com.sl.animalquarantine.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sl.animalquarantine.AppTestBase;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.ui.register.ViewHolderSFZ;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class PersonActivityTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** 设置 → 个人信息, once the profile and the town's villages are shown. */
    public static PersonActivity open(android.app.Activity setting) throws Exception {
        PersonActivity person = (PersonActivity) tapAndOpen(setting, R.id.tv_setting_person);
        // The village row and the card name both fill in after loading, and waiting on both means
        // every field has arrived.
        waitFor(() -> person.findViewById(R.id.ll_three_address_village2).getVisibility() == View.VISIBLE
                && person.sfzHolder.etSfzCardName.length() > 0);
        return person;
    }

    private static String text(PersonActivity person, int id) {
        return ((TextView) person.findViewById(id)).getText().toString();
    }

    private static List<String> animals(PersonActivity person) {
        RecyclerView list = person.findViewById(R.id.rv_three_animal);
        List<String> names = new ArrayList<>();
        // getChildCount covers only attached rows, so animals scrolled off screen would be missed.
        // This is why the test runs at h720dp.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_animal)).getText().toString());
        }
        return names;
    }

    /** On a phone tall enough that the animal grid starts on the screen. */
    @Test
    @Config(qualifiers = "h720dp")
    public void showsEditsAndSavesTheProfile() throws Exception {
        // The phone's storage, where the card camera writes its photos.
        ShadowEnvironment.setExternalStorageDirectory(folder.newFolder("storage", "emulated", "0").toPath());
        // The settings screen is kept so that the profile can be opened a second time from it
        // after saving.
        android.app.Activity setting = tapAndOpen(logInAndOpenNext("13800000051", "123456"), R.id.iv_main_setting);
        PersonActivity person = open(setting);
        ViewHolderSFZ sfz = person.sfzHolder;
        assertEquals("吴军", sfz.etSfzCardName.getText().toString());
        assertEquals("2016-05-10", sfz.etSfzCardTimeStart.getText().toString());
        assertEquals("天津市市辖区武清区", text(person, R.id.et_register_three_zcdz));
        assertEquals("东关村", text(person, R.id.tv_sfz_three_village));
        assertEquals(List.of("猪"), animals(person));

        // The first toolbar tap switches to editing and relabels the button. The next tap on it
        // saves.
        person.findViewById(R.id.toolbar_right).performClick();
        assertEquals("保存", text(person, R.id.toolbar_right));
        // The licence form, picked here, takes the screen's width.
        ViewGroup forms = person.findViewById(R.id.rel_register_two);
        person.findViewById(R.id.tv_register_two_card_type).performClick();
        pick("营业执照");
        waitFor(() -> forms.getChildAt(0).getWidth() > 0);
        // The licence form must fill the container's full width, and the card type is then
        // switched back to the ID card for the rest of the test.
        assertEquals(forms.getWidth(), forms.getChildAt(0).getWidth());
        person.findViewById(R.id.tv_register_two_card_type).performClick();
        pick("身份证");
        // The update count is taken before the blank-name attempt, so the final check proves that
        // attempt sent nothing and the real save sent one.
        int updates = server.received("UpdateObjInfo").size();
        sfz.etSfzCardName.setText("");
        person.findViewById(R.id.toolbar_right).performClick();
        // A blank name stops the save with a field error before any request goes out.
        assertEquals("请输入姓名", sfz.etSfzCardName.getError().toString());

        sfz.etSfzCardName.setText("吴军");
        sfz.etSfzCardAddress.setText("天津市武清区杨村街道西关村8号");
        person.findViewById(R.id.tv_sfz_three_village).performClick();
        pick("西关村");
        // A third row of animals shows too.
        for (String[] animal : new String[][]{{"家畜", "牛"}, {"家畜", "羊"}, {"家畜", "马"}, {"家禽", "鸡"}}) {
            person.findViewById(R.id.tv_add_animal).performClick();
            pick(animal[0]);
            pick(animal[1]);
        }
        sfz.ivSfzFont.performClick();
        // Tapping the front-card image and supplying a photo gives the save a local file to
        // upload.
        takeCardPhoto(person, "IDCardFront");
        int uploads = server.received("upload").size();
        // One save both uploads the new photo and sends the profile update. The screen finishes
        // once both have succeeded.
        person.findViewById(R.id.toolbar_right).performClick();
        waitFor(person::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(uploads + 1, server.received("upload").size());
        assertEquals(updates + 1, server.received("UpdateObjInfo").size());

        PersonActivity again = open(setting);
        assertEquals("天津市武清区杨村街道西关村8号", again.sfzHolder.etSfzCardAddress.getText().toString());
        assertEquals("西关村", text(again, R.id.tv_sfz_three_village));
        assertEquals(List.of("猪", "牛", "羊", "马", "鸡"), animals(again));
        // After saving, the front photo path is a server image URL under the login name instead of
        // the local file. The path is the failure message, so a mismatch shows its actual value.
        assertTrue(again.idCardFrontPath, again.idCardFrontPath.matches("http://127\\.0\\.0\\.1:\\d+/aq/ObjImage/13800000051/\\d+\\.jpg"));
    }
}
