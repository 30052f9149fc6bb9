// Stand-in for the filter tab bar of the samluys filtertab library (not served): a row of filter tabs; the app only
// sets its main colour, which its selected tab's text takes.
package com.samluys.filtertab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FilterTabView extends LinearLayout {

    private int colorMain = 0xFF057DFF;

    public FilterTabView(Context context) {
        super(context);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorMain(int colorMain) {
        this.colorMain = colorMain;
        invalidate();
    }

    public int getColorMain() {
        return colorMain;
    }
}
