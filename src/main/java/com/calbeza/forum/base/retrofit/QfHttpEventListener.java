/*
 * Records the timeline of one OkHttp call as text and keeps it only when the call failed or ran
 * long. Registered as a factory, it hands OkHttp a new instance per call, so the start time and
 * the accumulated log belong to that one call. Each event callback appends one line through
 * buildLogWithInfo, with the elapsed milliseconds since callStart; callFailed also adds the
 * exception text. The finished log is put into AndroidLogSaveManager's requestParmer under the URL
 * with netProgress appended.
 */
package com.calbeza.forum.base.retrofit;

import android.text.TextUtils;

import com.calbeza.forum.util.AndroidLogSaveManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class QfHttpEventListener extends EventListener implements EventListener.Factory {

    private static final String TAG = "qf_http_event";
    /**
     * Set only by the callStart event; OkHttp emits callStart first, so every later line measures
     * from it.
     */
    private long mStartTime;
    /**
     * Grows by one line per event and is never cleared, which is why each call needs its own
     * instance from create.
     */
    private StringBuilder sbLog;

    public QfHttpEventListener() {
        super();
        sbLog = new StringBuilder();
    }

    @Override
    public void callStart(Call call) {
        buildLog("callStart", call);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        buildLog("dnsStart", call);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        buildLog("dnsEnd", call);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        buildLog("connectStart", call);
    }

    @Override
    public void secureConnectStart(Call call) {
        buildLog("secureConnectStart", call);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        buildLog("secureConnectEnd", call);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        buildLog("connectEnd", call);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioException) {
        buildLog("connectFailed", call);

    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        buildLog("connectionAcquired", call);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        buildLog("connectionReleased", call);
    }

    @Override
    public void requestHeadersStart(Call call) {
        buildLog("requestHeadersStart", call);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        buildLog("requestHeadersEnd", call);
    }

    @Override
    public void requestBodyStart(Call call) {
        buildLog("requestBodyStart", call);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        buildLog("requestBodyEnd", call);
    }

    @Override
    public void responseHeadersStart(Call call) {
        buildLog("responseHeadersStart", call);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        buildLog("responseHeadersEnd", call);
    }

    @Override
    public void responseBodyStart(Call call) {
        buildLog("responseBodyStart", call);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        buildLog("responseBodyEnd", call);
    }

    @Override
    public void callEnd(Call call) {
        buildLog("callEnd", call);
    }


    @Override
    public void callFailed(Call call, IOException ioe) {
        buildLogWithInfo("callFailed", call, ioe.toString());
    }

    @Override
    public EventListener create(Call call) {
        // A fresh listener per call keeps concurrent calls from sharing mStartTime and sbLog.
        return new QfHttpEventListener();
    }

    private void buildLog(String eventName, Call call) {
        buildLogWithInfo(eventName, call, "");
    }

    private void buildLogWithInfo(String eventName, Call call, String info) {
        if ("callStart".equals(eventName)) {
            mStartTime = System.currentTimeMillis();
        }
        long spentMs = System.currentTimeMillis() - mStartTime;
        // Produces a line holding event:dnsEnd, url: with the full request URL and spend:37ms,
        // separated by tabs, where spend is measured from callStart.
        StringBuilder sb = new StringBuilder("event:" + eventName + "\turl:" + call.request().url().toString() + "\tspend:" + spentMs + "ms");
        if (!TextUtils.isEmpty(info)) {
            sb.append("\tinfo:");
            sb.append(info);
        }
        sbLog.append(sb);
        sbLog.append("\n"); // 换行
        //请求失败或耗时超过5秒时，保存请求过程日志
        if ("callFailed".equals(eventName) || ("callEnd".equals(eventName) && (System.currentTimeMillis() - mStartTime) > 5000)) {
            String url = call.request().url().toString() + "netProgress";
            // The key depends only on the URL, so later slow or failed calls to the same URL put
            // under the same key.
            AndroidLogSaveManager.getInstance().requestParmer.put(url, sbLog.toString());
        }
    }
}
