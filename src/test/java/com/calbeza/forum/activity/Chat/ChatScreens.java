/*
 * Helpers shared by the chat screen tests. They walk a view tree for shown text, tap by text, wait
 * for screens, toasts and dialogs, and run a second chat client. The waiting helpers poll through
 * ScreenTests.await. If that wait fails with an AssertionError, they throw a new one that lists
 * what was there instead, so a failing test names the texts, screens, toast or dialog it saw. Only
 * VISIBLE views count, and a parent that is not visible hides its whole subtree.
 */
package com.calbeza.forum.activity.Chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calbeza.forum.activity.ScreenTests;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** What the chat screens' tests share: the texts a screen shows, taps on them, a second chat client. */
public final class ChatScreens {
    private ChatScreens() {
    }

    /** The texts of the shown text views under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A null or non-VISIBLE view adds nothing, and neither does anything below it. A TextView
        // is a leaf here, so its children are never walked. The result is in depth-first child
        // order.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The shown text view reading exactly that text, or null. */
    public static TextView textView(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares with the CharSequence itself, so styled text matches by its
        // characters alone. The first match in depth-first child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the view (looked up again each time) shows the text; names what it shows if not. */
    public static void awaitText(java.util.function.Supplier<View> root, String text) {
        try {
            // The root comes from a Supplier so that each poll looks the view up again, for
            // instance after a screen replaces it.
            ScreenTests.await(() -> textView(root.get(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" among " + texts(root.get()));
        }
    }

    /** Waits for the next screen of that class started from the activity; names what came instead if none. */
    public static android.content.Intent started(android.app.Activity from, Class<?> screen) {
        // One-element arrays and a list hold what the lambda writes, since a lambda may only
        // capture effectively final locals.
        android.content.Intent[] next = {null};
        List<String> others = new ArrayList<>();
        try {
            ScreenTests.await(() -> {
                if (next[0] != null) {
                    return true;
                }
                // Drains all started intents on every poll. A matching one is kept and ends the
                // wait. Every other one is consumed and recorded by its component for the failure
                // message, with an implicit intent recorded as "null".
                for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                    if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                        next[0] = i;
                        return true;
                    }
                    others.add(String.valueOf(i.getComponent()));
                }
                return false;
            });
        } catch (AssertionError e) {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            throw new AssertionError("no " + screen.getSimpleName() + " started, but " + others + "; last toast: "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "; last dialog: "
                    + (dialog == null ? null : texts(dialog.getWindow().getDecorView())));
        }
        return next[0];
    }

    /** Waits for that toast; names the last toast if it doesn't come. */
    public static void awaitToast(String text) {
        try {
            ScreenTests.await(() -> text.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Lays the view out on a phone-sized area: the placeholder layouts stack every view in one
     * column, so lists below the fold get no height of their own.
     */
    public static <V extends View> V laidOut(V view) {
        // Measures at exactly 1080 by 1920 pixels and lays out from the origin, so a RecyclerView
        // creates and binds the rows that fit, which textView and tap can then find.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Waits until a shown dialog holds the text; names the last toast if none does. */
    public static android.app.Dialog awaitDialog(String text) {
        try {
            ScreenTests.await(() -> {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                // Only the latest dialog is checked, and only while it is showing; an earlier
                // dialog that holds the text does not count.
                return d != null && d.isShowing() && textView(d.getWindow().getDecorView(), text) != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no dialog with \"" + text + "\"; last toast: "
                    + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Taps the text, or the nearest view around it that listens to taps. */
    public static void tap(View root, String text) {
        View view = textView(root, text);
        // Climbs from the text view through its parents until one has a click listener, for
        // example a list row whose label has none. If no parent has one, the topmost View reached
        // is clicked anyway.
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        view.performClick();
    }

    /** The first fragment of that class, searched through the nested fragments too. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Searches the child fragments of added fragments only. The first match found
            // depth-first wins over a later top-level one.
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Logs a seeded user into the chat server from a second client and sends it the frames once
     * logged in; returns when the server took them all.
     */
    public static WebSocket peer(String uid, String token, String... frames) {
        return peer(uid, token, new java.util.concurrent.CopyOnWriteArrayList<>(), frames);
    }

    /** As above, keeping in received every message the server pushes to that user and every refusal (an ack with a code). */
    public static WebSocket peer(String uid, String token, List<com.alibaba.fastjson.JSONObject> received, String... frames) {
        // Counts the server's answers. It is a one-element array so the listener can update it.
        int[] acks = {0};
        WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:18765/im").build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket socket, Response response) {
                        socket.send("{\"type\":\"login\",\"uid\":\"" + uid + "\",\"token\":\"" + token + "\",\"site_id\":1}");
                    }

                    @Override
                    public void onMessage(WebSocket socket, String text) {
                        // The frames go out only after login_result arrives, so they are sent as a
                        // logged-in user. When there are no frames, the login itself counts as the
                        // one ack the caller waits for.
                        if (text.contains("\"login_result\"")) {
                            for (String frame : frames) {
                                socket.send(frame);
                            }
                            acks[0] += frames.length == 0 ? 1 : 0;
                        } else if (text.contains("\"ack\"")) {
                            com.alibaba.fastjson.JSONObject ack = com.alibaba.fastjson.JSON.parseObject(text);
                            if (ack.getIntValue("code") != 0) {
                                received.add(ack);
                            }
                            acks[0]++;
                        } else if (text.contains("\"message\"")) {
                            received.add(com.alibaba.fastjson.JSON.parseObject(text).getJSONObject("message"));
                        }
                    }
                });
        // Returns once the acks reach the number of frames, or 1 when none were sent; two frames
        // need two acks.
        ScreenTests.await(() -> acks[0] >= Math.max(1, frames.length));
        return socket;
    }

    /** A text message frame from a second client (user 3 to 2 is "3", "2", 1). */
    public static String text(String to, int chatType, String content, String ext) {
        // Builds the frame by joining strings, so content and ext go in without escaping. ext must
        // therefore be JSON text and content must not contain quotes. System.nanoTime gives each
        // seq and id a fresh value.
        return "{\"type\":\"message\",\"seq\":\"s" + System.nanoTime() + "\",\"message\":{\"id\":\"m-" + System.nanoTime()
                + "\",\"chat_type\":" + chatType + ",\"to\":\"" + to + "\",\"type\":1,\"content\":\"" + content + "\",\"ext\":" + ext + "}}";
    }
}
