/*
 * Runs one MockWebServer on the fixed port. Its dispatcher routes each request by path to Im,
 * Routes or the helpers here, with the Store as the only state, and a JMX name lets a copy of this
 * class in another class loader close it.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's servers (not the real service): the HTTP API under /v5_0/ that the
 * Retrofit services call, the IM WebSocket at /im, the live room sockets at /live/<room>, uploads,
 * the skin package (/skin.apk), static pages and placeholder images, all on http://127.0.0.1:18765/
 * with state kept in memory and seeded from stubs/server/seed.json (or the seed the system
 * property stubserver.seed names). Payments stay unpaid unless a test calls
 * {@link #markPaid}; the SMS sender only keeps the last code per phone ({@link #lastSmsCode}) and
 * prints it.
 */
public final class StubServer {

    public static final int PORT = 18765;
    public static final String HOST = "http://127.0.0.1:" + PORT + "/";

    /** The JVM-wide name of the running server (each Robolectric sandbox has its own class loader). */
    private static final String MBEAN = "stubserver:type=StubServer";

    private static StubServer running;
    private volatile boolean closed;

    private final MockWebServer web = new MockWebServer();
    final Store store;
    final Routes routes;
    final Im im;
    private final Control control = this::close;

    /** What another class loader's copy of this class can do to the running server. */
    public interface Control {
        void close();
    }

    private StubServer(Store store) {
        this.store = store;
        this.im = new Im(store);
        this.routes = new Routes(store, im);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                drainRecorded();
                try {
                    return handle(request);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
    }

    /**
     * Starts the server on 127.0.0.1:18765, or returns the one this class loader already runs. A
     * server that another class loader started (another Robolectric sandbox) is closed first.
     */
    public static synchronized StubServer start() {
        if (running != null && !running.closed) {
            return running;
        }
        try {
            MBeanServer beans = ManagementFactory.getPlatformMBeanServer();
            ObjectName name = new ObjectName(MBEAN);
            if (beans.isRegistered(name)) {
                beans.invoke(name, "close", null, null);
            }
            StubServer server = new StubServer(Store.seeded());
            server.web.start(InetAddress.getByName("127.0.0.1"), PORT);
            beans.registerMBean(new StandardMBean(server.control, Control.class), name);
            running = server;
            return server;
        } catch (IOException | JMException e) {
            throw new IllegalStateException("stub server: cannot listen on port " + PORT, e);
        }
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            ObjectName name = new ObjectName(MBEAN);
            MBeanServer beans = ManagementFactory.getPlatformMBeanServer();
            if (beans.isRegistered(name)) {
                beans.unregisterMBean(name);
            }
        } catch (JMException e) {
            e.printStackTrace();
        }
        im.closeAll();
        try {
            web.shutdown();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server on " + HOST + " (seed " + Store.seedFile() + "); SMS codes are printed here");
        Thread.currentThread().join();
    }

    /** Test hook: the payment of this order went through (the pay provider's answer). */
    public void markPaid(int orderId) {
        synchronized (store) {
            routes.wallet.markPaid(orderId);
        }
    }

    /** Test hook: the id of the newest order (the one a pay screen shows), or 0. */
    public int lastOrderId() {
        synchronized (store) {
            List<JSONObject> orders = store.find("orders", o -> true);
            return orders.isEmpty() ? 0 : orders.get(0).getIntValue("id");
        }
    }

    /** Test hook: the last SMS code sent to this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** MockWebServer keeps every request it saw; the stand-in needs none of them. */
    private void drainRecorded() {
        try {
            while (web.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                // dropped
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl() == null ? "/" : request.getRequestUrl().encodedPath();
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            if (path.equals("/im")) {
                return new MockResponse().withWebSocketUpgrade(im.imListener());
            }
            if (path.startsWith("/live/")) {
                return new MockResponse().withWebSocketUpgrade(im.liveListener(path.substring(6)));
            }
        }
        if (path.startsWith("/v5_0/")) {
            return json(routes.answer(new Req(request, path.substring(6), store)));
        }
        if (request.getMethod().equals("POST") && (path.equals("/im/upload") || path.equals("/qiniu"))) {
            JSONObject answer = routes.upload(new Req(request, path.substring(1), store));
            return json(answer).setResponseCode(answer.containsKey("error") ? 401 : 200).setHeader("X-Reqid", UUID.randomUUID().toString());
        }
        if (request.getMethod().equals("POST") && path.startsWith("/qiniu/")) {
            JSONObject answer = routes.resumable(path.substring(7), request.getHeader("Authorization"), request.getBody().readByteArray());
            // Every refusal here gets status 401, where the storage gives 401 only to a bad token
            // and other codes to other faults, such as 701 for a bad block context.
            return json(answer).setResponseCode(answer.containsKey("error") ? 401 : 200).setHeader("X-Reqid", UUID.randomUUID().toString());
        }
        if (path.startsWith("/files/")) {
            byte[] bytes;
            synchronized (store) {
                bytes = store.files.get(path.substring(7));
            }
            if (bytes == null) {
                return new MockResponse().setResponseCode(404);
            }
            if (request.getRequestUrl().encodedQuery() != null && request.getRequestUrl().encodedQuery().startsWith("imageInfo")) {
                return json(imageInfo(bytes, path));
            }
            return new MockResponse().setHeader("Content-Type", Req.contentTypeOf(path))
                    .setBody(new Buffer().write(bytes));
        }
        if (path.startsWith("/static/") && path.endsWith(".png")) {
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(placeholder(path.substring(8, path.length() - 4))));
        }
        if (path.equals("/skin.apk")) {
            // the skin package the site's dispatch names: the site's layout config as the app reads it
            byte[] skin;
            synchronized (store) {
                skin = skin(store.site.getJSONObject("app_config"));
            }
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(new Buffer().write(skin));
        }
        if (path.equals("/qrcode")) {
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(qrCode(request.getRequestUrl().queryParameter("text"))));
        }
        String page;
        synchronized (store) {
            page = routes.page(new Req(request, path.substring(1), store));
        }
        if (page != null) {
            if (page.startsWith("{")) {
                return json(page);
            }
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
        }
        return new MockResponse().setResponseCode(404).setBody("not found: " + path);
    }

