/*
 * Lists topic search results in a RecyclerView with one extra footer row after the last topic, and
 * the footer's look follows a load state set through setFooterState. Tapping a topic whose title
 * is 2 to 32 characters long hands it back to the choosing activity and closes that activity. The
 * topic goes either through the activity's static dataListener, which is then cleared, or as a
 * result intent. Tapping the footer's retry text sends message 2 to the supplied Handler, so the
 * owner does the reloading. The list passed in is kept as the backing list and is changed in place
 * by the add, remove and clear methods.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.calbeza.forum.entity.pai.InfoFlowTopicEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

public class Pai_Publish_ChooseTopic_SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context                   mContext;
    /**
     * Backing list shared with the caller: item positions index it directly, and the footer sits
     * at index infos.size().
     */
    private List<InfoFlowTopicEntity> infos;
    private LayoutInflater            mInflater;

    // 数据的绑定
    public Pai_Publish_ChooseTopic_SearchAdapter(Context context, List<InfoFlowTopicEntity> infos,
                                                 Handler handler,
                                                 Pai_Publish_ChooseTopicActivity pai_publish_chooseTopicActivity) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.infos = infos;
        this.handler = handler;
        this.pai_publish_chooseTopicActivity = pai_publish_chooseTopicActivity;
    }
    /**
     * Receives message 2 when the footer's retry text is tapped.
     */
    private Handler handler;
    /**
     * Activity that is given the chosen topic, or a result, and is then finished.
     */
    private Pai_Publish_ChooseTopicActivity pai_publish_chooseTopicActivity;
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    private static final int[] ChangeColors = {R.color.color_1,R.color.color_2,R.color.color_3,R.color.color_4,
    R.color.color_5,R.color.color_6,R.color.color_7,R.color.color_8};
    /**
     * Footer state: 1 shows the progress bar, 2 the no-more text and 3 the retry text. Any other
     * value leaves the footer views as they were last bound. It starts at 1, so an empty list
     * shows a loading footer.
     */
    private int state = 1;


    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == TYPE_ITEM) {
            View view = mInflater.inflate(R.layout.item_pai_search_topic, parent, false);
            return new ItemViewHolder(view);
        }
        View view = mInflater.inflate(R.layout.item_footer, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Pai_Publish_ChooseTopic_SearchAdapter.FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            footerHolder.ll_footer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

            // Each state sets all three footer views, because a recycled footer may still show
            // another state's views.
            switch (state) {
                case 1:// 正在加载
                    footerHolder.pro_footer.setVisibility(View.VISIBLE);
                    footerHolder.tv_footer_again.setVisibility(View.GONE);
                    footerHolder.tv_footer_nomore.setVisibility(View.GONE);
                    break;

                case 2:// 加载结束：无数据
                    footerHolder.pro_footer.setVisibility(View.GONE);
                    footerHolder.tv_footer_again.setVisibility(View.GONE);
                    footerHolder.tv_footer_nomore.setVisibility(View.VISIBLE);
                    break;

                case 3:// 加载失败
                    footerHolder.pro_footer.setVisibility(View.GONE);
                    footerHolder.tv_footer_again.setVisibility(View.VISIBLE);
                    footerHolder.tv_footer_nomore.setVisibility(View.GONE);
            }

            // The listener is set on every bind whatever the state, but the retry text is visible
            // only in state 3.
            footerHolder.tv_footer_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //再加载一次
                    handler.sendEmptyMessage(2);
                }
            });
        }
        else{
            if (holder instanceof ItemViewHolder) {
                // Any exception while binding is printed and swallowed, so the row keeps whatever
                // a recycled holder last showed.
                try {
                    final InfoFlowTopicEntity info = infos.get(position);
                    ((ItemViewHolder) holder).tv_name.setText("" + info.getTitle());
                    ((ItemViewHolder) holder).tv_description.setText("" + info.getDesc());
                    QfImage.INSTANCE.loadImage(
                            ((ItemViewHolder) holder).imageView,
                            "" + info.getIcon(),
                            ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color
                                    .color_c3c3c3)
                                    .build()
                    );
                    ((ItemViewHolder) holder).rel_item_topic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Length counts UTF-16 chars. For example, a one-char title shows the
                            // toast and keeps the activity open.
                            int text_length = info.getTitle().length();
                            if(text_length>=2&&text_length<=32) {
                                if(Pai_Publish_ChooseTopicActivity.dataListener!=null){
                                    Pai_Publish_ChooseTopicActivity.dataListener.getData(info);
                                    // Cleared after one delivery, so the next pick goes through
                                    // the result intent unless a listener is set again.
                                    Pai_Publish_ChooseTopicActivity.dataListener = null;
                                    pai_publish_chooseTopicActivity.finish();
                                }else {
                                    Intent intent_topic = new Intent();
                                    // The title is wrapped in # marks, so a title abc is returned
                                    // as #abc#.
                                    intent_topic.putExtra("pai_name", "#" + info.getTitle() + "#");
                                    LogUtils.d("yangchen", "choose pai_name:" + info.getTitle());
                                    // -1 is Activity.RESULT_OK.
                                    pai_publish_chooseTopicActivity.setResult(-1, intent_topic);
                                    pai_publish_chooseTopicActivity.finish();
                                }
                            }else {
                                Toast.makeText(mContext,"话题限制长度2-32个字",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the topic count to make room for the footer, so an empty list still shows
        // one row.
        return infos.size()+1;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView     tv_name;
        TextView     tv_description;
        ImageView    imageView;
        RelativeLayout rel_item_topic;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_description = itemView.findViewById(R.id.tv_description);
            imageView = itemView.findViewById(R.id.imageView);
            rel_item_topic = itemView.findViewById(R.id.rel_item_topic);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView    tv_footer_nomore;
        TextView    tv_footer_again;
        ProgressBar pro_footer;
        LinearLayout ll_footer;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tv_footer_nomore = itemView.findViewById(R.id.tv_footer_nomore);
            tv_footer_again = itemView.findViewById(R.id.tv_footer_again);
            pro_footer = itemView.findViewById(R.id.pro_footer);
            ll_footer = itemView.findViewById(R.id.ll_footer);
        }
    }

    //增加一个子项
    public void addItem(InfoFlowTopicEntity entity, int position) {
        // Position indexes infos directly. It may equal infos.size(), which inserts just before
        // the footer.
        infos.add(position, entity);
        //添加动画
        notifyItemInserted(position);
    }

    //删除一个子项
    public void removeItem(int position) {
        infos.remove(position);
        //删除动画
        notifyItemRemoved(position);
    }

    //往后面添加数据
    public void addData(List<InfoFlowTopicEntity> list) {
        infos.addAll(list);
        // A full refresh rather than a range insert, so every visible row is rebound.
        notifyDataSetChanged();
    }
    //往中间添加数据
    public void addItem(List<InfoFlowTopicEntity> list,int position){
        // The position is treated as one-based: the list inserts at position-1, and every added
        // item is announced from there.
        infos.addAll(position-1,list);
        notifyItemRangeInserted(position-1,list.size());
    }

    //清空数据，一般刷新的时候用到
    public void clear() {
        // The footer row remains, because getItemCount still adds one.
        infos.clear();
        //刷新
        notifyDataSetChanged();
    }

    //上拉加载更多
    public void setFooterState(int state) {
        this.state = state;
        // The footer's position is getItemCount() - 1, which equals infos.size(), and only that
        // row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

}
