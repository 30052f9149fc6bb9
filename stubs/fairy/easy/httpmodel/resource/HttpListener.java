// Stand-in for HttpModel's listener (fairy.easy:httpmodel, not served).
package fairy.easy.httpmodel.resource;

import org.json.JSONObject;

public interface HttpListener {

    /** One check passed, with what it found. */
    void onSuccess(HttpType httpType, JSONObject response);

    /** A check failed; the run stops. */
    void onFail(String msg);

    /** Every check passed; {@code response} has the total time ("totalTime"). */
    void onFinish(JSONObject response);
}
