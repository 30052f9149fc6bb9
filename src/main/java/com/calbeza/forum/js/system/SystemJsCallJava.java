/*
 * Turns a Java class into a JavaScript object reached through prompt(). The constructor scans
 * injectedCls once, filling methods with each callable method under a signature key and writing
 * the page script that defines one stub per method. call then builds the same kind of key from the
 * JSON the page sent, converts the arguments, invokes the static method and wraps its return value
 * with result. signOf and the loop in call must produce identical keys, or calls stop matching.
 */
package com.calbeza.forum.js.system;

import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * A bridge from a page's JavaScript to Java without addJavascriptInterface: the page gets an object
 * named injectedName (the script of {@link #getPreloadInterfaceJS()}) whose methods are the public
 * static methods of injectedCls that take a WebView first. A call goes through prompt() as JSON
 * {method, types, args}; {@link #call(WebView, String)} runs the method and answers
 * {"code": 200, "result": ...} (500 and a message on failure).
 */
public class SystemJsCallJava {

    private static final String RETURN_RESULT_FORMAT = "{\"code\": %d, \"result\": %s}";

    /**
     * Maps a signature key, such as foo_S_N, to its method; when two methods share a key, only the
     * one scanned last is kept.
     */
    private final Map<String, Method> methods = new HashMap<>();
    private final String injectedName;
    private final String preloadInterfaceJS;

    public SystemJsCallJava(String injectedName, Class injectedCls) {
        this.injectedName = injectedName;
        StringBuilder sb = new StringBuilder("javascript:(function(b){console.log(\"");
        sb.append(injectedName);
        sb.append(" initialization begin\");var a={queue:[],callback:function(){var d=Array.prototype.slice.call(arguments,0);"
                + "var c=d.shift();var e=d.shift();this.queue[c].apply(this,d);if(!e){delete this.queue[c]}}};");
        if (injectedCls != null) {
            for (Method method : injectedCls.getDeclaredMethods()) {
                String sign;
                // The modifiers must equal exactly public plus static, so a method that is also
                // final or synchronized, for example, is not exposed.
                if (method.getModifiers() != (Modifier.PUBLIC | Modifier.STATIC) || (sign = signOf(method)) == null) {
                    continue;
                }
                methods.put(sign, method);
                // Each name becomes a.name= in one chain, so every method first shares the single
                // dispatcher function appended next. The forEach below then wraps each one so that
                // its name is passed first.
                sb.append(String.format("a.%s=", method.getName()));
            }
        }
        sb.append("function(){var f=Array.prototype.slice.call(arguments,0);if(f.length<1){throw\"");
        sb.append(injectedName);
        // In the page, a function argument is stored in a.queue and replaced by its index. Every
        // argument's typeof is sent in types so that Java can pick the overload. An answer whose
        // code is not 200 is thrown as an error in the page.
        sb.append(" call error, message:miss method name\"}var e=[];for(var h=1;h<f.length;h++){var c=f[h];var j=typeof c;"
                + "e[e.length]=j;if(j==\"function\"){var d=a.queue.length;a.queue[d]=c;f[h]=d}}"
                + "var g=JSON.parse(prompt(JSON.stringify({method:f.shift(),types:e,args:f})));if(g.code!=200){throw\"");
        sb.append(injectedName);
        sb.append(" call error, code:\"+g.code+\", message:\"+g.result}return g.result};"
                + "Object.getOwnPropertyNames(a).forEach(function(d){var c=a[d];if(typeof c===\"function\"&&d!==\"callback\")"
                + "{a[d]=function(){return c.apply(a,[d].concat(Array.prototype.slice.call(arguments,0)))}}});b.");
        sb.append(injectedName);
        sb.append("=a;console.log(\"");
        sb.append(injectedName);
        sb.append(" initialization end\")})(window);");
        preloadInterfaceJS = sb.toString();
    }

    /** The method's key: name, then per argument after the WebView S(tring), N(umber), B(oolean), O(bject); null when not callable. */
    static String signOf(Method method) {
        Class<?>[] types = method.getParameterTypes();
        if (types.length < 1 || types[0] != WebView.class) {
            return null;
        }
        StringBuilder sign = new StringBuilder(method.getName());
        for (int i = 1; i < types.length; i++) {
            Class<?> type = types[i];
            if (type == String.class) {
                sign.append("_S");
            } else if (type == int.class || type == long.class || type == float.class || type == double.class) {
                sign.append("_N");
            } else if (type == boolean.class) {
                sign.append("_B");
            } else if (type == JSONObject.class) {
                sign.append("_O");
            } else {
                // Any other parameter type gives _P. call matches that only for a JavaScript type
                // it does not know, such as undefined, and then passes null.
                sign.append("_P");
            }
        }
        return sign.toString();
    }

    public String getPreloadInterfaceJS() {
        return preloadInterfaceJS;
    }

    public String getInjectedName() {
        return injectedName;
    }

    /** Runs the call the page wrote into prompt(); the answer is JSON for the page. */
    public String call(WebView webView, String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return result(500, "call data empty");
        }
        try {
            JSONObject call = new JSONObject(jsonStr);
            String name = call.getString("method");
            JSONArray types = call.getJSONArray("types");
            JSONArray args = call.getJSONArray("args");
            int count = types.length();
            // Slot 0 is always the WebView, since every exposed method takes it first.
            Object[] values = new Object[count + 1];
            values[0] = webView;
            StringBuilder sign = new StringBuilder(name);
            for (int i = 0; i < count; i++) {
                String type = types.optString(i);
                if ("string".equals(type)) {
                    sign.append("_S");
                    values[i + 1] = args.isNull(i) ? null : args.getString(i);
                } else if ("number".equals(type)) {
                    sign.append("_N");
                    values[i + 1] = args.getDouble(i);
                } else if ("boolean".equals(type)) {
                    sign.append("_B");
                    values[i + 1] = args.getBoolean(i);
                } else if ("object".equals(type)) {
                    sign.append("_O");
                    values[i + 1] = args.isNull(i) ? null : args.getJSONObject(i);
                } else {
                    sign.append("_P");
                    values[i + 1] = null;
                }
            }
            Method method = methods.get(sign.toString());
            if (method == null) {
                return result(500, "not found method(" + sign + ") with valid parameters");
            }
            Class<?>[] parameterTypes = method.getParameterTypes();
            // Every JavaScript number arrives as a Double and is narrowed by a cast to the
            // parameter's primitive type; 3.7 passed to an int becomes 3.
            for (int i = 1; i < parameterTypes.length; i++) {
                if (values[i] instanceof Double) {
                    double number = (Double) values[i];
                    if (parameterTypes[i] == int.class) {
                        values[i] = (int) number;
                    } else if (parameterTypes[i] == long.class) {
                        values[i] = (long) number;
                    } else if (parameterTypes[i] == float.class) {
                        values[i] = (float) number;
                    }
                }
            }
            return result(200, method.invoke(null, values));
        } catch (Exception e) {
            // For an exception thrown inside the invoked method, the message of its cause is
            // reported, not that of the reflection wrapper.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            return result(500, "method execute error:" + cause.getMessage());
        }
    }

    /**
     * Writes the return value into the answer. Strings are quoted; numbers, booleans and JSON
     * values go in as they print; anything else is quoted from its toString. Returning 42 gives
     * {"code": 200, "result": 42}.
     */
    private String result(int code, Object result) {
        String insert;
        if (result == null) {
            insert = "null";
        } else if (result instanceof String) {
            insert = JSONObject.quote((String) result);
        } else if (result instanceof Number || result instanceof Boolean || result instanceof JSONObject || result instanceof JSONArray) {
            insert = String.valueOf(result);
        } else {
            insert = JSONObject.quote(String.valueOf(result));
        }
        return String.format(RETURN_RESULT_FORMAT, code, insert);
    }
}
