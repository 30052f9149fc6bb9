/*
 * Loads an avatar image and rebuilds a stack of small badge images over it each time loadSelf
 * runs. Badge views are created in code inside the fl_layer_icons frame. Each is anchored
 * bottom-end and pushed left by a growing right margin, so later badges sit further left.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calbeza.forum.R;
import com.calbeza.forum.util.QfImageHelper;
import com.quadalio.qfimage.QfImage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A user's avatar with the user's badge icons layered over its lower right corner (layout
 * layout_layer_icon_avatar), each badge a little to the left of the one before.
 */
public class LayerIconsAvatar extends FrameLayout {
    private final ImageView mAvatar;
    private final FrameLayout mLayerIcons;

    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added, so the layout's root becomes the single
        // child of this frame.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_layer_icon_avatar, this, false);
        addView(root);
        mAvatar = root.findViewById(R.id.sd_avatar);
        mLayerIcons = root.findViewById(R.id.fl_layer_icons);
    }

    /**
     * As loadSelf(avatarUrl, badges), with a tap on the avatar running onClick.
     */
    public void loadSelf(String avatarUrl, List<String> badges, final Function0<Unit> onClick) {
        loadSelf(avatarUrl, badges);
        // The click listener goes on this whole view, not only the avatar; a null onClick clears
        // any earlier listener.
        setOnClickListener(onClick == null ? null : v -> onClick.invoke());
    }

    public void loadSelf(String avatarUrl, List<String> badges) {
        QfImageHelper.INSTANCE.loadAvatar(mAvatar, avatarUrl);
        // Old badges are removed first so repeated calls replace them rather than stack them. A
        // null list leaves only the avatar, and an empty list adds nothing.
        mLayerIcons.removeAllViews();
        if (badges == null) {
            return;
        }
        // Each badge is 14 dp square, truncated to whole pixels.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < badges.size(); i++) {
            ImageView badge = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
            // Each badge overlaps the one before it by a third. At density 3 the size is 42 px and
            // the margins are 0, 28 and 56 px, computed in integer arithmetic.
            params.rightMargin = i * size * 2 / 3;
            mLayerIcons.addView(badge, params);
            QfImage.INSTANCE.loadImage(badge, badges.get(i));
        }
    }
}
