// Stand-in for Umeng verify, the carrier one-click sign-in (com.umeng.umsdk:umverify, not served; a sign-in service): fills in a layout of the app's on the sign-in page. The page is never shown here, so no layout is given.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {

    /** Called with the inflated layout. */
    public abstract void onViewCreated(View view);

    /** A view of the layout: there is none, as the sign-in page is not shown. */
    public View findViewById(int id) {
        return null;
    }
}
