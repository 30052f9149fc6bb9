/*
 * Drives the app as a device and its user would, from a script of text commands. main runs the run
 * test through JUnit so that Robolectric builds the app. run prepares the device, launches
 * StartActivity, and then hands each script line to command, following it with settle and dump.
 * Activities live on a stack of Screen entries, which start, follow, reuse and close move through
 * pause, stop, restart, resume and focus in Android's order, sharing the fields last,
 * permissionAsked, away and gestureWindow. Finger commands find views through roots, turn them
 * into screen points, and inject MotionEvents into the window that windowAt picks.
 */
package com.calbeza.forum.launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.util.DisplayMetrics;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.DeviceGallery;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import stubserver.StubServer;

/**
 * The host: runs the program under Robolectric the way Android does. Robolectric creates MyApplication from the
 * manifest; this launches the launcher activity StartActivity, starts each activity that the running ones start
 * (keeping the manifest's launch modes), runs the services (see Services), and reads one command a line (from the
 * file named as its argument, else standard input):
 * tap ID | tap "TEXT" | tap X,Y | press ID|"TEXT"|X,Y [MS] | swipe X1,Y1 X2,Y2 | type ID TEXT | back | wait MS |
 * open CLASS [data=URI] [key=value | key:int=N | key:bool=B …] | allow | deny | home | gallery FILE | push JSON |
 * notification "TEXT" | other login PHONE PASSWORD | other say [group] NAME TEXT | dump | shot FILE.png
 * A finger's commands touch the screen (points in screen pixels, as in the dump and the shot) and say when the view
 * has no size, lies outside its container, or another view takes the touch. The server stand-in runs on its loopback
 * port meanwhile; the device has a gallery (empty until `gallery`; its videos are decoded), a microphone (see
 * Microphone), the app's raw sounds play, windows draw each frame that their views ask for, web views report each
 * page's load (see WebViews), and no runtime permission is granted until the user allows it. Another user acts from a
 * second phone (see OtherPhone).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {Services.class, WebViews.class, Microphone.class, Clock.class})
public class AppLauncher {
    // These are the action and extras of the system's permission-request intent. start catches
    // this action instead of resolving an activity, and answerPermission reads the names and
    // writes the results under these keys.
    private static final String ASK_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /**
     * An activity of the back stack, with the request it was started for (a result goes back to the one below) and
     * where it is in its life: resumed on top, paused under the system's permission dialog, or stopped below.
     */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent request;
        /**
         * This is -1 for a plain start. follow hands a result to the screen below only when the
         * code is 0 or more.
         */
        final int requestCode;
        /**
         * A new screen starts resumed because start runs setup on it. The resumed and stopped
         * flags let pause, hide and show run each lifecycle step only once.
         */
        boolean resumed = true;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Intent request, int requestCode) {
            this.controller = controller;
            this.request = request;
            this.requestCode = requestCode;
        }
    }

    // The back stack, bottom first. Its last entry is the top activity, which current() reports
    // unless the app is away.
    private final List<Screen> stack = new ArrayList<>();
    /** The last activity started: Robolectric keeps one list of started intents, read through any activity. */
    private Activity last;
    /** The pending runtime-permission request and the activity that asked (paused under the system's dialog). */
    private Intent permissionAsked;
    private Activity permissionAsker;
    // Holds the permission names refused at least once. Set.add returns true only for a new name,
    // so the first refusal sets the rationale flag to true and later refusals set it to false.
    private final Set<String> deniedOnce = new HashSet<>();
    /** After the Home button: the app is in the background until an activity of it is started (a notification, open). */
    private boolean away;
    /** The window that the finger went down on: the rest of its gesture goes there. */
    private View gestureWindow;
    // The toast that dump last printed, so a toast is printed once even while it stays the latest.
    private android.widget.Toast lastToast;
    private final OtherPhone other = new OtherPhone();

    // Runs only the run test through JUnit, so Robolectric's runner builds the sandbox and the
    // app. At the first failure its trace is printed and the process exits with 1; otherwise it
    // exits with 0.
    public static void main(String[] args) {
        // The script path travels as a system property because the test method takes no arguments.
        if (args.length > 0) System.setProperty("launch.script", args[0]);
        for (Failure f : new JUnitCore().run(Request.method(AppLauncher.class, "run")).getFailures()) {
            System.err.println(f.getTrace());
            System.exit(1);
        }
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        // a device's window manager gives each window a surface, so each frame that a view asks for is drawn (and a
        // view's scroll that runs from its draw, such as a ViewPager's page change, moves); Robolectric gives them
        // only when real draw traversals are on. Frames come with the display's vsync as time passes, not at once
        // (else a view that animates for ever never lets the looper idle)
        ShadowView.setUseRealDrawTraversals(true);
        // the window manager gives a window the size its views ask for, placed by its gravity and kept on screen
        // (a popup that would run past the edge is moved back in)
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        // While paused, the shadow choreographer posts each frame a frame delay ahead instead of
        // running it at once. Frames therefore come only as settle, touch, swipe or focus advance
        // the looper's clock.
        ShadowChoreographer.setPaused(true);
        StubServer server = StubServer.start();
        // The finally block closes the server whether the script ends or the setup, settle or dump
        // throws.
        try {
            Application app = RuntimeEnvironment.getApplication();
            DeviceGallery.install();
            Microphone.install();
            // The package is installed only when the umeng.auth.openid property is given and not
            // empty.
            if (!System.getProperty("umeng.auth.openid", "").isEmpty()) {
                // the social account that signs in is the messenger app's on this device
                PackageInfo weChat = new PackageInfo();
                weChat.packageName = "com.tencent.mm";
                shadowOf(app.getPackageManager()).installPackage(weChat);
            }
            // The storage permissions start out denied. The app must ask for them, and that
            // request reaches start as ASK_PERMISSIONS.
            shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            sounds(app);
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, "com.calbeza.forum.activity.StartActivity");
            // A request code of -1 means the launch asks for no result.
            start(launch, -1);
            // Half a second lets the first screen's start-up work run before the first command.
            settle(500);
            String script = System.getProperty("launch.script", "");
            BufferedReader in = new BufferedReader(script.isEmpty() ? new InputStreamReader(System.in) : new FileReader(script));
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped without a dump.
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                // An IllegalArgumentException carries a message for the script's writer and prints
                // alone; other exceptions print with their class. Either way the script goes on.
                try {
                    command(line);
                } catch (Exception e) {
                    System.out.println("! " + (e instanceof IllegalArgumentException ? e.getMessage() : e));
                }
                // Every command, even a refused one, is followed by settle(300) and a full dump of
                // the screen.
                settle(300);
                dump();
            }
        } finally {
            server.close();
        }
    }

    private void command(String line) throws Exception {
        // The split gives at most three words: the command, its first argument, and the rest of
        // the line in one piece. For example, "type name Tom Lee" gives [type, name, "Tom Lee"].
        String[] w = line.split("\\s+", 3);
        String rest = line.substring(w[0].length()).trim();
        // While the permission dialog is up, the finger commands and back are refused. wait, open,
        // allow, deny, dump and shot still run.
        if (permissionAsked != null && w[0].matches("tap|press|swipe|type|back")) {
            throw new IllegalArgumentException("the system asks for a permission first: allow or deny");
        }
        // While away, only open, notification and the non-finger commands work. home is refused
        // too, because the app is already hidden.
        if (away && w[0].matches("tap|press|swipe|type|back|home")) {
            throw new IllegalArgumentException("the app is in the background: a notification or open brings it back");
        }
        switch (w[0]) {
            case "tap":
            case "press":
                // a press holds the finger down for the time given (ms), else just past the long-press timeout
                long hold = w[0].equals("tap") ? 0 : ViewConfiguration.getLongPressTimeout() + 100;
                // A trailing number is split off only when whitespace comes before it. "press "OK"
                // 2000" gives ["\"OK\"", "2000"], while "press 10,20" stays one part. The split is
                // ignored for tap.
                String[] held = rest.split("\\s+(?=\\d+$)");
                if (w[0].equals("press") && held.length == 2) {
                    rest = held[0];
                    hold = Long.parseLong(held[1]);
                }
                // A point is checked against the display in pixels. With w360dp-h640dp at xhdpi (2
                // px per dp) that is 720x1280, so 720,0 is refused. A point has no meant view, so
                // no "takes the touch" note follows.
                if (rest.matches("-?\\d+,-?\\d+")) {
                    String[] p = rest.split(",");
                    int x = Integer.parseInt(p[0]), y = Integer.parseInt(p[1]);
                    DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
                    if (x < 0 || y < 0 || x >= screen.widthPixels || y >= screen.heightPixels) {
                        throw new IllegalArgumentException(rest + " lies outside the screen (" + screen.widthPixels + "x"
                                + screen.heightPixels + "): a finger can't touch it");
                    }
                    touch(x, y, null, hold);
                } else {
                    touch(rest, hold);
                }
                break;
            case "swipe":
                // swipe takes its two points from w[1] and w[2], so "swipe 100,500 600,500" drags
                // from left to right.
                String[] from = w[1].split(","), to = w[2].split(",");
                swipe(Integer.parseInt(from[0]), Integer.parseInt(from[1]), Integer.parseInt(to[0]), Integer.parseInt(to[1]));
                break;
            case "type":
                // find returns null for an unknown id name, and null fails instanceof, so that
                // case also reports "no edit field".
                View e = find(w[1]);
                if (!(e instanceof EditText)) throw new IllegalArgumentException("no edit field " + w[1]);
                ((EditText) e).setText(w.length > 2 ? w[2] : "");
                break;
            case "back":
                // Back goes to the topmost window on screen, so a dialog or popup hears it before
                // the activity's own window.
                View top = roots().get(roots().size() - 1);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                settle(Long.parseLong(w[1]));
                break;
            case "open":
                // open splits the whole line on whitespace, so extra values can't hold spaces.
                String[] a = line.split("\\s+");
                // A class starting with '.' is taken as relative to the app's package. For
                // example, ".activity.StartActivity" becomes
                // com.calbeza.forum.activity.StartActivity.
                String cls = a[1].startsWith(".") ? "com.calbeza.forum" + a[1] : a[1];
                Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls);
                for (int k = 2; k < a.length; k++) {
                    int eq = a[k].indexOf('=');
                    String key = a[k].substring(0, eq), value = a[k].substring(eq + 1);
                    // data=URI makes the intent an ACTION_VIEW intent with that data.
                    if (key.equals("data")) {
                        i.setAction(Intent.ACTION_VIEW).setData(Uri.parse(value));
                    } else if (key.endsWith(":int")) {
                        i.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                    } else if (key.endsWith(":bool")) {
                        i.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                    } else {
                        i.putExtra(key, value);
                    }
                }
                start(i, -1);
                break;
            case "home":
                // Home stops the top activity without finishing it. current() then returns null,
                // so roots() shows none of the app's activity windows until an activity starts
                // again.
                if (!stack.isEmpty()) hide(stack.get(stack.size() - 1));
                away = true;
                break;
            case "allow":
            case "deny":
                answerPermission(w[0].equals("allow"));
                break;
            case "gallery":
                File picture = new File(rest);
                // The file is copied under the app's external files directory in DCIM/Camera, and
                // a copy with the same name is replaced.
                File into = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/Camera/" + picture.getName());
                Files.copy(picture.toPath(), into.toPath(), StandardCopyOption.REPLACE_EXISTING);
                DeviceGallery.pictures.add(into);
                System.out.println("gallery: " + DeviceGallery.pictures.size() + " item(s), the last " + into.getName()
                        + (into.getName().endsWith(".mp4") ? decode(into) : ""));
                break;
            case "push":
                Application app = RuntimeEnvironment.getApplication();
                // The JSON is turned into a UMessage and given straight to the push agent's
                // message handler, as a delivered push would be.
                PushAgent.getInstance(app).getMessageHandler().handleMessage(app, new UMessage(new JSONObject(rest)));
                break;
            case "other":
                other.command(rest);
                break;
            case "notification":
                // Quotes at either end are dropped, so both notification "Hi there" and
                // notification Hi there match the same text.
                openNotification(rest.replaceAll("^\"|\"$", ""));
                break;
            case "shot":
                shot(w[1]);
                break;
            case "dump":
                // dump does nothing here because run dumps after every command.
                break;
            default:
                throw new IllegalArgumentException("unknown command " + w[0]);
        }
    }

    /** Runs the main looper for ms of real and virtual time, following started and finished activities. */
    private void settle(long ms) throws Exception {
        // The loop runs in 50 ms steps from 0 to ms inclusive. So settle(300) runs 7 steps, about
        // 350 ms of looper time, with follow and Services.reap after each step.
        for (long t = 0; t <= ms; t += 50) {
            // Sleeping as well keeps the wall clock moving with the looper's virtual clock.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            Services.reap();
        }
    }

    private void follow() {
        // the shadow hands the queued starts newest first; Android starts them in the order they were asked for
        ArrayDeque<ShadowActivity.IntentForResult> queued = new ArrayDeque<>();
        // Draining the shadow's list into push reverses it, so the head of the deque is the oldest
        // request. If an activity asked for X and then Y, the shadow gives Y then X, and forEach
        // starts X first.
        for (ShadowActivity.IntentForResult r; last != null && (r = shadowOf(last).getNextStartedActivityForResult()) != null; ) {
            queued.push(r);
        }
        if (!queued.isEmpty()) {
            queued.forEach(r -> start(r.intent, r.requestCode));
            // The method returns after starting, so finished activities are looked at on the next
            // step, with the new ones already on the stack.
            return;
        }
        // Walks from the top down, so removing entry k leaves the lower indexes valid.
        for (int k = stack.size() - 1; k >= 0; k--) {
            Screen s = stack.get(k);
            if (!s.controller.get().isFinishing() && !s.controller.get().isDestroyed()) continue;
            // as Android does, the finished one pauses, the one under it gets the result and resumes, then the
            // finished one stops and is destroyed
            if (k == stack.size() - 1 && k > 0) {
                Screen under = stack.get(k - 1);
                if (!s.controller.get().isDestroyed()) pause(s);
                // A request code below 0 marks a plain start, whose finish returns nothing.
                if (s.requestCode >= 0) {
                    shadowOf(under.controller.get()).receiveResult(s.request, shadowOf(s.controller.get()).getResultCode(),
                            shadowOf(s.controller.get()).getResultIntent());
                }
                // While away, the one below gets its result but stays stopped until the app is
                // brought back.
                if (!away) show(under);
            }
            close(k);
        }
    }

    /** Starts what the intent names, as Android does: a permission request, or an activity of the program. */
    private void start(Intent intent, int requestCode) {
        // A permission request opens no activity. It is held until allow or deny, and the top
        // activity pauses under the dialog.
        if (ASK_PERMISSIONS.equals(intent.getAction())) {
            permissionAsked = intent;
            permissionAsker = current();
            pause(stack.get(stack.size() - 1));
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        // Only an activity of this app's own package is started. An intent that resolves to
        // nothing, or to another app, is reported and dropped.
        ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
        if (found == null || !found.activityInfo.packageName.equals(app.getPackageName())) {
            System.out.println("! no app on this device opens " + intent);
            return;
        }
        ActivityInfo info = found.activityInfo;
        // Starting any activity of the app brings it back from the background.
        away = false;
        try {
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            if (reuse(cls, info.launchMode, intent)) return;
            // as Android does, the one below pauses, the new one starts and resumes, and only then the one below stops
            Screen below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null) pause(below);
            // The new activity gets an explicit copy of the intent that names the resolved class.
            // The Screen keeps the intent as it was asked for, and follow hands that one back with
            // the result.
            Intent explicit = new Intent(intent).setComponent(new ComponentName(info.packageName, info.name));
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, explicit);
            Screen screen = new Screen(c, intent, requestCode);
            stack.add(screen);
            last = c.get();
            // setup takes the activity through create, start, postCreate and resume, and makes its
            // window visible. focus then gives that window the input focus.
            c.setup();
            focus(screen, true);
            // The one below stops only now, after the new one has resumed.
            if (below != null) hide(below);
        } catch (ClassNotFoundException e) {
            System.out.println("! not a class of the program: " + info.name);
        }
    }

    /**
     * The launch modes: a single-task activity, or one started with FLAG_ACTIVITY_CLEAR_TOP, clears the activities
     * above its running instance; a single-top one on top stays. The instance that stays hears the intent in
     * onNewIntent; a standard one that is cleared to is started anew. False when a new instance is to be started.
     */
    private boolean reuse(Class<? extends Activity> cls, int launchMode, Intent intent) {
        int at = stack.size() - 1;
        // an instance that is finishing hears no intent: a new one starts
        while (at >= 0 && (stack.get(at).controller.get().getClass() != cls || stack.get(at).controller.get().isFinishing())) at--;
        boolean singleTop = launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        // A new instance is started when there is no running one, or when the intent neither
        // clears to it nor finds a single-top one already on top. For example, a single-top
        // activity that lies under another one gets a new instance.
        if (at < 0 || !clearTop && !(singleTop && at == stack.size() - 1)) return false;
        // A standard activity reached by CLEAR_TOP without SINGLE_TOP is closed along with
        // everything above it, and a new one is started in its place. For example, in [A, B, C],
        // CLEAR_TOP to B closes C and then B, and start adds a new B over A.
        if (launchMode == ActivityInfo.LAUNCH_MULTIPLE && !singleTop) {
            while (stack.size() > at) close(stack.size() - 1);
            return false;
        }
        // the top one pauses, the one that stays hears the intent and resumes, then the ones above it end
        Screen s = stack.get(at);
        // The top pauses first. When the reused one is itself the top, the second pause does
        // nothing because resumed is already false.
        pause(stack.get(stack.size() - 1));
        pause(s);
        s.controller.newIntent(intent);
        show(s);
        while (stack.size() > at + 1) close(stack.size() - 1);
        return true;
    }

    /** Ends the activity at this place of the back stack, pausing and stopping it first if it is shown. */
    private void close(int at) {
        Screen s = stack.remove(at);
        // An activity that is already destroyed is only dropped from the stack.
        if (s.controller.get().isDestroyed()) return;
        hide(s);
        s.controller.destroy();
    }

    private static void pause(Screen s) {
        // The window loses focus before onPause. The flag turns a second pause into a no-op.
        if (s.resumed) {
            focus(s, false);
            s.controller.pause();
        }
        s.resumed = false;
    }

    private static void hide(Screen s) {
        // Stopping always goes through pause first, so a resumed activity is never stopped
        // directly.
        pause(s);
        if (!s.stopped) s.controller.stop();
        s.stopped = true;
    }

    private static void show(Screen s) {
        // restart runs only for a stopped activity, and resume with focus only when it is not
        // resumed. Showing the resumed top again therefore changes nothing.
        if (s.stopped) s.controller.restart();
        if (!s.resumed) {
            s.controller.resume();
            focus(s, true);
        }
        s.stopped = false;
        s.resumed = true;
    }

    /**
     * The system gives the input focus to the resumed activity's window once it is shown (its first frame, at the next
     * vsync), and takes it back when it pauses.
     */
    private static void focus(Screen s, boolean focused) {
        // peekDecorView creates no decor. An activity whose window has no decor, or whose decor is
        // not attached, gets no focus change.
        View decor = s.controller.get().getWindow().peekDecorView();
        if (decor == null || decor.getParent() == null) return;
        // When the window has no view root yet, the looper runs for one frame delay so the first
        // frame comes before focus is given.
        if (decor.getViewRootImpl() == null) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        s.controller.windowFocusChanged(focused);
    }

    private Activity current() {
        // This is null before any activity starts and while away. roots() then hides every
        // activity window, and dump prints "none".
        return stack.isEmpty() || away ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Answers the pending permission request as the user does in the system's dialog; the asker resumes. */
    private void answerPermission(boolean allow) {
        if (permissionAsked == null) throw new IllegalArgumentException("no permission is asked for");
        Application app = RuntimeEnvironment.getApplication();
        String[] names = permissionAsked.getStringArrayExtra(PERMISSION_NAMES);
        // All names get the same answer, either all granted or all denied.
        int[] results = new int[names.length];
        for (int k = 0; k < names.length; k++) {
            results[k] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            // refused once, the app may explain and ask again; refused twice, the system asks no more
            if (!allow) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(names[k], deniedOnce.add(names[k]));
        }
        // On allow the shadow application grants the names, so later permission checks by the app
        // pass.
        if (allow) shadowOf(app).grantPermissions(names);
        Intent asked = permissionAsked;
        Activity asker = permissionAsker;
        // The pending request is cleared before the asker hears the result, so finger commands are
        // accepted again after this.
        permissionAsked = null;
        permissionAsker = null;
        // The result carries the names and the grant results under the system's extras keys, sent
        // back with the request intent that was asked.
        shadowOf(asker).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results));
        // The asker resumes only when it is still the shown top activity.
        if (asker == current()) show(stack.get(stack.size() - 1));
    }

    /** Taps the notification that shows this title or text, as in the pulled-down shade: its intent is sent. */
    private void openNotification(String text) throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            Notification n = shown.getNotification();
            // The first notification whose title or text equals the given string exactly is the
            // one opened.
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    || text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                // An auto-cancel notification is removed before its intent is sent, as a tap in
                // the shade removes it.
                if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(shown.getTag(), shown.getId());
                if (n.contentIntent != null) n.contentIntent.send();
                return;
            }
        }
        throw new IllegalArgumentException("no notification shows " + text);
    }

    /**
     * What a device's decoder reads from a video put into the gallery, for MediaMetadataRetriever and MediaPlayer
     * (Robolectric's decode nothing): its length from the mp4's movie header (mvhd), its size from its first track that
     * has one (tkhd), and its first frame, a plain picture of that size. A file that is no such mp4 is not decoded.
     * Says what was read.
     */
    private static String decode(File video) throws Exception {
        // The array is filled by boxes, which is given the whole file mapped read-only.
        long[] found = new long[3]; // length in ms, width, height
        try (FileChannel in = FileChannel.open(video.toPath())) {
            boxes(in.map(FileChannel.MapMode.READ_ONLY, 0, in.size()), 0, (int) in.size(), found);
        } catch (IndexOutOfBoundsException cut) {
            found[0] = 0; // a box runs past its parent's end
        }
        // Length, width and height must all be found and positive; otherwise nothing is registered
        // for the file.
        if (found[0] <= 0 || found[1] <= 0 || found[2] <= 0) return ", no video that a device's decoder reads";
        // Everything is registered under the file's absolute path, so a retriever or player opened
        // on that path finds it.
        DataSource source = DataSource.toDataSource(video.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(found[0]));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(found[1]));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(found[2]));
        Bitmap frame = Bitmap.createBitmap((int) found[1], (int) found[2], Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        // the first frame is the one at the start, 0 µs; getFrameAtTime() asks Robolectric's retriever for 1 µs
        ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
        ShadowMediaMetadataRetriever.addFrame(source, 1, frame);
        // The player reports the length found and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo((int) found[0], 0));
        return ", a video of " + found[1] + "x" + found[2] + ", " + found[0] + " ms";
    }

    /** Reads the boxes of an mp4 between two offsets, going into the movie (moov) and its tracks (trak). */
    private static void boxes(ByteBuffer mp4, int from, int to, long[] found) {
        // Each box starts with a 4-byte big-endian size and a 4-byte type. The test at + 8 <= to
        // leaves room for that header.
        for (int at = from; at + 8 <= to; ) {
            // The mask reads the 32-bit size as unsigned.
            long size = mp4.getInt(at) & 0xffffffffL;
            int header = 8;
            // A size of 1 means a 64-bit size follows the type, making a 16-byte header. A size of
            // 0 means the box runs to the end of its parent.
            if (size == 1) {
                size = mp4.getLong(at + 8);
                header = 16;
            } else if (size == 0) {
                size = to - at;
            }
            // A size smaller than its own header, or one past the parent's end, stops the walk at
            // this level.
            if (size < header || size > to - at) return;
            String type = new String(new byte[]{mp4.get(at + 4), mp4.get(at + 5), mp4.get(at + 6), mp4.get(at + 7)}, StandardCharsets.US_ASCII);
            int body = at + header;
            // The first body byte is the box's version.
            boolean wide = size > header && mp4.get(body) == 1; // version 1 writes times and lengths in 64 bits
            if (type.equals("moov") || type.equals("trak")) {
                boxes(mp4, body, (int) (at + size), found);
            } else if (type.equals("mvhd")) {
                // In version 0 the version-and-flags word and two 4-byte times put the timescale
                // at 12 and the 4-byte length at 16. Version 1 has 8-byte times, which puts them
                // at 20 and 24. For example, a timescale of 600 with a length of 3000 gives 5000
                // ms.
                long timescale = mp4.getInt(body + (wide ? 20 : 12)) & 0xffffffffL;
                long length = wide ? mp4.getLong(body + 24) : mp4.getInt(body + 16) & 0xffffffffL;
                if (timescale > 0) found[0] = length * 1000 / timescale;
            } else if (type.equals("tkhd") && found[1] == 0) {
                // Only a tkhd read while the width is still 0 sets the size, so a track with width
                // 0 leaves it for the next track. For example, 1280.0 in 16.16 is 0x05000000, and
                // shifting right by 16 gives 1280.
                found[1] = mp4.getInt(body + (wide ? 88 : 76)) >>> 16; // 16.16 fixed point
                found[2] = mp4.getInt(body + (wide ? 92 : 80)) >>> 16;
            }
            // Adding the size steps to the next sibling box.
            at += size;
        }
    }

    /** The app's raw sounds, for MediaPlayer.create: Robolectric's player plays them for their length. */
    private static void sounds(Application app) throws Exception {
        // Each field of R.raw holds a raw resource id, whose audio Java Sound reads to get its
        // length. A resource that Java Sound can't read throws out of sounds, and run stops before
        // the launch.
        for (Field f : R.raw.class.getFields()) {
            int id = f.getInt(null);
            try (AudioInputStream sound = AudioSystem.getAudioInputStream(new BufferedInputStream(app.getResources().openRawResource(id)))) {
                // Frames times 1000 over the frame rate: 88200 frames at 44100 Hz give 2000 ms.
                int ms = (int) (sound.getFrameLength() * 1000 / sound.getFormat().getFrameRate());
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                        new ShadowMediaPlayer.MediaInfo(ms, 0));
            }
        }
    }

    /**
     * The windows on screen, bottom first, stacked as the window manager stacks them: the app's windows (the current
     * activity's and its dialogs) in the order they were added, each sub-window (a popup) right above the window it
     * belongs to, and system windows (a service's) above them all; those of the activities below are hidden, as the
     * window manager hides them.
     */
    @SuppressWarnings("unchecked")
    private List<View> roots() throws Exception {
        // WindowManagerGlobal's mViews is read by reflection. It holds the root view of every
        // added window in the order added.
        Class<?> g = Class.forName("android.view.WindowManagerGlobal");
        Object global = g.getMethod("getInstance").invoke(null);
        Field f = g.getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> added = (List<View>) f.get(global), shown = new ArrayList<>();
        for (View v : added) {
            Activity owner = owner(v);
            // A window is kept when it is shown and belongs either to no activity or to the
            // current one.
            if (v.isShown() && (owner == null || owner == current())) shown.add(v);
        }
        // a stable sort: the order of adding stays among windows of one place
        shown.sort(Comparator.comparingInt((View v) -> layer(parent(added, v))).thenComparingInt(v -> added.indexOf(parent(added, v)))
                .thenComparing(v -> parent(added, v) != v));
        return shown;
    }

    private static int type(View root) {
        return ((WindowManager.LayoutParams) root.getLayoutParams()).type;
    }

    /** An activity's own window lies under the app's other windows (its dialogs), and system windows above them all. */
    private static int layer(View root) {
        // Any non-base app window maps to LAST_APPLICATION_WINDOW (99), so all dialogs share one
        // layer and keep their adding order. System types above 99 keep their own value and sort
        // higher.
        return type(root) == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : Math.max(type(root), WindowManager.LayoutParams.LAST_APPLICATION_WINDOW);
    }

    /** The window that a sub-window belongs to (the one whose token it holds), else the window itself. */
    private static View parent(List<View> added, View root) {
        // Only types from FIRST_SUB_WINDOW to LAST_SUB_WINDOW are sub-windows; any other window is
        // its own parent.
        if (type(root) < WindowManager.LayoutParams.FIRST_SUB_WINDOW || type(root) > WindowManager.LayoutParams.LAST_SUB_WINDOW) return root;
        Object token = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
        // The parent is the window whose token matches, followed up in turn for a sub-window of a
        // sub-window. With none found, the window stands as its own parent.
        for (View v : added) if (v != root && v.getWindowToken() == token) return parent(added, v);
        return root;
    }

    /** The activity that a window belongs to (its content was made in the activity's context), or null. */
    private static Activity owner(View root) {
        View content = root.findViewById(android.R.id.content);
        Context c = (content != null ? content : root).getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * The view that an id name or a "text" names, as a user looks for it: in the topmost window first, and one on
     * screen before one of no size or outside its container.
     */
    private View find(String what) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A quoted argument is a text. Otherwise it names an id in the app's package, and an
        // unknown name returns null.
        String text = what.startsWith("\"") ? what.substring(1, what.length() - 1) : null;
        int id = text != null ? 0 : app.getResources().getIdentifier(what, "id", app.getPackageName());
        if (text == null && id == 0) return null;
        View hidden = null;
        List<View> r = roots();
        // Windows are searched from the topmost down, and the first match that has a size and is
        // visible on screen wins at once.
        for (int k = r.size() - 1; k >= 0; k--) {
            List<View> found = new ArrayList<>();
            find(r.get(k), id, text, found);
            for (View v : found) {
                if (v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect())) return v;
            }
            // Otherwise the first match of the highest window that had any is kept, so touch can
            // say why it can't be touched.
            if (hidden == null && !found.isEmpty()) hidden = found.get(0);
        }
        return hidden;
    }

    /** The shown views with this id, or showing this text, the ones drawn last (on top) first. */
    private void find(View v, int id, String text, List<View> found) {
        if (!v.isShown()) return;
        // contentEquals compares characters, so a styled text still matches its plain string.
        if (text == null ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited last first, because later children draw on top.
            for (int k = g.getChildCount() - 1; k >= 0; k--) find(g.getChildAt(k), id, text, found);
        }
    }

    /**
     * A finger on the view named by its id or "text": at the centre of its part on screen, held for the given time
     * (a long press). Refused when the view has no size or lies outside its container; told when another view takes
     * the touch.
     */
    private void touch(String what, long hold) throws Exception {
        View v = find(what);
        if (v == null) throw new IllegalArgumentException("no view on screen shows " + what);
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new IllegalArgumentException(what + " has no size: a finger can't touch it");
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) throw new IllegalArgumentException(what + " lies outside its container: a finger can't touch it");
        int[] window = new int[2];
        // The visible rect is within the window, so the window's screen offset is added. For
        // example, a rect of 100..300 by 40..80 in a window at 0,50 gives a tap at 200,110.
        v.getRootView().getLocationOnScreen(window);
        touch(r.centerX() + window[0], r.centerY() + window[1], v, hold);
    }

    /** A finger down at a point of the screen and up again after hold ms; says which view took it, if not the one meant. */
    private void touch(int x, int y, View meant, long hold) throws Exception {
        long down = SystemClock.uptimeMillis();
        inject(MotionEvent.ACTION_DOWN, down, x, y);
        // The target chain is read right after DOWN, which is when the view that took the touch is
        // set.
        View took = touched();
        // At least 60 ms pass between down and up even for a tap, in 10 ms steps. A press held for
        // 600 ms runs 60 steps.
        for (long t = 0; t < Math.max(hold, 60); t += 10) {
            // a step at a time, as the clock runs (the wall clock too, as in wait)
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        inject(MotionEvent.ACTION_UP, down, x, y);
        if (took == null) {
            System.out.println("! at " + x + "," + y + " no view takes the touch");
        } else if (meant != null && !within(meant, took) && !within(took, meant)) {
            System.out.println("! at " + x + "," + y + " " + describe(took) + " takes the touch");
        }
    }

    /** A finger moved across the screen in about a quarter of a second. */
    private void swipe(int x1, int y1, int x2, int y2) throws Exception {
        long down = SystemClock.uptimeMillis();
        inject(MotionEvent.ACTION_DOWN, down, x1, y1);
        // Ten moves go 25 ms apart, each a tenth further along the way. From x 100 to 600 they
        // fall at 150, 200, and so on up to 600, and the UP follows at once.
        for (int k = 1; k <= 10; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            inject(MotionEvent.ACTION_MOVE, down, x1 + (x2 - x1) * k / 10, y1 + (y2 - y1) * k / 10);
        }
        inject(MotionEvent.ACTION_UP, down, x2, y2);
    }

    /** A touch event at a point of the screen: the finger's gesture goes to the window that it went down on. */
    private void inject(int action, long downTime, int x, int y) throws Exception {
        // Only DOWN picks the window; MOVE and UP go to it even after the finger leaves it. With
        // no window under DOWN, the whole gesture is dropped.
        if (action == MotionEvent.ACTION_DOWN) gestureWindow = windowAt(x, y);
        if (gestureWindow == null) return;
        int[] at = new int[2];
        gestureWindow.getLocationOnScreen(at);
        // The point is made relative to the window, as its root receives it, and the down time
        // stays the gesture's start.
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        gestureWindow.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * The window that a touch at this point goes to, as the system's input picks it: the topmost touchable one that
     * holds the point or takes every touch (a dialog); the ones above it that watch outside touches hear of it.
     */
    private View windowAt(int x, int y) throws Exception {
        List<View> r = roots();
        for (int k = r.size() - 1; k >= 0; k--) {
            View root = r.get(k);
            int flags = ((WindowManager.LayoutParams) root.getLayoutParams()).flags;
            // A window flagged not touchable is passed over.
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            // A window without FLAG_NOT_TOUCH_MODAL takes a touch anywhere, even outside its
            // bounds, so no lower window gets it.
            if (new Rect(at[0], at[1], at[0] + root.getWidth(), at[1] + root.getHeight()).contains(x, y)
                    || (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                return root;
            }
            // A watching window that is passed over hears ACTION_OUTSIDE at 0,0 before the search
            // goes lower.
            if ((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                long now = SystemClock.uptimeMillis();
                MotionEvent outside = MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0, 0, 0);
                root.dispatchTouchEvent(outside);
                outside.recycle();
            }
        }
        return null;
    }

    /** The view that took the touch going down: the end of the chain of touch targets from the window's root. */
    private View touched() throws Exception {
        // ViewGroup.mFirstTouchTarget and TouchTarget.child are read by reflection to follow where
        // DOWN went.
        Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        Field child = Class.forName("android.view.ViewGroup$TouchTarget").getDeclaredField("child");
        first.setAccessible(true);
        child.setAccessible(true);
        View v = gestureWindow;
        // The first target is followed at each level, until a view that is not a group, or a group
        // with no target, ends the chain.
        for (Object t; v instanceof ViewGroup && (t = first.get(v)) != null; ) v = (View) child.get(t);
        // When no child took the touch, so the chain stops at the window's root, null is returned,
        // and touch reports that no view takes it.
        return v == gestureWindow ? null : v;
    }

    private static boolean within(View inner, View outer) {
        // Walks up the parents from inner until a parent is not a View, such as the view root.
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) return true;
        }
        return false;
    }

    private static String describe(View v) {
        StringBuilder s = new StringBuilder(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                // an id made in code has no name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Newlines become spaces so each view stays on one dump line.
            s.append(" \"").append(((TextView) v).getText().toString().replace('\n', ' ')).append('"');
        }
        return s.toString();
    }

    private void dump() throws Exception {
        Activity a = current();
        System.out.println("activity: " + (a == null ? "none" : a.getClass().getName()));
        for (View r : roots()) {
            System.out.println("window: " + r.getClass().getSimpleName());
            dump(r, "  ");
        }
        // The pending permission names are printed so the script knows to answer allow or deny.
        if (permissionAsked != null) {
            System.out.println("permission asked: " + String.join(", ", permissionAsked.getStringArrayExtra(PERMISSION_NAMES)) + " (allow or deny)");
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            Bundle extras = shown.getNotification().extras;
            System.out.println("notification: " + extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            // a toast of the app's own view (CusToast) shows the texts of that view
            List<String> texts = new ArrayList<>();
            collectTexts(toast.getView(), texts);
            // When the toast's view has no texts, the shadow's recorded toast text is printed
            // instead.
            System.out.println("toast: " + (texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : String.join(" ", texts)));
        }
        lastToast = toast;
    }

    /** The texts of the text views in a view that is not on screen (a toast's own view), in order. */
    private static void collectTexts(View v, List<String> texts) {
        // Visits depth first in child order, skipping empty texts.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collectTexts(((ViewGroup) v).getChildAt(k), texts);
        }
    }

    /** A line a view: its class, id name, text (or hint), and the centre of its part on screen (where a tap goes). */
    private void dump(View v, String indent) {
        // A hidden view is skipped along with all its children.
        if (!v.isShown()) return;
        StringBuilder s = new StringBuilder(indent).append(describe(v));
        // The hint shows only when the text is empty.
        if (v instanceof TextView && ((TextView) v).getText().length() == 0 && ((TextView) v).getHint() != null) {
            s.append(" \"hint: ").append(((TextView) v).getHint()).append('"');
        }
        Rect r = new Rect();
        // The three cases match touch's refusals: no size, outside its container, or the screen
        // point where a tap by id or text would go.
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            s.append(" (no size)");
        } else if (v.getGlobalVisibleRect(r)) {
            int[] window = new int[2];
            v.getRootView().getLocationOnScreen(window);
            s.append(" @").append(r.centerX() + window[0]).append(',').append(r.centerY() + window[1]);
        } else {
            s.append(" (outside its container)");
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
        if (r.isEmpty()) throw new IllegalArgumentException("nothing of the app is on screen");
        // The bottom window sets the picture's size, at least 1x1. The windows are drawn over
        // white, bottom first, each at its screen position.
        View base = r.get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (View v : r) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // save and restore keep each window's translate from adding to the next.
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
