/*
 * Adds plain ImageViews to a YcNineGridView, measures it at an exact width of 904 with unbounded
 * height, and lays it out. It then checks child positions for 1, 4, 9 and 10 images. The grid
 * picks its cell size, columns and height from the child count alone. The test reads the gap back
 * from the layout instead of assuming a value.
 */
package com.calbeza.forum.wedgit.YcNineImageLayout;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The nine-image grid lays out N images: one alone, four in two rows of two, others in rows of
 * three, at most nine.
 */
@RunWith(RobolectricTestRunner.class)
public class YcNineGridViewTest {
    /**
     * A fixed width lets the single-image size be worked out: 904 * 2 / 3 is 602 in integer
     * arithmetic.
     */
    private static final int WIDTH = 904;

    private YcNineGridView layout(int images) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YcNineGridView grid = new YcNineGridView(activity);
        for (int i = 0; i < images; i++) {
            grid.addView(new ImageView(activity));
        }
        // The unspecified height lets the grid size itself to the rows it needs.
        grid.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        return grid;
    }

    @Test
    public void laysOutTheImagesInTheirGrid() {
        YcNineGridView one = layout(1);
        View single = one.getChildAt(0);
        // A single image takes two thirds of the width and is square, and the grid is exactly as
        // tall as that image.
        assertEquals(WIDTH * 2 / 3, single.getWidth());
        assertEquals(single.getWidth(), single.getHeight());
        assertEquals(single.getHeight(), one.getMeasuredHeight());

        YcNineGridView four = layout(4);
        View first = four.getChildAt(0);
        View second = four.getChildAt(1);
        View third = four.getChildAt(2);
        assertEquals(first.getTop(), second.getTop());
        assertEquals(first.getLeft(), third.getLeft());
        // With four images, the third starts a new row under the first, so the grid is two by two
        // rather than three plus one.
        assertEquals(true, third.getTop() > first.getBottom() - 1);

        YcNineGridView nine = layout(9);
        int cell = nine.getChildAt(0).getWidth();
        assertEquals(nine.getChildAt(2).getTop(), nine.getChildAt(0).getTop());
        assertEquals(nine.getChildAt(3).getLeft(), nine.getChildAt(0).getLeft());
        // The ninth child lines up with the right edge of the third, so all three rows of three
        // have the same width.
        assertEquals(nine.getChildAt(8).getRight(), nine.getChildAt(2).getRight());
        int gap = nine.getChildAt(1).getLeft() - nine.getChildAt(0).getRight();
        // The height is three cells plus two gaps between rows, the same gap that separates the
        // columns.
        assertEquals(3 * cell + 2 * gap, nine.getMeasuredHeight());

        YcNineGridView ten = layout(10);
        // Beyond nine, the tenth child is GONE and the height stays the same as for nine images.
        assertEquals(View.GONE, ten.getChildAt(9).getVisibility());
        assertEquals(nine.getMeasuredHeight(), ten.getMeasuredHeight());
    }
}
