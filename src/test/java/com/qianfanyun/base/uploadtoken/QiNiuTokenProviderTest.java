/*
 * Checks the upload-token provider singleton end to end: it posts a form to upload/token through
 * RetrofitUtils and hands the reply to one of two Kotlin consumers. setUp points RetrofitUtils at
 * a fresh MockWebServer with the fastjson converter. Each test enqueues one reply, asks for an
 * image token, and then inspects what was sent and which list, tokens or errors, received the
 * result. The consumers return Unit.INSTANCE because they are Kotlin function types.
 */
package com.qianfanyun.base.uploadtoken;

import static org.junit.Assert.assertEquals;

import com.miterix.retrofitutils.RetrofitBuilder;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.UploadTokenEntity;
import com.qianfanyun.base.retrofit.converter.FastJsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class QiNiuTokenProviderTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * JUnit creates a new test instance for each method, so these lists start empty in every test.
     */
    private final List<UploadTokenEntity.Data> tokens = new ArrayList<>();
    private final List<BaseEntity<UploadTokenEntity.Data>> errors = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server.start();
        RetrofitUtils.getInstance().initialize(new RetrofitBuilder.Builder().baseUrl(server.url("/v5_0/").toString())
                .setConverterFactory(FastJsonConverterFactory.create()).builder());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    private void askForAnImageToken() throws InterruptedException {
        askForAnImageToken(Position.CHAT);
    }

    private void askForAnImageToken(Position position) throws InterruptedException {
        QiNiuTokenProvider.INSTANCE.getToken(SpaceType.PUBLIC, position, new TokenMineType[]{TokenMineType.IMG}, token -> {
            tokens.add(token);
            return Unit.INSTANCE;
        }, error -> {
            errors.add(error);
            return Unit.INSTANCE;
        });
        // Polls at most 6000 times at 10 ms, about 60 s, and runs the main looper on each pass so
        // callbacks posted there are delivered; it stops as soon as either list has an entry.
        for (int i = 0; i < 6000 && tokens.isEmpty() && errors.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void tokenOfTheAskedKindReachesTheConsumer() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"text\":\"\",\"data\":{\"img\":\"t-img\",\"rename\":1}}"));

        askForAnImageToken();

        RecordedRequest request = server.takeRequest();
        assertEquals("/v5_0/upload/token", request.getPath());
        // Enum names go out lowercased as form fields: PUBLIC, CHAT and IMG become public, chat
        // and img.
        assertEquals("space_type=public&position=chat&mine_types=img", request.getBody().readUtf8());
        assertEquals(1, tokens.size());
        assertEquals("t-img", tokens.get(0).getImg());
        assertEquals(1, tokens.get(0).getRename());
    }

    @Test
    public void namesGoOutInEnglishLettersOnATurkishDevice() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"text\":\"\",\"data\":{\"img\":\"t-img\",\"rename\":1}}"));
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            askForAnImageToken(Position.LIVE);
        } finally {
            Locale.setDefault(locale);
        }

        assertEquals("space_type=public&position=live&mine_types=img", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void refusedRequestGoesToTheErrorPath() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"ret\":2,\"text\":\"请先登录\",\"data\":null}"));

        askForAnImageToken();

        // A reply with ret 2 reaches only the error consumer, carrying the server's text.
        assertEquals(0, tokens.size());
        assertEquals(1, errors.size());
        assertEquals("请先登录", errors.get(0).getText());
    }
}
