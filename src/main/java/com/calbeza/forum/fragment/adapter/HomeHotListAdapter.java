/*
 * Binds the body entries of one hot block as rows with a cover image and a title, inside the
 * nested list of each HomeHotAdapter block. The adapter keeps the list it is given and reads it on
 * every call. Tapping a row opens a screen chosen by that entry's type.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.Pai.PaiDetailActivity;
import com.calbeza.forum.entity.home.HomeHotEntity;
import com.calbeza.forum.util.IntentUtils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * 热门列表
 */
public class HomeHotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HomeHotEntity.ItemsEntity.BodyEntity> bodyEntities;
    private Context context;

    /**
     * Stores the given list itself. getItemCount reads its size on every call, so the list must
     * not be null.
     */
    public HomeHotListAdapter(Context context, List<HomeHotEntity.ItemsEntity.BodyEntity> bodyEntities) {
        this.bodyEntities = bodyEntities;
        this.context = context;
    }

    @Override
    public HomeHotViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_homehot_list, viewGroup, false);
        return new HomeHotViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HomeHotViewHolder viewHolder1 = (HomeHotViewHolder) viewHolder;
        final HomeHotEntity.ItemsEntity.BodyEntity bodyEntity = bodyEntities.get(i);
        // The failure image also serves as the placeholder, so it shows while the cover loads and
        // stays if loading fails.
        QfImage.INSTANCE.loadImage(viewHolder1.img_hotlist, bodyEntity.getCover(), ImageOptions.Companion.centerCrop().errorImage(R.drawable.default_failure_image).placeholder(R.drawable.default_failure_image).crossFadeEnable(true).fadeDuration(500).build());
        viewHolder1.tv_hotlist_title.setText(""+bodyEntity.getNew_title());
        // The listener captures this bind's entry, so a recycled row opens the entry it currently
        // shows.
        viewHolder1.rel_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 opens a system post by tid, 2 a Pai detail by id, and 3 the entry url in
                // a web view. Any other type leaves the tap without effect.
                int type_ = bodyEntity.getType();
                switch (type_) {
                    case 1:
                        Intent intent_1 = new Intent(context, SystemPostActivity.class);
                        intent_1.putExtra("tid", "" + bodyEntity.getDataid());
                        context.startActivity(intent_1);
                        break;
                    case 2:
                        Intent intent_2 = new Intent(context, PaiDetailActivity.class);
                        intent_2.putExtra("id", "" + bodyEntity.getDataid());
                        context.startActivity(intent_2);
                        break;
                    case 3:
                        IntentUtils.goToWebViewActivity(context,bodyEntity.getUrl(),null);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return bodyEntities.size();
    }

    /**
     * Holds the title, cover image and clickable container of one body row.
     */
    static class HomeHotViewHolder extends RecyclerView.ViewHolder {
        TextView tv_hotlist_title;
        ImageView img_hotlist;
        ConstraintLayout rel_body;

        public HomeHotViewHolder(View view) {
            super(view);
            tv_hotlist_title = view.findViewById(R.id.tv_hotlist_title);
            img_hotlist = (ImageView) view.findViewById(R.id.img_hotlist);
            rel_body = view.findViewById(R.id.rel_body);
        }
    }

}
