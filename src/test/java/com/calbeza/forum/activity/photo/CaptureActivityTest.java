/*
 * Checks CaptureActivity's picture path and its answers to a web page, without running the camera.
 * Page, which is registered on the app's bus in setUp and removed in tearDown, collects every
 * CaptureEvent. pick() puts one file into PictureSelector's shared selection and commits it as the
 * album's answer. Pictures come from ZXing's QRCodeWriter and are written by png() into a
 * TemporaryFolder. The group test is the exception: it downloads the group's QR image from the
 * server after GroupQrCodeActivity has shown it. NATIVE graphics mode lets the app decode the real
 * pixels in those files.
 */
package com.calbeza.forum.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.GroupQrCodeActivity;
import com.calbeza.forum.activity.Chat.JoinGroupConfirmActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.photo.refactor.NewPhotoActivity;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.CaptureEvent;
import com.calbeza.forum.util.Utils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.miterix.retrofitutils.RetrofitUtils;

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

import stubserver.StubServer;

/**
 * Scan a QR code: a group's code, as its QR page shows it, read from a picture picked in the
 * album from the app's scan link (ZXing decodes it) opens the group; for a web page (JS scan, type 1) the code goes back to
 * the page that asked, and leaving without a code tells the page so. The camera itself is a
 * device and is not run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {
    /**
     * Holds the generated pictures; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Hears the scan result on the app's bus, as the web page's screen does. */
    public static class Page {
        /**
         * Keeps events in the order they arrive, so a test can count them and read the first.
         */
        public final List<CaptureEvent> events = new ArrayList<>();

        public void onEvent(CaptureEvent event) {
            events.add(event);
        }
    }

    /**
     * JUnit makes a new test object for each method, so every test gets its own empty Page.
     */
    private final Page page = new Page();

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // Registered before any screen is built, so no event sent during setup is missed.
        MyApplication.getBus().register(page);
    }

    @After
    public void tearDown() {
        // Removed first, so the process-wide bus does not keep this test's page once the test is
        // over.
        MyApplication.getBus().unregister(page);
        ScreenTests.reset();
        server.close();
    }

    private File qrPicture(String text) throws Exception {
        // A 300 by 300 matrix, so each picture comes out 300 pixels square.
        return png(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300), "qr.png");
    }

    private CaptureActivity openForPage() {
        // Type 1 is a scan asked for by a web page; tag and functionName are expected back
        // unchanged in the CaptureEvent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)
                .putExtra("type", 1).putExtra("tag", "page-1").putExtra("functionName", "onScan");
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    /** Picks the picture in the album, as the album screen hands it back. */
    private static void pick(File picture) {
        FileEntity chosen = new FileEntity();
        chosen.setPath(picture.getAbsolutePath());
        // selectFiles belongs to a singleton that outlives one pick, so it is cleared first;
        // otherwise an earlier file would be committed too.
        PictureSelector.getInstance().selectFiles.clear();
        PictureSelector.getInstance().selectFiles.add(chosen);
        PictureSelector.getInstance().commitAndCallBack();
    }

    @Test
    public void aScannedGroupCodeOpensTheGroup() throws Exception {
        // the group's code as its detail page shows it to a member (GroupQrCodeActivity), saved as a picture
        ScreenTests.login("13800000002", "123456");
        // Logged in as a member, the test fetches the group's QR address through the app's own API
        // service, so the picture is the one the server gives for group 1.
        String qr = RetrofitUtils.getInstance().creatBaseApi(ChatService.class).getGroupDetail("1").execute().body().getData().getQr_url();
        GroupQrCodeActivity shown = Robolectric.buildActivity(GroupQrCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class).putExtra("qrcode_url", qr)
                        .putExtra("group_name", "本地交流群")).setup().get();
        ImageView code = shown.findViewById(R.id.sdv_qrcode);
        // Waits until the view holds a drawable other than a plain ColorDrawable, meaning the
        // image from that address has loaded.
        ScreenTests.await(() -> code.getDrawable() != null && !(code.getDrawable() instanceof android.graphics.drawable.ColorDrawable));
        File picture = folder.newFile("group.png");
        // The same bytes are saved to a file, so the scan reads exactly what the group page
        // showed.
        try (okhttp3.Response image = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(qr).build()).execute()) {
            java.nio.file.Files.write(picture.toPath(), image.body().bytes());
        }

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Drops the intents MainTabActivity started during setup, so nextStarted finds the scan
        // screen.
        ScreenTests.clearStarted(main);
        // The scan link goes through Utils.jumpIntent with the app's own scheme, as a link inside
        // the app would.
        Utils.jumpIntent(main, Utils.getScheme() + "://scan", false);
        Intent scan = ScreenTests.nextStarted(main, CaptureActivity.class);
        assertNotNull(scan);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();

        // The right-hand button opens the album, which the next test shows is NewPhotoActivity.
        activity.findViewById(R.id.right).performClick();
        pick(picture);
        ScreenTests.await(activity::isFinishing);
        // The group screen is looked up on main, and the gid in its data must be the group fetched
        // above.
        Intent group = ScreenTests.nextStarted(main, JoinGroupConfirmActivity.class);
        assertNotNull(group);
        assertEquals("1", group.getData().getQueryParameter("gid"));
        // A scan not opened for a page sends no CaptureEvent.
        assertTrue(page.events.isEmpty());
    }

    @Test
    public void aCodeInAPickedPictureGoesBackToThePage() throws Exception {
        File picture = qrPicture("https://example.com/q?id=7");
        CaptureActivity activity = openForPage();

        activity.findViewById(R.id.right).performClick();
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(NewPhotoActivity.class.getName(), picker.getComponent().getClassName());

        pick(picture);
        // The test waits for the event instead of reading it right after pick.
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
        // The second back press must send nothing more: exactly one event, carrying CANCEL_MARK,
        // tells the page the scan ended without a code.
        activity.onBackPressed();
        assertEquals(1, page.events.size());
        assertEquals(CaptureActivity.CANCEL_MARK, page.events.get(0).getUrl());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPictureWithoutACodeDecodesToNothing() throws Exception {
        // A new BitMatrix has every bit clear, so this is an all-white 200 by 200 picture, which
        // must decode to null rather than throw.
        File file = png(new BitMatrix(200, 200), "blank.png");
        assertNull(CaptureActivity.decode(file.getAbsolutePath()));
        // Non-ASCII text written as UTF-8 must come back intact.
        assertEquals("你好 QR", CaptureActivity.decode(qrPictureNamed("你好 QR", "cn.png").getAbsolutePath()));
    }

    private File qrPictureNamed(String text, String name) throws Exception {
        java.util.Map<com.google.zxing.EncodeHintType, Object> hints = new java.util.EnumMap<>(com.google.zxing.EncodeHintType.class);
        // Without this hint ZXing encodes bytes as ISO-8859-1, which cannot hold the Chinese
        // characters.
        hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
        return png(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints), name);
    }

    /** The matrix as a black-on-white PNG file (written by the JVM's image writer). */
    private File png(BitMatrix matrix, String name) throws Exception {
        // TYPE_INT_RGB has no alpha, so every pixel is fully opaque.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(), matrix.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // A set bit is a dark module; for example, matrix.get(0, 0) being true gives a
                // black top-left pixel.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile(name);
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }
}
