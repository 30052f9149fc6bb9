/*
 * Builds one grid cell for each entry of the list passed to the constructor. Binding a cell loads
 * its cover centre-cropped and sets a tap handler. The handler starts the video page with a fixed
 * set of extras and then finishes the hosting activity. The same activity inflates the cells,
 * launches the page and is closed afterwards, so it has to outlive the adapter.
 */
package com.calbeza.forum.activity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Pai.VideoDetailActivity;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.entity.pai.newpai.PaiRecommendVideoEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

/**
 * The grid of recommended videos shown after the last short video: each cover opens its video
 * in the full-screen video page, which then closes this list.
 */
public class VideoRecommendAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * Serves as the inflater context, as the Intent source and as the activity that is finished
     * after each tap.
     */
    private final Activity activity;
    private final List<PaiRecommendVideoEntity> list;

    public VideoRecommendAdapter(Activity activity, List<PaiRecommendVideoEntity> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(activity).inflate(R.layout.item_video_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        // The entry is final so the click listener created below can capture it; each bind creates
        // a new listener tied to the entry at this position.
        final PaiRecommendVideoEntity entity = list.get(position);
        QfImage.INSTANCE.loadImage((ImageView) holder.getView(R.id.imageView), entity.getImgUrl(), ImageOptions.Companion.centerCrop().build());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, VideoDetailActivity.class);
                intent.putExtra("mode", 3);
                intent.putExtra("first_target_type", 2);
                // The id is sent as a string; for example, id 42 is sent as "42".
                intent.putExtra("first_target_id", String.valueOf(entity.getId()));
                intent.putExtra("mCursor", "0");
                activity.startActivity(intent);
                // Finishing right after startActivity closes this screen, so going back from the
                // video page does not return to it.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells.
        return list == null ? 0 : list.size();
    }
}
