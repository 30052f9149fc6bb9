package com.calbeza.forum.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseFragment;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Helpers of the screen tests: the screens hear the server stand-in on the main thread, so the
 * tests let the main looper run (and its delayed posts come due) until what they wait for is true.
 */
public final class ScreenTests {
    private ScreenTests() {
    }

    /**
     * Runs the main looper until done holds: its clock moves 100 ms a step through its first 40 s,
     * then with the wall clock. Gives up after a minute of wall-clock time, so that the server
     * stand-in's answers have time on a busy machine.
     */
    public static void await(BooleanSupplier done) {
        long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(1);
        for (int i = 0; !done.getAsBoolean() && System.nanoTime() < deadline; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 400 ? 100 : 25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // a stray interrupt of the test's thread (seen once in a full run) ends no wait
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets the main looper run for the given time (posts and server answers due by then). */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // as in await
            }
        }
    }

    /**
     * Logs a seeded account in the way the app does it: through the login screen against the
     * server stand-in (which also connects the user's chat).
     */
    public static void login(String account, String password) {
        LoginActivity activity = loginScreen();
        ((EditText) activity.findViewById(R.id.username)).setText(account);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        openClickGuard();
        activity.findViewById(R.id.iv_select_privacy_login).performClick();
        run(1000); // the login button takes no tap within 800 ms of the last one (FastClickUtils)
        activity.findViewById(R.id.btn_login).performClick();
        try {
            await(() -> UserDataUtils.getInstance().isLogin() && activity.isFinishing());
        } catch (AssertionError e) {
            throw new AssertionError("no login; logged in " + UserDataUtils.getInstance().isLogin() + ", last toast "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /**
     * Opens the login screen and waits, as the user does, for its loading view to go: the form takes
     * taps, and the last saved account fills it, only once the site settings are there.
     */
    public static LoginActivity loginScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof BaseFragment
                && !((BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container)).mLoadingView.isShowLoadingView());
        return activity;
    }

    /**
     * The user agrees to the privacy policy on the first start (StartActivity's dialog): the app
     * then starts what waits for the consent, the chat among them.
     */
    public static void agreePrivacy() {
        SpUtils.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        MyApplication.isAgreePrivacy = true;
        ((MyApplication) RuntimeEnvironment.getApplication()).lateInit();
    }

    /**
     * Ends what a test left running in the objects that outlive one test's application (the chat
     * connection and its conversations, the site settings, the event bus, the click guards), so the
     * next test starts logged out of the chat, as a new run of the app.
     */
    public static void reset() {
        com.quadalio.qfim.core.ImCore.INSTANCE.logout();
        shadowOf(Looper.getMainLooper()).idle();
        openClickGuard();
        // The app's one event bus is static: the screens of this test (never destroyed) would stay
        // subscribed to it and answer the next test's events.
        de.greenrobot.event.EventBus bus = MyApplication.getBus();
        try {
            // The site settings are fetched once a run (BaseSettingUtils, static): an answer still on
            // its way when the test ends is dropped with the test's looper, and that fetch would hold
            // every later screen that waits for the settings (the login form among them).
            java.lang.reflect.Field settings = com.calbeza.forum.util.BaseSettingUtils.class.getDeclaredField("instance");
            settings.setAccessible(true);
            settings.set(null, null);
            // FileProvider keeps each authority's folders in a static cache: this test's folders (a
            // temporary folder of its own) would be taken for the next test's.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            java.lang.reflect.Field subscribers = de.greenrobot.event.EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(bus)).keySet())) {
                if (subscriber instanceof android.app.Activity || subscriber instanceof androidx.fragment.app.Fragment) {
                    bus.unregister(subscriber);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ButterKnife's click guard is static: a click shuts it and a post to the main looper opens it
     * again. A test that ends before that post runs leaves it shut (its looper is dropped), and every
     * ButterKnife click of the later tests is ignored. FastClickUtils keeps the time of the last click
     * on a clock that starts again with each test: a click of a later test at about that time would
     * be taken for a double click.
     */
    public static void openClickGuard() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field lastClick = com.miterix.utilslibrary.FastClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the current user out the way the settings screen does. */
    public static void logout() {
        com.calbeza.forum.util.AccountUtils.logout(false);
        com.quadalio.qfim.core.ImCore.INSTANCE.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the screens started so far (Robolectric keeps one list for all activities). */
    public static void clearStarted(android.app.Activity any) {
        while (shadowOf(any).getNextStartedActivity() != null) {
            // drained
        }
    }

    /** The next started screen of that class since the last look, or null (others are passed over). */
    public static android.content.Intent nextStarted(android.app.Activity any, Class<?> screen) {
        for (android.content.Intent next; (next = shadowOf(any).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Waits (as await does) until a screen of that class is started, and gives its intent. */
    public static android.content.Intent awaitStarted(android.app.Activity any, Class<?> screen) {
        android.content.Intent[] started = new android.content.Intent[1];
        await(() -> started[0] != null || (started[0] = nextStarted(any, screen)) != null);
        return started[0];
    }
}
