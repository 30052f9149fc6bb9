package com.calbeza.forum.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.photo.refactor.NewPhotoActivity;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.CaptureEvent;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Job "scan a QR code" for a web page (JS scan, type 1): the code is read from a picture picked
 * in the album (ZXing decodes it) and goes back to the page that asked; leaving without a code
 * tells the page so. The camera itself is a device and is not run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Hears the scan result on the app's bus, as the web page's screen does. */
    public static class Page {
        public final List<CaptureEvent> events = new ArrayList<>();

        public void onEvent(CaptureEvent event) {
            events.add(event);
        }
    }

    private final Page page = new Page();

    @Before
    public void setUp() {
        MyApplication.getBus().register(page);
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(page);
    }

    private File qrPicture(String text) throws Exception {
        return png(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300), "qr.png");
    }

    private CaptureActivity openForPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)
                .putExtra("type", 1).putExtra("tag", "page-1").putExtra("functionName", "onScan");
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    @Test
    public void aCodeInAPickedPictureGoesBackToThePage() throws Exception {
        File picture = qrPicture("https://example.com/q?id=7");
        CaptureActivity activity = openForPage();

        activity.findViewById(R.id.right).performClick();
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(NewPhotoActivity.class.getName(), picker.getComponent().getClassName());

        FileEntity chosen = new FileEntity();
        chosen.setPath(picture.getAbsolutePath());
        PictureSelector.getInstance().selectFiles.clear();
        PictureSelector.getInstance().selectFiles.add(chosen);
        PictureSelector.getInstance().commitAndCallBack();
        ScreenTests.await(() -> !page.events.isEmpty());

        CaptureEvent event = page.events.get(0);
        assertEquals("page-1", event.getTag());
        assertEquals("onScan", event.getFunctionName());
        assertEquals("https://example.com/q?id=7", event.getUrl());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingWithoutACodeSendsTheCancelMarkOnce() {
        CaptureActivity activity = openForPage();
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(1, page.events.size());
        assertEquals(CaptureActivity.CANCEL_MARK, page.events.get(0).getUrl());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPictureWithoutACodeDecodesToNothing() throws Exception {
        File file = png(new BitMatrix(200, 200), "blank.png");
        assertNull(CaptureActivity.decode(file.getAbsolutePath()));
        assertEquals("你好 QR", CaptureActivity.decode(qrPictureNamed("你好 QR", "cn.png").getAbsolutePath()));
    }

    private File qrPictureNamed(String text, String name) throws Exception {
        java.util.Map<com.google.zxing.EncodeHintType, Object> hints = new java.util.EnumMap<>(com.google.zxing.EncodeHintType.class);
        hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
        return png(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints), name);
    }

    /** The matrix as a black-on-white PNG file (written by the JVM's image writer). */
    private File png(BitMatrix matrix, String name) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(), matrix.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile(name);
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }
}
