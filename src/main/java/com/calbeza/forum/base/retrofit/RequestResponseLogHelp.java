/*
 * Formats one finished request and its response into a single text block and prints it with
 * LogUtils.i under the given tag. showLogWithTag clears the shared mMessage buffer, appends the
 * request section from logForRequest and the response section from logForResponse, then logs it.
 * Reading a plain-text response body consumes it, so logForResponse returns a rebuilt response
 * carrying the same bytes, and callers must use the returned Response instead of the one they
 * passed in.
 */
package com.calbeza.forum.base.retrofit;

import com.qianfanyun.base.retrofit.LogJsonUtil;
import com.miterix.utilslibrary.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;

public class RequestResponseLogHelp {

    private Request newRequest;
    private Response response;
    private Connection connection;
    private String tag;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Shared by logForRequest, logForResponse and bodyToString; cleared at the start of each
     * showLogWithTag, so one instance holds only its latest log.
     */
    private StringBuilder mMessage = new StringBuilder();

    public RequestResponseLogHelp(Request newRequest, Response response, Connection connection) {
        super();
        this.newRequest = newRequest;
        this.response = response;
        this.connection = connection;
    }

    public Response showLogWithTag(String tag) {
        this.tag = tag;
        mMessage.delete(0, mMessage.length());
        long startNs = System.nanoTime();
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        try {
            logForRequest(newRequest, connection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // logForResponse handles exceptions from reading and formatting internally, so this call
        // has no try block of its own.
        Response loggedResponse = logForResponse(response, tookMs);

        LogUtils.i(tag, "" + mMessage.toString() + "\n");
        return loggedResponse;
    }

    private void logForRequest(Request request, Connection connection) throws IOException {
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        // Without a connection the protocol is printed as HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        try {
            String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol + "\n";
            mMessage.append(requestStartMessage);

            if (hasRequestBody) {
                if (requestBody.contentType() != null) {
                    mMessage.append("\tContent-Type: " + requestBody.contentType() + "\n");
                }
                // -1 means the length is unknown, so the line is omitted.
                if (requestBody.contentLength() != -1) {
                    mMessage.append("\tContent-Length: " + requestBody.contentLength() + "\n");
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // 登录凭证不输出到日志
                String value = "Authorization".equalsIgnoreCase(name) ? "***" : headers.value(i);
                mMessage.append("\t" + name + ": " + value + "\n");
            }

            if (hasRequestBody) {
                if (isPlaintext(requestBody.contentType())) {
                    bodyToString(request);
                } else {
                    mMessage.append("\tbody: maybe [binary body], omitted!\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the request section even when header or body formatting
            // throws.
            mMessage.append("--> END " + request.method() + "\n");
        }
    }

    private Response logForResponse(Response response, long tookMs) {
        Response.Builder builder = response.newBuilder();
        Response clone = builder.build();
        ResponseBody responseBody = clone.body();
        try {
            String responseStartMessage = "<-- " + clone.code() + ' ' + clone.message() + ' ' + clone.request().url() + " (" + tookMs + "ms）\n";
            mMessage.append(responseStartMessage);

            Headers headers = clone.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                mMessage.append("\t" + headers.name(i) + ": " + headers.value(i) + "\n");
            }
            mMessage.append(" \n");

            // Responses without a body, such as those to HEAD, return unchanged; the finally block
            // still appends END HTTP on this and the later early return.
            if (!HttpHeaders.hasBody(clone)) {
                return response;
            } else if (responseBody != null) {
                if (isPlaintext(responseBody.contentType())) {
                    // byteStream is drained fully here, which is why the body is replaced below.
                    byte[] byteArray = toByteArray(responseBody.byteStream());
                    MediaType contentType = responseBody.contentType();
                    String body = new String(byteArray, getCharset(contentType));
                    mMessage.append("\tbody:" + LogJsonUtil.formatJson(body) + "\n");

                    // 响应体已被读取，重新包装后返回
                    responseBody = ResponseBody.create(responseBody.contentType(), byteArray);
                    return response.newBuilder().body(responseBody).build();
                } else {
                    mMessage.append("\tbody: maybe [binary body], omitted!\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mMessage.append("<-- END HTTP\n");
        }
        return response;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1; neither stream is closed here.
     */
    public void write(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        int n = 0;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
    }

    /**
     * Reads the stream to its end into memory; the caller's input stream is left open.
     */
    public byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        write(input, output);
        output.close();
        return output.toByteArray();
    }

    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subtype = mediaType.subtype();
        if (subtype != null) {
            subtype = subtype.toLowerCase();
            if (subtype.contains("x-www-form-urlencoded") ||
                    subtype.contains("json") ||
                    subtype.contains("xml") ||
                    subtype.contains("html")) {
                return true;
            }
        }
        return false;
    }


    /**
     * Writes a rebuilt copy's body into a buffer and appends it decoded with the content type's
     * charset; errors are printed and the body line is simply skipped.
     */
    private void bodyToString(final Request request) {
        try {
            Request copy = request.newBuilder().build();
            RequestBody body = copy.body();
            if (body == null) {
                return;
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            MediaType contentType = body.contentType();
            String result = buffer.readString(getCharset(contentType));
            mMessage.append("\t" + "接口请求数据body:" + result + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to UTF-8 when there is no content type or it names no charset.
     */
    private static Charset getCharset(MediaType contentType) {
        Charset UTF8 = Charset.forName("UTF-8");
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        if (charset == null) {
            charset = UTF8;
        }
        return charset;
    }


}
