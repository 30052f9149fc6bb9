/*
 * Displays a fixed set of twelve background images in a RecyclerView and marks one of them as
 * selected, based on the cover number passed to the constructor. Each row loads its bundled
 * resource through QfImage, and a tap passes the row's zero-based position to the listener, if one
 * has been set.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

public class PersonBgAdapter extends RecyclerView.Adapter<PersonBgAdapter.PersonBgViewHolder> {
    private LayoutInflater inflater;
    /**
     * Position i in this array is cover number i + 1, so the twelve entries match covers 1 to 12.
     */
    private int[] person_bg = {R.mipmap.bg_webp_1,R.mipmap.bg_webp_2,R.mipmap.bg_webp_3,
            R.mipmap.bg_webp_4,R.mipmap.bg_webp_5,R.mipmap.bg_webp_6,R.mipmap.bg_webp_7,R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9,R.mipmap.bg_webp_10,R.mipmap.bg_webp_11,R.mipmap.bg_webp_12};
    /**
     * Set only in the constructor, so the selection mark follows the cover number given at
     * creation time.
     */
    private int mCurrentCover;

    public PersonBgAdapter(Context context, int currentCover) {
        inflater = LayoutInflater.from(context);
        this.mCurrentCover = currentCover;
    }

    @Override
    public PersonBgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_person_bg_img, parent, false);
        return new PersonBgViewHolder(v);
    }


    @Override
    public void onBindViewHolder(PersonBgViewHolder holder, final int position) {
      QfImage.INSTANCE.loadImage(holder.img_bg, person_bg[position],
          ImageOptions.Companion.centerCrop().placeholder(R.color.color_c3c3c3).
              errorImage(R.color.color_c3c3c3).build());
        //当前背景1-12对应列表下标0-11，其余值选中第一个
        int posTemp;
        // For example, a cover of 5 selects index 4, while a cover of 0, 13 or a negative number
        // selects index 0.
        if(mCurrentCover >0 && mCurrentCover < 13)
           posTemp = mCurrentCover - 1;
        else
            posTemp = 0;

        // Exactly one position shows the selection mark. Every other row hides it, because rows
        // are reused.
        if(posTemp == position)
            holder.img_select.setVisibility(View.VISIBLE);
        else
            holder.img_select.setVisibility(View.GONE);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing. The listener receives the zero-based
                // position, not the cover number.
                if(onBackgroundClickListener != null){
                    onBackgroundClickListener.onBackgroundClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Always 12, the length of the fixed array.
        return person_bg.length;
    }


    public class PersonBgViewHolder extends RecyclerView.ViewHolder {
        View mView;
        ImageView img_bg;
        ImageView img_select;

        public PersonBgViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            img_bg = itemView.findViewById(R.id.img_bg);
            img_select = itemView.findViewById(R.id.img_select);

        }
    }


    /**
     * Stays null until setOnBackgroundClickListener is called, and the click handler checks for
     * that.
     */
    OnBackgroundClickListener onBackgroundClickListener;
    public void setOnBackgroundClickListener(OnBackgroundClickListener onPatternClickListener){
        this.onBackgroundClickListener = onPatternClickListener ;
    }

    public interface OnBackgroundClickListener {
        void onBackgroundClick(int position);
    }


}
