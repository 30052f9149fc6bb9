/*
 * Renders the detail entries of a RenZhengItemEntity, one row per ListBean, choosing a text, image
 * or location layout from the bean's type 1, 2 or 3. Every row shows the entry name with a colon.
 * Text rows add their values as tags in a FlowTagLayout, image rows nest a RenZhengImageAdapter in
 * a two-column grid, and location rows show the address and open BaiduMapActivity when tapped. The
 * list given to the constructor is kept by reference, with null replaced by an empty list.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.BaiduMapActivity;
import com.calbeza.forum.entity.MapAddressResultData;
import com.calbeza.forum.entity.my.RenZhengItemEntity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.wedgit.FlowTagLayout;
import com.calbeza.forum.wedgit.ScatterAlignTextView;

import java.util.ArrayList;
import java.util.List;

public class RenZhengDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These match the bean type values 1–3 that getItemViewType maps from.
     */
    private static final int TYPE_TEXT = 1;//文字
    private static final int TYPE_IMAGE = 2;//图片
    private static final int TYPE_LOCAL = 3;//地址

    private Context mContext;
    private List<RenZhengItemEntity.ListBean> mListBean;

    public RenZhengDetailAdapter(Context context, List<RenZhengItemEntity.ListBean> list) {
        this.mContext = context;
        this.mListBean = list;
        // A null list becomes empty, so getItemCount returns 0 and get is never called.
        if (mListBean == null) {
            this.mListBean = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TEXT) {
            return new TextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_text, parent, false));
        } else if (viewType == TYPE_IMAGE) {
            return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_image, parent, false));
        } else if (viewType == TYPE_LOCAL) {
            return new LocalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_local, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Bean types 1, 2 and 3 map to the three layouts; any other value falls back to the base
        // adapter's default type.
        RenZhengItemEntity.ListBean bean = mListBean.get(position);
        int type = bean.getType();
        if (type == 1) {
            return TYPE_TEXT;
        } else if (type == 2) {
            return TYPE_IMAGE;
        } else if (type == 3) {
            return TYPE_LOCAL;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RenZhengItemEntity.ListBean info = mListBean.get(position);
        // name.length() is called in the text and location branches, so those rows need a non-null
        // name.
        String name = info.getName();
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // Names of up to four characters, such as 姓名, go into ScatterAlignTextView with the
            // separate colon view shown. A five-character name goes into tv_name with ':'
            // appended, and the colon view is made INVISIBLE so it still takes up its space.
            if (name.length() <= 4) {
                textViewHolder.tv_name.setVisibility(View.GONE);
                textViewHolder.satv_name.setVisibility(View.VISIBLE);
                textViewHolder.satv_name.setAlingText(name);
                textViewHolder.tv_maohao.setVisibility(View.VISIBLE);
            } else {
                textViewHolder.tv_name.setVisibility(View.VISIBLE);
                textViewHolder.satv_name.setVisibility(View.GONE);
                SpannableStringBuilder ssb = new SpannableStringBuilder(info.getName());
                ssb.append(":");
                textViewHolder.tv_name.setText(ssb);
                textViewHolder.tv_maohao.setVisibility(View.INVISIBLE);
            }
            // The entry's text values are shown as tags.
            textViewHolder.ftl_tag_value.setLabels(info.getText());
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            SpannableStringBuilder ssb = new SpannableStringBuilder(name);
            ssb.append(":");
            imageViewHolder.tv_name.setText(ssb);
            // A new child adapter and two-column grid are built on every bind; null attaches
            // become an empty list inside RenZhengImageAdapter.
            RenZhengImageAdapter renZhengImageAdapter = new RenZhengImageAdapter(mContext, info.getAttaches());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            imageViewHolder.rv_image.setLayoutManager(gridLayoutManager);
            imageViewHolder.rv_image.setAdapter(renZhengImageAdapter);
        } else if (holder instanceof LocalViewHolder) {
            LocalViewHolder localViewHolder = (LocalViewHolder) holder;
            // Uses the same four-character rule as text rows to choose between the aligned name
            // and the plain name with a colon.
            if (name.length() <= 4) {
                localViewHolder.tv_name.setVisibility(View.GONE);
                localViewHolder.satv_name.setVisibility(View.VISIBLE);
                localViewHolder.satv_name.setAlingText(name);
                localViewHolder.tv_maohao.setVisibility(View.VISIBLE);
            } else {
                localViewHolder.tv_name.setVisibility(View.VISIBLE);
                localViewHolder.satv_name.setVisibility(View.GONE);
                SpannableStringBuilder ssb = new SpannableStringBuilder(info.getName());
                ssb.append(":");
                localViewHolder.tv_name.setText(ssb);
                localViewHolder.tv_maohao.setVisibility(View.INVISIBLE);
            }
            // The address text is set only when a position object exists.
            if(info.getPosition() != null){
                localViewHolder.tv_local.setText(info.getPosition().getAddress());
            }
            localViewHolder.iv_local.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing without a position; otherwise the map opens at its lat/lng
                    // with its address, a true flag and a listener whose getData is empty.
                    if (info.getPosition() == null) {
                        return;
                    }
                    BaiduMapActivity.startWithCallBack(mContext, info.getPosition().getLat(), info.getPosition().getLng(),
                            info.getPosition().getAddress(), true, new GetDataListener<MapAddressResultData>() {
                                @Override
                                public void getData(MapAddressResultData data) {

                                }
                            });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * fl_name is looked up here but binding only switches satv_name, tv_name and tv_maohao.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_name;
        ScatterAlignTextView satv_name;
        TextView tv_name, tv_maohao;
        FlowTagLayout ftl_tag_value;

        public TextViewHolder(View itemView) {
            super(itemView);
            fl_name = itemView.findViewById(R.id.fl_name);
            satv_name = itemView.findViewById(R.id.satv_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            ftl_tag_value = itemView.findViewById(R.id.ftl_tag_value);
            tv_maohao = itemView.findViewById(R.id.tv_maohao);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        RecyclerView rv_image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            rv_image = itemView.findViewById(R.id.rv_image);
        }
    }

    class LocalViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_name;
        ScatterAlignTextView satv_name;
        TextView tv_name, tv_local, tv_maohao;
        ImageView iv_local;

        public LocalViewHolder(View itemView) {
            super(itemView);
            fl_name = itemView.findViewById(R.id.fl_name);
            satv_name = itemView.findViewById(R.id.satv_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_local = itemView.findViewById(R.id.tv_local);
            iv_local = itemView.findViewById(R.id.iv_local);
            tv_maohao = itemView.findViewById(R.id.tv_maohao);
        }
    }

}
