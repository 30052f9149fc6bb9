/*
 * Shows one row per video being compressed or uploaded, found by entity id, with a progress bar
 * split in halves: compression fills 0 to 50 and upload fills 50 to 100. Callers push changes by
 * id through startCompress, setCompressProgress, startUpload and setUploadProgress. Each of these
 * sets the state, stores the value and rebinds all rows, and an unknown id is ignored.
 * setUploadFinish removes the matching row. setData swaps in the caller's own list, which the
 * adapter then changes in place.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.video.VideoUploadStateEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<VideoUploadStateEntity> uploadList;

    public UploadVideoAdapter(Context context) {
        // Starts empty, so getItemCount is 0 until setData is called.
        uploadList = new ArrayList<>();
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_video, parent, false);
        return new UploadVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UploadVideoViewHolder) {
            VideoUploadStateEntity entity = uploadList.get(position);
            UploadVideoViewHolder viewHolderrHolder = (UploadVideoViewHolder) holder;
            QfImage.INSTANCE.loadImage(
                    viewHolderrHolder.sdvCover,
                    Uri.parse("file://" + entity.getPath()),
                    ImageOptions.Companion.centerCrop().errorImage(R.color.color_grey_no_image).placeholder(R.color.color_grey_no_image).build());
            viewHolderrHolder.tvDuration.setText(entity.getDuration());
            // States other than 1 and 2 leave the state, progress and size views as the recycled
            // row had them.
            if (entity.getState() == 1) {
                viewHolderrHolder.tvState.setText("压缩中...");
                // Compression progress is a 0 to 1 fraction mapped onto the first half: 0.4 gives
                // 20, and anything above 1 caps at 50.
                viewHolderrHolder.progressbar.setProgress(entity.getCompressProgress() <= 1.0 ? (int) (entity.getCompressProgress() * 50) : 50);
                viewHolderrHolder.tvSize.setText("等待上传");
            } else if (entity.getState() == 2) {
                viewHolderrHolder.tvState.setText("上传中...");
                // Upload progress maps onto 50 to 100: 0.4 gives 70, and anything above 1 caps at
                // 100.
                viewHolderrHolder.progressbar.setProgress(entity.getUploadProgress() <= 1.0 ? (int) (entity.getUploadProgress() * 50 + 50) : 100);
                // Both figures are truncated to int. For example, a fileSize of 2048 at progress
                // 0.25 shows 512KB/2048KB.
                viewHolderrHolder.tvSize.setText((int) (entity.getFileSize() * entity.getUploadProgress()) + "KB/" + (int) entity.getFileSize() + "KB");
            }
        }
    }

    @Override
    public int getItemCount() {
        return uploadList.size();
    }

    public void setData(List<VideoUploadStateEntity> list) {
        // The caller's list is kept as the backing list, so this adapter's later changes, such as
        // removals in setUploadFinish, show in it too.
        this.uploadList = list;
        notifyDataSetChanged();
    }

    public void startCompress(long videoId) {
        int position = findDataPosition(videoId);
        if (position < 0) {
            return;
        }
        uploadList.get(position).setState(1);
        // A full refresh redraws every row for one changed entry.
        notifyDataSetChanged();
    }

    public void startUpload(long videoId, double fileSize) {
        int position = findDataPosition(videoId);
        if (position < 0) {
            return;
        }
        uploadList.get(position).setState(2);
        uploadList.get(position).setFileSize(fileSize);
        notifyDataSetChanged();
    }

    public void setCompressProgress(long videoId, double progress) {
        int position = findDataPosition(videoId);
        if (position < 0) {
            return;
        }
        // The state is forced to 1 here as well, so progress updates alone move a row into
        // compression.
        uploadList.get(position).setState(1);
        uploadList.get(position).setCompressProgress(progress);
        notifyDataSetChanged();
    }

    public void setUploadProgress(long videoId, double progress) {
        int position = findDataPosition(videoId);
        if (position < 0) {
            return;
        }
        uploadList.get(position).setState(2);
        uploadList.get(position).setUploadProgress(progress);
        notifyDataSetChanged();
    }

    /**
     * timeStamp is matched against entity ids, the same key the other methods take as videoId.
     */
    public void setUploadFinish(long timeStamp) {
        int position = findDataPosition(timeStamp);
        if (position < 0) {
            return;
        }
        uploadList.remove(position);
        // Unlike the progress methods, only the removed row is notified.
        notifyItemRemoved(position);
    }

    public List<VideoUploadStateEntity> getUploadList() {
        return uploadList;
    }

    /**
     * A linear search that returns the first match or -1, so with duplicate ids only the first row
     * is ever updated.
     */
    public int findDataPosition(long videoId) {
        for (int i = 0; i < uploadList.size(); i++) {
            if (uploadList.get(i).getId() == videoId) {
                return i;
            }
        }
        return -1;
    }

    class UploadVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_cover)
        ImageView sdvCover;
        @BindView(R.id.tv_duration)
        TextView tvDuration;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;

        public UploadVideoViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // UploadVideoAdapter$UploadVideoViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
