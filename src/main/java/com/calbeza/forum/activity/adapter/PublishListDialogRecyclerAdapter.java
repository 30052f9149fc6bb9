/*
 * Lists the entries shown in a publish dialog, each as an icon with a label. Touch handling on
 * each row acts like a press-and-release button. Pressing scales the row up. Dragging outside the
 * icon/label area cancels the press, and coming back restores it. Lifting the finger on a press
 * that was not cancelled dismisses the dialog and opens the entry's target through
 * Utils.jumpIntent.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.EntranceEntity;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.dialog.PublishListDialog;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class PublishListDialogRecyclerAdapter extends RecyclerView.Adapter<PublishListDialogRecyclerAdapter.ViewHolder> {
    private static final String TAG = "PublishListDialogRecycl";
    public OnItemClickListener itemClickListener;
    private List<EntranceEntity> mData;
    private Context mContext;
    /**
     * One animation instance is shared by every row. Fill-after keeps a row scaled up after the
     * animation ends, until clearAnimation resets it.
     */
    private Animation animationScaleBig;
    private PublishListDialog dialog;
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    public PublishListDialogRecyclerAdapter(List<EntranceEntity> mData, Context mContext, PublishListDialog dialog) {
        this.mData = mData;
        this.mContext = mContext;
        this.dialog = dialog;
        // Loaded once in the constructor, so each press reuses it instead of loading it again.
        animationScaleBig = AnimationUtils.loadAnimation(mContext, R.anim.scale_big_slow);
        animationScaleBig.setFillAfter(true);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_publish_list_rc_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv.setText(mData.get(position).getEntrance().getText());

        // The icon is looked up by the resource entry name stored on the entrance, not by a
        // resource id.
        Drawable resource = ResourcesHelper.getMipmapDrawableByEntryName(mContext,mData.get(position).getEntrance().getIcon());
        holder.iv.setImageDrawable(resource);

    }
    @Override
    public int getItemCount() {
        return mData.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        public ImageView iv;
        public TextView tv;
        public ViewHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.iv);
            tv = (TextView) view.findViewById(R.id.tv);
            // The holder handles touches itself, so it decides the click in onTouch rather than
            // through a click listener.
            view.setOnTouchListener(this);

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The cancel flag lives on the data entity, so it holds across the events of one
            // gesture for this row.
            EntranceEntity entranceEntity = mData.get(getPosition());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.startAnimation(animationScaleBig);
                    entranceEntity.setCancel(false);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Compares the touch point with the icon's left, right and top edges and the
                    // label's bottom edge. Leaving that box cancels the press once, and
                    // re-entering it restarts the press.
                    if (event.getX() < iv.getLeft() || event.getX() > iv.getRight() || event.getY() < iv.getTop() || event.getY() > tv.getBottom()) {
                        if (!entranceEntity.isCancel()) {
                            entranceEntity.setCancel(true);
                            v.clearAnimation();
                        }
                    } else {
                        if (entranceEntity.isCancel()) {
                            entranceEntity.setCancel(false);
                            v.startAnimation(animationScaleBig);
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    v.clearAnimation();
                    // Only a press that was never cancelled, or that was restored by moving back
                    // in, triggers navigation.
                    if (!entranceEntity.isCancel()) {
                        dialog.dismiss();
                        Utils.jumpIntent(mContext, entranceEntity.getEntrance().getDirect(), true);
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    v.clearAnimation();
                    break;
            }
            // Returning true takes every event of the gesture, so this row receives the MOVE and
            // UP events that follow DOWN.
            return true;
        }
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position, MotionEvent event);
    }
}
