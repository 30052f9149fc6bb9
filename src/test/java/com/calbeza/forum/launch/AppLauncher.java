package com.calbeza.forum.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer;

/**
 * The host: runs the program under Robolectric the way Android does. Robolectric creates MyApplication from the
 * manifest; this launches the launcher activity StartActivity, follows each activity that the running one starts,
 * and reads one command a line (from the file named as its argument, else standard input):
 * tap ID | tap "TEXT" | type ID TEXT | back | wait MS | open CLASS key=value … | dump | shot FILE.png
 * The server stand-in runs on its loopback port meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private CharSequence lastToast;

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("launch.script", args[0]);
        for (Failure f : new JUnitCore().run(Request.method(AppLauncher.class, "run")).getFailures()) {
            System.err.println(f.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, "com.calbeza.forum.activity.StartActivity");
            push(launch, -1);
            settle(500);
            String script = System.getProperty("launch.script", "");
            BufferedReader in = new BufferedReader(script.isEmpty() ? new InputStreamReader(System.in) : new FileReader(script));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                try {
                    command(line);
                } catch (Exception e) {
                    System.out.println("! " + e);
                }
                settle(300);
                dump();
            }
        } finally {
            server.close();
        }
    }

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "tap":
                String what = line.substring(4).trim();
                View v = what.startsWith("\"") ? findText(what.substring(1, what.length() - 1)) : findId(what);
                if (v == null) throw new IllegalArgumentException("no visible view " + what);
                click(v);
                break;
            case "type":
                View e = findId(w[1]);
                if (!(e instanceof EditText)) throw new IllegalArgumentException("no edit field " + w[1]);
                ((EditText) e).setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                View top = roots().get(roots().size() - 1);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                settle(Long.parseLong(w[1]));
                break;
            case "open":
                String[] a = line.split("\\s+");
                String cls = a[1].startsWith(".") ? "com.calbeza.forum" + a[1] : a[1];
                Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls);
                for (int k = 2; k < a.length; k++) {
                    int eq = a[k].indexOf('=');
                    i.putExtra(a[k].substring(0, eq), a[k].substring(eq + 1));
                }
                push(i, -1);
                break;
            case "shot":
                shot(w[1]);
                break;
            case "dump":
                break;
            default:
                throw new IllegalArgumentException("unknown command " + w[0]);
        }
    }

    /** Runs the main looper for ms of real and virtual time, following started and finished activities. */
    private void settle(long ms) throws Exception {
        for (long t = 0; t <= ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
        }
    }

    private void follow() {
        Activity top = current();
        if (top != null) {
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(top).getNextStartedActivityForResult();
            if (r != null && r.intent.getComponent() != null) {
                push(r.intent, r.requestCode);
                return;
            }
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = stack.get(k);
            if (!c.get().isFinishing() && !c.get().isDestroyed()) continue;
            boolean wasTop = k == stack.size() - 1;
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
            stack.remove(k);
            int code = requestCodes.remove(k);
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> under = stack.get(stack.size() - 1);
                if (code >= 0) {
                    shadowOf(under.get()).receiveResult(c.getIntent(), shadowOf(c.get()).getResultCode(),
                            shadowOf(c.get()).getResultIntent());
                }
                under.restart().resume();
            }
        }
    }

    private void push(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity below = current();
            if (below != null) stack.get(stack.size() - 1).pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            requestCodes.add(requestCode);
            c.setup();
        } catch (ClassNotFoundException e) {
            System.out.println("! not a class of the program: " + intent.getComponent());
        }
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The windows on screen, bottom first: the activity, then its dialogs and popups. */
    @SuppressWarnings("unchecked")
    private List<View> roots() throws Exception {
        Class<?> g = Class.forName("android.view.WindowManagerGlobal");
        Object global = g.getMethod("getInstance").invoke(null);
        Field f = g.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> shown = new ArrayList<>();
        for (View v : (List<View>) f.get(global)) if (v.isShown()) shown.add(v);
        shown.sort(Comparator.comparingInt(v -> v.getLayoutParams() instanceof WindowManager.LayoutParams
                ? ((WindowManager.LayoutParams) v.getLayoutParams()).type : 0));
        return shown;
    }

    private View findId(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> r = roots();
        for (int k = r.size() - 1; k >= 0; k--) {
            View v = id == 0 ? null : r.get(k).findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    private View findText(String text) throws Exception {
        List<View> r = roots();
        for (int k = r.size() - 1; k >= 0; k--) {
            View v = findText(r.get(k), text);
            if (v != null) return v;
        }
        return null;
    }

    private View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = g.getChildCount() - 1; k >= 0; k--) {
                View f = findText(g.getChildAt(k), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest ancestor that takes clicks; a row of a list view is clicked as its item. */
    private void click(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (c.hasOnClickListeners() || c.isClickable()) {
                c.performClick();
                return;
            }
        }
        v.performClick();
    }

    private void dump() throws Exception {
        Activity a = current();
        System.out.println("activity: " + (a == null ? "none" : a.getClass().getName()));
        for (View r : roots()) {
            System.out.println("window: " + r.getClass().getSimpleName());
            dump(r, "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && toast != lastToast) System.out.println("toast: " + toast);
        lastToast = toast;
    }

    private void dump(View v, String indent) {
        if (!v.isShown()) return;
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                // an id made in code has no name
            }
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && ((TextView) v).getHint() != null) t = "hint: " + ((TextView) v).getHint();
            if (t.length() > 0) s.append(" \"").append(t.toString().replace('\n', ' ')).append('"');
        }
        System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) dump(g.getChildAt(k), indent + "  ");
        }
    }

    /** Saves the windows on screen, one over the other, as a PNG. */
    private void shot(String file) throws Exception {
        List<View> r = roots();
        View base = r.get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (View v : r) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            v.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
