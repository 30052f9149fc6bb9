// Part of the stand-in for the app's servers (not the real service); see StubServer.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collection;
import java.util.function.Function;

/** JSON helpers: an ordered object from key/value pairs, and a list mapped from rows. */
final class Jsons {

    private Jsons() {
    }

    static JSONObject object(Object... keysAndValues) {
        JSONObject object = new JSONObject(true);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            object.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return object;
    }

    static <T> JSONArray list(Collection<T> rows, Function<T, Object> view) {
        JSONArray out = new JSONArray();
        for (T row : rows) {
            Object item = view.apply(row);
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    static JSONArray array(Object... items) {
        JSONArray out = new JSONArray();
        for (Object item : items) {
            out.add(item);
        }
        return out;
    }
}
