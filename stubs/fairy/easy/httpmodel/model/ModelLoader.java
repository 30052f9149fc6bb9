// Stand-in for HttpModel's HTTP loader (fairy.easy:httpmodel, not served): the app's own HTTP client fetches the
// address for the HTTP check.
package fairy.easy.httpmodel.model;

import org.json.JSONObject;

public interface ModelLoader {

    /** Fetches the URL and describes the answer (status code, time taken, ...); throws when it cannot be fetched. */
    JSONObject load(String url) throws Exception;
}
