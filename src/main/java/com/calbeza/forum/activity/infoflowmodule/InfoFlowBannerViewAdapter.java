/*
 * Works as a one-row module in a vlayout flow: getItemCount is always 1, and a LinearLayoutHelper
 * places the row. On every bind, onQfBindViewHolder picks the ad out of the module items again and
 * fills the row. The row is hidden when no item holds an ad. getBindData gives the flow the same
 * list the constructor received.
 */
package com.calbeza.forum.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.module.BaseQfDelegateAdapter;
import com.calbeza.forum.base.module.QfModuleAdapter;
import com.calbeza.forum.entity.QfAdEntity;
import com.calbeza.forum.entity.infoflowmodule.base.ModuleItemEntity;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import java.util.List;

/**
 * The banner over a Pai page: the first ad of the given modules, its picture in the ratio given
 * as "w_h" (e.g. "5_3") and its name; a tap opens the ad's link.
 */
public class InfoFlowBannerViewAdapter extends QfModuleAdapter<List<ModuleItemEntity>, BaseView> {

    private final Context mContext;
    private final List<ModuleItemEntity> mItems;
    /**
     * Expected to be two integers joined by an underscore, width first and height second. Any
     * other form leaves the picture's layout height as inflated.
     */
    private final String ratio;

    public InfoFlowBannerViewAdapter(Context context, List<ModuleItemEntity> items, String ratio) {
        this.mContext = context;
        this.mItems = items;
        this.ratio = ratio;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return StaticUtil.InfoFlowModuleType.INFO_FLOW_BANNER;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_headline_banner, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        QfAdEntity ad = null;
        // Scans the items in order and stops at the first one whose data converts to an ad; items
        // that do not convert are skipped.
        for (ModuleItemEntity item : mItems) {
            ad = BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), QfAdEntity.class);
            if (ad != null) {
                break;
            }
        }
        // ad is reassigned inside the loop, so the click listener needs a final copy it can
        // capture.
        final QfAdEntity shown = ad;
        ImageView image = holder.getView(R.id.icon_item_headline_banner);
        if (shown == null) {
            // An empty list, or one with no ad, gives a hidden row. A later bind makes it visible
            // again because the holder may be reused.
            holder.getConvertView().setVisibility(View.GONE);
            return;
        }
        holder.getConvertView().setVisibility(View.VISIBLE);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        String[] parts = ratio == null ? new String[0] : ratio.split("_");
        if (parts.length == 2) {
            try {
                // Multiplies before dividing to keep integer precision. For example, on a screen
                // 1080 pixels wide, "5_3" gives 1080 * 3 / 5 = 648 pixels.
                image.getLayoutParams().height = width * Integer.parseInt(parts[1]) / Integer.parseInt(parts[0]);
            } catch (NumberFormatException ignored) {
            }
        }
        // An ad with no attachments passes a null url to the image loader.
        String url = shown.getAttach() != null && !shown.getAttach().isEmpty() ? shown.getAttach().get(0).getUrl() : null;
        QfImage.INSTANCE.loadImage(image, url, ImageOptions.Companion.centerCrop().build());
        holder.setText(R.id.title_item_headline_banner, shown.getName() == null ? "" : shown.getName());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the link is blank, the tap does nothing.
                if (!TextUtils.isEmpty(shown.getDirect())) {
                    Utils.jumpIntent(mContext, shown.getDirect(), false);
                }
            }
        });
    }

    @Override
    public List<ModuleItemEntity> getBindData() {
        return mItems;
    }
}
