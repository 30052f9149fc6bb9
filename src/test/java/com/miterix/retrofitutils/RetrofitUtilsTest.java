/*
 * Drives the RetrofitUtils singleton against a local MockWebServer. setUp starts the server and
 * initializes the singleton with its URL, an interceptor that adds a user-id header, and a
 * converter that prefixes the response text. Because this runs before every test, each test sees a
 * freshly pointed instance even though the singleton outlives a single test. The first test calls
 * one service through both a plain Call and an RxJava Observable. The second swaps in a client
 * built from the shared OkHttp builder and checks that later services use it.
 */
package com.miterix.retrofitutils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;

import io.reactivex.Observable;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsTest {
    /**
     * Each test instance gets a new server, and start() in setUp picks its port, so the base URL
     * changes every time and initialize must run again.
     */
    private final MockWebServer server = new MockWebServer();

    interface PingService {
        @GET("user/ping")
        Call<String> ping();

        @GET("user/ping")
        Observable<String> pingRx();
    }

    /**
     * Reads the body as text, as a stand-in for the app's JSON converter.
     */
    private static final Converter.Factory TEXT = new Converter.Factory() {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The converter ignores the target type and reads the whole body as a string, so the
            // prefix in each result proves this converter ran.
            return body -> "converted:" + body.string();
        }
    };

    @Before
    public void setUp() throws IOException {
        server.start();
        RetrofitUtils.getInstance().initialize(new RetrofitBuilder.Builder()
                .baseUrl(server.url("/v5_0/").toString())
                .connectTimeout(5)
                .readTimeout(5)
                .setProtocols(Collections.singletonList(Protocol.HTTP_1_1))
                .setInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("user-id", "1001").build()))
                .setConverterFactory(TEXT)
                .builder());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void servicesCallTheBaseUrlThroughTheGivenInterceptorAndConverter() throws Exception {
        // Responses are served in queue order: the first goes to the Call, the second to the
        // Observable.
        server.enqueue(new MockResponse().setBody("pong"));
        server.enqueue(new MockResponse().setBody("pong-rx"));

        assertEquals("converted:pong", RetrofitUtils.getInstance().creatBaseApi(PingService.class).ping().execute().body());
        RecordedRequest request = server.takeRequest();
        // The relative path user/ping resolves under the /v5_0/ base, giving /v5_0/user/ping.
        assertEquals("/v5_0/user/ping", request.getPath());
        assertEquals("1001", request.getHeader("user-id"));

        assertEquals("converted:pong-rx", RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(PingService.class).pingRx().blockingFirst());
    }

    @Test
    public void aClientBuiltFromTheSharedBuilderIsUsedAfterwards() throws Exception {
        // The client built here carries an extra header interceptor; that header reaching the
        // server shows creatBaseApi picks up the replaced client.
        RetrofitUtils.getInstance().setOkHttpClient(RetrofitUtils.getInstance().getOkHttpBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("timeout", "60").build()))
                .build());
        server.enqueue(new MockResponse().setBody("pong"));

        RetrofitUtils.getInstance().creatBaseApi(PingService.class).ping().execute();
        assertEquals("60", server.takeRequest().getHeader("timeout"));
    }
}