    private static MockResponse json(Object body) {
        String text = body instanceof String ? (String) body
                : JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(text);
    }

    /** The size of an uploaded picture (the storage's "?imageInfo" query). */
    private static JSONObject imageInfo(byte[] bytes, String path) {
        try {
            BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (image == null) {
                return Routes.fail(1, "not an image");
            }
            String type = Req.contentTypeOf(path);
            // colorModel is always "rgb" and orientation always empty here, unlike the storage's
            // imageInfo, which reports the picture's own colour model and orientation.
            return Jsons.object("format", type.substring(type.indexOf('/') + 1), "width", image.getWidth(), "height", image.getHeight(),
                    "size", bytes.length, "colorModel", "rgb", "orientation", "");
        } catch (IOException e) {
            return Routes.fail(1, "not an image");
        }
    }

    /** A plain placeholder picture: one solid disc whose colour comes from the name. */
    static byte[] placeholder(String name) {
        int size = name.startsWith("cover") || name.startsWith("ad") ? 240 : 96;
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        float hue = (name.hashCode() & 0xffff) / 65535f;
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.85f));
        if (size > 96) {
            g.fillRect(0, 0, size, size);
        } else {
            g.fillOval(4, 4, size - 8, size - 8);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A skin package holding only the layout config (assets/app_config.json); it has no pictures of its own. */
    static byte[] skin(JSONObject config) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/app_config.json"));
            zip.write(config.toJSONString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The picture of a QR code holding the text (a group's code: its join link). */
    static byte[] qrCode(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(String.valueOf(text),
                    com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String readFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot read " + file, e);
        }
    }

    static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("ret", 0);
        answer.put("text", "");
        answer.put("data", data);
        return answer;
    }
}
