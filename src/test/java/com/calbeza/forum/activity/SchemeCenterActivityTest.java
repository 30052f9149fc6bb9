/*
 * Drives SchemeCenterActivity with ACTION_VIEW intents and follows the intents it starts. With no
 * main screen built, the link goes to StartActivity with its data kept, and the launch then routes
 * it on. With MainTabActivity set up first, the link is routed at once, and a need_login link goes
 * to login instead. open and launchWith are the two halves of that path, and nextStarted reads the
 * started intents in order.
 */
package com.calbeza.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.calbeza.forum.MainTabActivity;
import com.calbeza.forum.activity.Forum.SystemPostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Open an external deep link: a VIEW link of the app's scheme opens its screen through the
 * router, at once when the app runs, else through the start screen after the launch; host
 * "startapp" only starts the app, and a link asking for login sends a logged-out user to login.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeCenterActivityTest {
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

    private SchemeCenterActivity open(String link) {
        // setClass targets the scheme screen explicitly while keeping the VIEW action and the link
        // as data.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), SchemeCenterActivity.class);
        return Robolectric.buildActivity(SchemeCenterActivity.class, view).setup().get();
    }

    /** The start screen as the link opened it, run through the launch (consent given earlier). */
    private StartActivity launchWith(Intent started) {
        ScreenTests.agreePrivacy();
        StartActivity start = Robolectric.buildActivity(StartActivity.class, started).setup().get();
        // The launch is done once the start screen finishes; its next started intent then carries
        // the routed link.
        ScreenTests.await(() -> start.isFinishing());
        return start;
    }

    @Test
    public void linkOpensItsScreenThroughTheLaunchWhenTheAppIsNotRunning() {
        SchemeCenterActivity scheme = open("forum://thread?tid=1");
        // With no running main screen, the scheme screen hands the link off and finishes at once.
        assertTrue(scheme.isFinishing());
        Intent started = ScreenTests.nextStarted(scheme, StartActivity.class);
        assertNotNull(started);
        // The link string passes the hand-off unchanged, so the start screen can route it.
        assertEquals("forum://thread?tid=1", started.getDataString());

        StartActivity start = launchWith(started);
        Intent post = ScreenTests.nextStarted(start, SystemPostActivity.class);
        assertNotNull(post);
        // The link is routed to the post screen with tid=1 kept as a query parameter.
        assertEquals("1", post.getData().getQueryParameter("tid"));
    }

    @Test
    public void startappLinkOnlyStartsTheApp() {
        // For startapp, the test only checks that the start screen goes on to the main tab screen.
        StartActivity start = launchWith(ScreenTests.nextStarted(open("forum://startapp"), StartActivity.class));
        assertNotNull(ScreenTests.nextStarted(start, MainTabActivity.class));
    }

    @Test
    public void linkOpensAtOnceInTheRunningAppAndAsksForLoginWhenItNeedsIt() {
        // MainTabActivity is set up first so that the app counts as running when the link arrives.
        Robolectric.buildActivity(MainTabActivity.class).setup();
        SchemeCenterActivity scheme = open("forum://thread?tid=1");
        assertNotNull(ScreenTests.nextStarted(scheme, SystemPostActivity.class));

        // No test here logs in, so need_login=true must start LoginActivity.
        scheme = open("forum://setting?need_login=true");
        assertNotNull(ScreenTests.nextStarted(scheme, LoginActivity.class));
    }
}
