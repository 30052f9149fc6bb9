/*
 * Drives the shipping-address screens against a StubServer that is started fresh for each test.
 * The list's add button starts the form for a result, and the form's area row starts the region
 * picker. Because Robolectric launches nothing itself, each test builds the next screen from the
 * intent that was started. Each screen's result is then handed back with receiveResult. View
 * lookups use WalletTest's exact-text search, and asynchronous loads are waited out with
 * ScreenTests.await.
 */
package com.calbeza.forum.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Manage shipping addresses: with none, the address page offers to add one; the new address
 * takes a name, phone, a region picked level by level from the server's areas, and the street; it
 * then shows in the list as the default.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest {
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

    /**
     * Fails with the text as its message when nothing visible shows it. Otherwise it climbs
     * parents until a view has a click listener, since a row's label is usually a plain TextView
     * inside the clickable row. If no ancestor listens, the topmost View is clicked.
     */
    private static void tap(View root, String text) {
        View row = WalletTest.shown(root, text);
        assertNotNull(text, row);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void aNewAddressWithARegionShowsInTheList() {
        ScreenTests.login("13800000002", "123456");
        MyShippingAddressActivity list = Robolectric.buildActivity(MyShippingAddressActivity.class).setup().get();
        ScreenTests.await(() -> list.findViewById(R.id.btn_add) != null);
        list.findViewById(R.id.btn_add).performClick();
        // The same intent is passed back to receiveResult later, so the result is matched to this
        // request.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        AddShippingAddressActivity form = Robolectric.buildActivity(AddShippingAddressActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("小明");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) form.findViewById(R.id.et_detail)).setText("文三路1号");

        form.findViewById(R.id.ll_area).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // Province, city and district are picked on this one screen, each level loaded from the
        // server, so every tap first waits for the next level's name to appear.
        AddressProvinceActivity region = Robolectric.buildActivity(AddressProvinceActivity.class, pick).setup().get();
        View root = region.getWindow().getDecorView();
        ScreenTests.await(() -> WalletTest.shown(root, "浙江省") != null);
        tap(root, "浙江省");
        ScreenTests.await(() -> WalletTest.shown(root, "杭州市") != null);
        tap(root, "杭州市");
        ScreenTests.await(() -> WalletTest.shown(root, "西湖区") != null);
        tap(root, "西湖区");
        shadowOf(form).receiveResult(pick, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        // The form joins the three picked levels with single spaces.
        assertEquals("浙江省 杭州市 西湖区", WalletTest.text(form, R.id.tv_area));

        form.findViewById(R.id.btn_save).performClick();
        ScreenTests.await(form::isFinishing);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        View page = list.getWindow().getDecorView();
        // In the list, the area and street are joined without spaces and prefixed with the default
        // marker, because the only address becomes the default.
        ScreenTests.await(() -> WalletTest.shown(page, "[默认地址]浙江省杭州市西湖区文三路1号") != null);
        assertNotNull(WalletTest.shown(page, "13800000002"));
    }

    @Test
    public void anAddressWithoutAStreetIsRefused() {
        ScreenTests.login("13800000002", "123456");
        AddShippingAddressActivity form = Robolectric.buildActivity(AddShippingAddressActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("小明");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        form.findViewById(R.id.btn_save).performClick();
        // Runs the looper for 1500 ms so any request can finish; with no street the form must
        // still be open.
        ScreenTests.run(1500);
        assertFalse(form.isFinishing());
    }
}
