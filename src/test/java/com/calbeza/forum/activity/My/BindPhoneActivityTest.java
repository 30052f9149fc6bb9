package com.calbeza.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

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
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Job "bind or change my phone number": the code the server texts to the new number changes my
 * number; a wrong code changes nothing; a number another account holds goes to the
 * bind-exception page.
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
        assertNotNull(ScreenTests.nextStarted(page, BindExceptionActivity.class));
    }
}
