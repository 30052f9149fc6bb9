/*
 * Runs one blocking GET for the given address and packs the answer into a JSONObject. Timeouts,
 * bad addresses and failed connections are thrown to the caller rather than reported in the
 * object.
 */
package com.calbeza.forum.activity.Setting.help;

import android.os.SystemClock;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import fairy.easy.httpmodel.model.ModelLoader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The HTTP check of the network diagnosis, through OkHttp: it fetches the address and tells the
 * status code, the message, the time taken (ms), the protocol and the length of the answer.
 */
public class OkHttpUrlLoader implements ModelLoader {

    /**
     * One client per loader, with 10-second connect and read limits.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    @Override
    public JSONObject load(String url) throws Exception {
        // An address with no http or https scheme is fetched over plain http.
        String address = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
        long start = SystemClock.elapsedRealtime();
        // execute blocks the calling thread; try-with-resources closes the response and its body.
        try (Response response = client.newCall(new Request.Builder().url(address).build()).execute()) {
            // The time is taken once execute returns, before the body is read, so it leaves out
            // downloading the body.
            long time = SystemClock.elapsedRealtime() - start;
            byte[] body = response.body() == null ? new byte[0] : response.body().bytes();
            JSONObject result = new JSONObject();
            result.put("url", address);
            result.put("code", response.code());
            result.put("message", response.message());
            result.put("time", time);
            result.put("protocol", response.protocol().toString());
            // The length counts the bytes of the body; it is 0 when there is no body.
            result.put("length", body.length);
            return result;
        }
    }
}
