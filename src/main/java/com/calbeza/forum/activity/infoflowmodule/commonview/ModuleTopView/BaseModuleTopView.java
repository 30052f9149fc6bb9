/*
 * Abstract header bar for feed modules: the constructor inflates the layout id that the subclass
 * returns from getLayout into rootView and looks up optional title, right-text and arrow views.
 * setConfig and setData apply the same rules to these views, one reading a ModuleTopConfig and the
 * other a ModuleItemBaseData. A title flag of 0 hides the whole header, a right-side flag of 0
 * hides the text and arrow, and a non-empty jump target makes the whole header tappable. Either
 * method can be called again to rebind a recycled header.
 */
package com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemBaseData;
import com.calbeza.forum.util.Utils;

public abstract class BaseModuleTopView extends FrameLayout {
    private Context mContext;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView imvArrow;
    /**
     * Public so subclasses can look up their own extra views in it once the base constructor has
     * returned.
     */
    public View rootView;

    public BaseModuleTopView(Context context) {
        this(context, null);
    }

    public BaseModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs inside the base constructor, so getLayout is a virtual call made before any subclass
     * field initializers or constructor bodies have run; an override must return a value that does
     * not depend on subclass state.
     */
    private void init() {
        mContext = getContext();
        int layout = getLayout();
        // With a null parent, the layout_* attributes on the XML root are not applied; addView
        // then gives rootView this FrameLayout's default layout params.
        rootView = LayoutInflater.from(mContext).inflate(layout, null, false);
        addView(rootView);
        // Any of the three lookups is null when the layout lacks that id; setConfig and setData
        // then skip the part that needs the view.
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvRight = rootView.findViewById(R.id.tv_right);
        imvArrow = rootView.findViewById(R.id.imv_arrow);
    }

    abstract public int getLayout();

    /**
     * config is read without a null check whenever tvTitle, or both tvRight and imvArrow, were
     * found.
     */
    public void setConfig(ModuleTopConfig config) {
        if (null != tvTitle) {
            // 0 hides the entire header, right part included, not just the title; any other value,
            // for example 1, shows it with the config's title.
            if (0 == config.getShow_title()) {
                tvTitle.setVisibility(GONE);
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                tvTitle.setVisibility(VISIBLE);
                tvTitle.setText(config.getTitle());
            }
        }

        // The right part is handled only when both the text and the arrow exist; if either is
        // missing, visibility and click state stay as they were.
        if (null != tvRight && null != imvArrow) {
            // The click listener is cleared first, so a call that hides the right part or gives
            // an empty target leaves no jump active on the whole header.
            rootView.setOnClickListener(null);
            if (0 == config.getDesc_status()) {
                tvRight.setVisibility(GONE);
                imvArrow.setVisibility(GONE);
            } else {
                tvRight.setVisibility(VISIBLE);
                tvRight.setText(config.getDesc_content());
                final String rightDirect = config.getDesc_direct();
                // A null or empty target still shows the right text but hides the arrow and leaves
                // the header without a click listener.
                if (TextUtils.isEmpty(rightDirect)) {
                    imvArrow.setVisibility(GONE);
                } else {
                    imvArrow.setVisibility(VISIBLE);
                    // The listener sits on the whole rootView, so a tap anywhere on the header
                    // jumps, not just a tap on the arrow.
                    rootView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, rightDirect, false);
                        }
                    });
                }

            }
        }
    }

    /**
     * Same rules as setConfig, reading the public fields of ModuleItemBaseData, except that the
     * jump target comes through its getter.
     */
    public void setData(ModuleItemBaseData data) {
        if (null != tvTitle) {
            if (0 == data.show_title) {
                tvTitle.setVisibility(GONE);
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                tvTitle.setVisibility(VISIBLE);
                tvTitle.setText(data.title);
            }
        }

        if (null != tvRight && null != imvArrow) {
            // Cleared for the same reason as in setConfig, so a recycled header does not keep an
            // earlier target.
            rootView.setOnClickListener(null);
            if (0 == data.desc_status) {
                tvRight.setVisibility(GONE);
                imvArrow.setVisibility(GONE);
            } else {
                tvRight.setVisibility(VISIBLE);
                tvRight.setText(data.desc_content);
                final String rightDirect = data.getDesc_direct();
                if (TextUtils.isEmpty(rightDirect)) {
                    imvArrow.setVisibility(GONE);
                } else {
                    imvArrow.setVisibility(VISIBLE);
                    rootView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.jumpIntent(mContext, rightDirect, false);
                        }
                    });
                }

            }
        }
    }
}
