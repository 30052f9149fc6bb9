package com.calbeza.forum.activity.My.gift;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.PersonHomeActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.dialog.gift.GiftDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * See gifts received and sent: a gift given on a person's page (the gift sheet, then the
 * confirmation) shows in the giver's sent gifts and in the receiver's count of received gifts,
 * both opened by the my-centre link forum://gift. A gift sheet that the system recreates with the
 * page still gives the gift.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGiftActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    private static TextView find(View view, String text) {
        // The search is depth-first, checking a parent before its children and children in order,
        // so the first match in layout order is returned. Views that are not shown are skipped
        // even when their text matches.
        if (view instanceof TextView && view.isShown() && String.valueOf(((TextView) view).getText()).contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View view) {
        View v = view;
        // A label found by its text may have no listener of its own, so the walk climbs to the
        // first ancestor that has one. If none has, it stops at the top of the view tree and
        // clicks that view.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static <T extends Activity> T open(Class<T> screen, String link) {
        // Utils.getIntent turns the link into the Intent the app builds for it, and setup() runs
        // the activity through create, start and resume.
        return Robolectric.buildActivity(screen, Utils.getIntent(RuntimeEnvironment.getApplication(), link, null)).setup().get();
    }

    /** The shown gift sheet's view, or null. */
    private static View giftSheet(FragmentActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // A GiftDialog whose getDialog() is null has no dialog to show, so it is passed over.
            // The first one that has a dialog is returned.
            if (f instanceof GiftDialog && ((GiftDialog) f).getDialog() != null) {
                return ((GiftDialog) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    @Test
    public void aGiftGivenShowsAsSentAndReceived() {
        ScreenTests.login("13800000002", "123456");
        PersonHomeActivity person = open(PersonHomeActivity.class, "forum://user?uid=3");
        View page = person.getWindow().getDecorView();
        ScreenTests.await(() -> find(page, "热爱美食") != null);
        person.findViewById(R.id.ll_like).performClick();
        ScreenTests.await(() -> giftSheet(person) != null && find(giftSheet(person), "鲜花") != null);
        tap(find(giftSheet(person), "鲜花"));
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The confirmation's text contains the gift's name, which ties this dialog to 鲜花.
        assertNotNull(find(confirm, "赠送鲜花"));
        // findExact is needed here because find(confirm, "赠送") could stop at the text "赠送鲜花",
        // which also contains the word.
        tap(findExact(confirm, "赠送"));
        ScreenTests.await(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity mine = open(MyGiftActivity.class, "forum://gift");
        // The giver's own screen shows a received count of 0 next to the sent 鲜花, so the gift
        // counts only on the sending side.
        ScreenTests.await(() -> find(mine.getWindow().getDecorView(), "共收到0个礼物") != null && find(mine.getWindow().getDecorView(), "鲜花") != null);
        ScreenTests.logout();

        // After logout the receiving account logs in, and the same link now shows a received count
        // of 1.
        ScreenTests.login("13800000003", "123456");
        Activity hers = open(MyGiftActivity.class, "forum://gift");
        ScreenTests.await(() -> find(hers.getWindow().getDecorView(), "共收到1个礼物") != null);
    }

    @Test
    public void aGiftSheetRecreatedWithThePageStillGivesTheGift() {
        ScreenTests.login("13800000002", "123456");
        // The controller is kept so the same activity can be recreated later.
        ActivityController<PersonHomeActivity> screen = Robolectric.buildActivity(PersonHomeActivity.class,
                Utils.getIntent(RuntimeEnvironment.getApplication(), "forum://user?uid=3", null)).setup();
        PersonHomeActivity person = screen.get();
        ScreenTests.await(() -> find(person.getWindow().getDecorView(), "热爱美食") != null);
        person.findViewById(R.id.ll_like).performClick();
        ScreenTests.await(() -> giftSheet(person) != null);

        // recreate() replaces the activity with a new instance built from its saved state. The
        // restored GiftDialog lives in the new instance, so giftSheet must search again rather
        // than person.
        PersonHomeActivity again = screen.recreate().get();
        ScreenTests.await(() -> giftSheet(again) != null && find(giftSheet(again), "鲜花") != null);
        tap(find(giftSheet(again), "鲜花"));
        tap(findExact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "赠送"));
        ScreenTests.await(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static TextView findExact(View view, String text) {
        // contentEquals compares the whole text, so "赠送鲜花" does not match "赠送".
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findExact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
