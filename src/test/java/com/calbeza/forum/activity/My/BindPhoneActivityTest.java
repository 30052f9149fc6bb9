package com.calbeza.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.login.BindExceptionActivity;
import com.miterix.dbhelper.utils.UserDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Bind or change my phone number: the code the server texts to the new number changes my
 * number; a wrong code changes nothing; a number another account holds goes to the
 * bind-exception page, which tells when its holder last logged in and whose relieve asks in a
 * dialog a finger can answer; confirmed, the number moves to me. A picture code that fails to
 * load on the verify page stays failed until its retry loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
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

    private static BindPhoneActivity open() {
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ScreenTests.run(1000);
        return page;
    }

    private void bind(BindPhoneActivity page, String phone, String code) {
        ((EditText) page.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.edit_sms_code)).setText(code);
        page.findViewById(R.id.btn_bind).performClick();
    }

    @Test
    public void theTextedCodeChangesMyNumber() {
        ScreenTests.login("13800000002", "123456");
        BindPhoneActivity page = open();
        ((EditText) page.findViewById(R.id.edit_phone)).setText("13900000009");
        page.findViewById(R.id.btn_send_sms).performClick();
        ScreenTests.await(() -> server.lastSmsCode("13900000009") != null);

        bind(page, "13900000009", "000000".equals(server.lastSmsCode("13900000009")) ? "111111" : "000000");
        ScreenTests.run(1500);
        assertFalse(page.isFinishing());
        assertEquals("13800000002", UserDataUtils.getInstance().getUserDataEntity().getPhone());

        bind(page, "13900000009", server.lastSmsCode("13900000009"));
        ScreenTests.await(page::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", UserDataUtils.getInstance().getUserDataEntity().getPhone());
    }

    @Test
    public void aNumberOfAnotherAccountGoesToTheBindException() {
        ScreenTests.login("13800000002", "123456");
        BindPhoneActivity page = open();
        ((EditText) page.findViewById(R.id.edit_phone)).setText("13800000003");
        page.findViewById(R.id.btn_send_sms).performClick();
        ScreenTests.await(() -> server.lastSmsCode("13800000003") != null);
        ScreenTests.clearStarted(page);
        bind(page, "13800000003", server.lastSmsCode("13800000003"));
        ScreenTests.await(page::isFinishing);
        android.content.Intent conflict = ScreenTests.nextStarted(page, BindExceptionActivity.class);
        assertNotNull(conflict);
        // the holder's page tells when she last logged in (小红's is seeded)
        BindExceptionActivity holder = Robolectric.buildActivity(BindExceptionActivity.class, conflict).setup().get();
        assertEquals("上次登录 2025-12-10 ", ((android.widget.TextView) holder.findViewById(R.id.logintime_bindexception)).getText().toString());

        // relieving asks first, in a dialog whose two buttons are wide enough for their words
        holder.findViewById(R.id.relieve_bindexception).performClick();
        ScreenTests.run(500);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        for (int id : new int[]{R.id.ok, R.id.cancel}) {
            android.widget.TextView button = confirm.findViewById(id);
            // a CJK character is about as wide as the text size
            assertTrue(button.getWidth() >= button.getText().length() * button.getTextSize());
        }
        // confirmed, the number is freed from 小红 and bound to me
        confirm.findViewById(R.id.ok).performClick();
        ScreenTests.await(() -> holder.findViewById(R.id.bindBt_bindexception).isEnabled());
        holder.findViewById(R.id.bindBt_bindexception).performClick();
        ScreenTests.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000003", UserDataUtils.getInstance().getUserDataEntity().getPhone());
    }

    @Test
    public void aPictureCodeThatFailsToLoadCanBeRetried() {
        // an account without a number of its own verifies by a texted code, after the picture check
        ScreenTests.login("本地服务号", "service-account");
        VerifyBindPhoneActivity page = Robolectric.buildActivity(VerifyBindPhoneActivity.class).setup().get();
        ScreenTests.await(() -> page.mLoadingView.getVisibility() == View.GONE);

        // a new picture code (as after a refused send) asked for while the server can't be reached
        server.close();
        page.getAllowImageCheck_v5("");
        ScreenTests.run(1000);
        assertTrue(page.mLoadingView.isShowFail());

        server = StubServer.start();
        page.findViewById(R.id.ll_loadingview_failed).performClick();
        ScreenTests.await(() -> page.mLoadingView.getVisibility() == View.GONE);
    }
}
