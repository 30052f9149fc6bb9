/*
 * Shows a list of pushed mixed items, each row with a title and a cover image, and opens the
 * item's direct target when a row is tapped. setData swaps in the list to show and refreshes
 * everything. ItemDivider is a separate decoration that draws thin gray lines between the rows and
 * reserves room for them.
 */
package com.calbeza.forum.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.calbeza.forum.util.Utils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送混合列表适配器
 */
public class MixedItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The list starts empty, so getItemCount is 0 until setData is called.
     */
    private List<ServicePushMixedEntity> entityList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;

    public MixedItemAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new BaseViewHolder(inflater.inflate(R.layout.item_push_mixed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // entity is final so the click listener captures this row's item itself, not a position to
        // look up later.
        final ServicePushMixedEntity entity = entityList.get(position);
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView ivCover = holder.getView(R.id.riv_cover);
        tvTitle.setText(entity.getTitle());
        // The icon is concatenated onto an empty string so that a String is always passed to
        // loadImage. The same drawable serves as placeholder and error image.
        QfImage.INSTANCE.loadImage(ivCover, "" + entity.getIcon(), ImageOptions.Companion.errorImage(R.drawable.default_failure_image).placeholder(R.drawable.default_failure_image).build());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, entity.getDirect(), false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    /**
     * This keeps the caller's list reference rather than copying it, then redraws every row.
     */
    public void setData(List<ServicePushMixedEntity> datas) {
        this.entityList = datas;
        notifyDataSetChanged();
    }

    public static class ItemDivider extends RecyclerView.ItemDecoration {

        private int itemHeight, paddingLeft, paddingRight;
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ItemDivider(Context context) {
            // The divider thickness is a raw 1 pixel. The left and right insets are converted from
            // 20dp and 95dp.
            paint.setColor(Color.parseColor("#E5E5E5"));
            itemHeight = 1;
            paddingLeft = DeviceUtils.dp2px(context, 20);
            paddingRight = DeviceUtils.dp2px(context, 95);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // A line is drawn under every visible child except the last. With 4 children, 3 lines
            // are drawn, each sitting in the gap getItemOffsets reserves under that child.
            if (parent.getChildCount() > 1) {
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    int top = parent.getChildAt(i).getBottom();
                    int bottom = top + itemHeight;
                    c.drawRect(paddingLeft, top, parent.getWidth() - paddingRight, bottom, paint);
                }
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item, including the last, gets itemHeight pixels of space below it, so the
            // last item has a 1px gap with no line drawn in it.
            outRect.bottom = itemHeight;
        }
    }
}
