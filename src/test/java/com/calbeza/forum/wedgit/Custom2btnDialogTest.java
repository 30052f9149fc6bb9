/*
 * Shows Custom2btnDialog three times on one activity: once tapping OK, once tapping Cancel, and
 * once in its one-button form. Both two-button dialogs share one listener that appends to a list,
 * so the order of the entries shows which callback each button calls. After each tap, isShowing
 * shows that the tap also closed that dialog. showInfo takes the content, the OK text and the
 * cancel text, in that order, and the listener is always set before it.
 */
package com.calbeza.forum.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The confirm dialog shows its texts and reports the button tapped, closing itself.
 */
@RunWith(RobolectricTestRunner.class)
public class Custom2btnDialogTest {

    @Test
    public void reportsTheTappedButtonAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> taps = new ArrayList<>();
        Custom2btnDialog.OperationLisenter listener = new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                taps.add("confirm");
            }

            @Override
            public void onCancel() {
                taps.add("cancel");
            }
        };

        // Each case uses a new dialog rather than reopening the first one, which the OK tap has
        // already closed.
        Custom2btnDialog dialog = new Custom2btnDialog(activity);
        dialog.setOpereationListener(listener);
        dialog.showInfo("确认删除？", "删除", "取消");
        assertTrue(dialog.isShowing());
        assertEquals("确认删除？", dialog.getContentTextView().getText().toString());
        assertEquals("删除", dialog.getOkButton().getText().toString());
        // In the two-button form the cancel button is VISIBLE; compare the one-button case at the
        // end.
        assertEquals(View.VISIBLE, dialog.getCancelButton().getVisibility());
        dialog.getOkButton().performClick();
        assertFalse(dialog.isShowing());

        Custom2btnDialog second = new Custom2btnDialog(activity);
        second.setOpereationListener(listener);
        second.showInfo("确认退出？", "退出", "取消");
        second.getCancelButton().performClick();
        assertFalse(second.isShowing());
        // Exactly two entries, one per tapped button, so closing a dialog adds no callback of its
        // own.
        assertEquals(2, taps.size());
        assertEquals("confirm", taps.get(0));
        assertEquals("cancel", taps.get(1));

        Custom2btnDialog oneButton = new Custom2btnDialog(activity);
        // showOneBtn takes the content and the single button's text; the cancel button is then
        // GONE, taking no space, rather than just left empty.
        oneButton.showOneBtn("已提交审核", "知道了");
        assertEquals(View.GONE, oneButton.getCancelButton().getVisibility());
    }
}
