/*
 * Checks that FastJsonConverterFactory turns a reply envelope into a BaseEntity with its generic
 * data type intact. It runs on the plain JVM with no Robolectric runner, building a Retrofit
 * service against a MockWebServer started fresh for each test. One test reads a list of users; the
 * other reads an error reply whose data is null.
 */
package com.qianfanyun.base.retrofit.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qianfanyun.base.entity.BaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

public class FastJsonConverterFactoryTest {

    /**
     * The class is public and static with setters, so the parser can create it without an
     * enclosing test instance and fill in its fields.
     */
    public static class User {
        private int uid;
        private String username;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    interface UserService {
        @GET("user/list")
        Call<BaseEntity<List<User>>> list();
    }

    private final MockWebServer server = new MockWebServer();
    private UserService service;

    @Before
    public void setUp() throws IOException {
        server.start();
        service = new Retrofit.Builder().baseUrl(server.url("/v5_0/"))
                .addConverterFactory(FastJsonConverterFactory.create()).build().create(UserService.class);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void replyParsesIntoTheDeclaredGenericData() throws IOException {
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"text\":\"\",\"data\":[{\"uid\":7,\"username\":\"amy\"},{\"uid\":9,\"username\":\"bo\"}]}"));

        BaseEntity<List<User>> reply = service.list().execute().body();

        assertEquals(0, reply.getRet());
        assertEquals(2, reply.getData().size());
        // Calling getUid on an element proves the nested List<User> type reached the parser;
        // elements parsed as generic maps would fail the implicit cast back to User.
        assertEquals(9, reply.getData().get(1).getUid());
        assertEquals("amy", reply.getData().get(0).getUsername());
    }

    @Test
    public void errorReplyKeepsRetAndTextWithoutData() throws IOException {
        server.enqueue(new MockResponse().setBody("{\"ret\":1560,\"text\":\"请先开通会员\",\"data\":null}"));

        BaseEntity<List<User>> reply = service.list().execute().body();

        assertEquals(1560, reply.getRet());
        assertEquals("请先开通会员", reply.getText());
        // A nonzero ret keeps its code and text and leaves data null, rather than failing the
        // call.
        assertNull(reply.getData());
    }
}
