// Stand-in for HttpModel, a network diagnosis (fairy.easy:httpmodel, not served): checks the device's network,
// resolves the address's host and fetches the address, reporting each check on the main thread.
package fairy.easy.httpmodel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import fairy.easy.httpmodel.model.ModelLoader;
import fairy.easy.httpmodel.resource.HttpListener;
import fairy.easy.httpmodel.resource.HttpType;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpModelHelper {

    private static final HttpModelHelper INSTANCE = new HttpModelHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<HttpType> types = new ArrayList<>();
    private Context context;
    private boolean china;
    private ModelLoader modelLoader;

    private HttpModelHelper() {
    }

    public static HttpModelHelper getInstance() {
        return INSTANCE;
    }

    public HttpModelHelper init(Context context) {
        this.context = context.getApplicationContext();
        types.clear();
        return this;
    }

    /** Whether the device is in mainland China (told in the network check's result). */
    public HttpModelHelper setChina(boolean china) {
        this.china = china;
        return this;
    }

    public HttpModelHelper setModelLoader(ModelLoader modelLoader) {
        this.modelLoader = modelLoader;
        return this;
    }

    /** Uses the checks' own ways of working; kept for the builder's order. */
    public HttpModelHelper setFactory() {
        return this;
    }

    public HttpModelHelper addAll() {
        types.clear();
        for (HttpType type : HttpType.values()) {
            types.add(type);
        }
        return this;
    }

    public HttpModelHelper build() {
        return this;
    }

    /** Runs the checks one after another on a worker thread. */
    public void startAsync(String address, HttpListener listener) {
        final List<HttpType> run = new ArrayList<>(types);
        new Thread(() -> {
            long start = System.currentTimeMillis();
            for (HttpType type : run) {
                JSONObject result;
                try {
                    result = check(type, address);
                } catch (Exception e) {
                    String message = type.getName() + " 评测失败: " + e;
                    mainHandler.post(() -> listener.onFail(message));
                    return;
                }
                mainHandler.post(() -> listener.onSuccess(type, result));
            }
            JSONObject total = new JSONObject();
            try {
                total.put("totalTime", (System.currentTimeMillis() - start) + "ms");
            } catch (Exception ignored) {
            }
            mainHandler.post(() -> listener.onFinish(total));
        }, "HttpModel").start();
    }

    private JSONObject check(HttpType type, String address) throws Exception {
        JSONObject result = new JSONObject();
        long start = System.currentTimeMillis();
        switch (type) {
            case NET:
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                if (capabilities == null) {
                    throw new IllegalStateException("no network");
                }
                result.put("wifi", capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
                result.put("cellular", capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
                result.put("china", china);
                break;
            case DNS:
                String host = Uri.parse(address).getHost();
                JSONArray addresses = new JSONArray();
                for (InetAddress inetAddress : InetAddress.getAllByName(host != null ? host : address)) {
                    addresses.put(inetAddress.getHostAddress());
                }
                result.put("host", host);
                result.put("addresses", addresses);
                break;
            case HTTP:
                if (modelLoader == null) {
                    throw new IllegalStateException("no model loader");
                }
                result = modelLoader.load(address);
                break;
        }
        result.put("time", (System.currentTimeMillis() - start) + "ms");
        return result;
    }
}
