package com.calbeza.forum.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.entity.AttachesEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.util.ArrayList;

/**
 * Job "view media full-screen and save it": a person's photos open full-screen (as the person
 * page opens them), swipe from one to the next, and the one shown is downloaded from the server
 * and saved into the gallery; a single avatar has no save button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PhotoSeeAndSaveActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        ScreenTests.agreePrivacy();
        DeviceGallery.install();
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    private static AttachesEntity photo(String name) {
        AttachesEntity photo = new AttachesEntity();
        photo.setUrl(StubServer.HOST + "static/" + name + ".png");
        photo.setBig_url(StubServer.HOST + "static/" + name + ".png");
        return photo;
    }

    @Test
    public void theShownPhotoIsSavedIntoTheGallery() {
        ArrayList<AttachesEntity> photos = new ArrayList<>();
        photos.add(photo("photo_1"));
        photos.add(photo("photo_2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSeeAndSaveActivity.class)
                .putExtra("photo_list", photos).putExtra("position", 0);
        PhotoSeeAndSaveActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, intent).setup().get();
        TextView number = viewer.findViewById(R.id.tv_num);
        assertEquals("1/2", number.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("2/2", number.getText().toString());

        viewer.findViewById(R.id.btn_save).performClick();
        ScreenTests.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DeviceGallery.pictures.size());
        assertNotNull(BitmapFactory.decodeFile(DeviceGallery.pictures.get(0).getPath()));
    }

    @Test
    public void anAvatarIsShownWithoutSaving() {
        ArrayList<AttachesEntity> photos = new ArrayList<>();
        photos.add(photo("avatar"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSeeAndSaveActivity.class)
                .putExtra("photo_list", photos).putExtra("view_avator", true);
        PhotoSeeAndSaveActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveActivity.class, intent).setup().get();
        assertEquals(View.GONE, viewer.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.tv_num).getVisibility());
        assertTrue(!viewer.isFinishing());
    }
}
