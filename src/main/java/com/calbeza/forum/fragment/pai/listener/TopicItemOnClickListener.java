/*
 * Opens the tag page for one topic when the bound view is tapped, sending the topic id as a string
 * extra under "tag_id"; unlike the user listener, every id, including 0, is sent.
 */
package com.calbeza.forum.fragment.pai.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calbeza.forum.activity.Pai.PaiTagActivity;

public class TopicItemOnClickListener implements View.OnClickListener{
    private Context mContext;
    private int mTopicId;

    public TopicItemOnClickListener(Context mContext, int mTopicId) {
        this.mContext = mContext;
        this.mTopicId = mTopicId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, PaiTagActivity.class);
        intent.putExtra("tag_id", mTopicId+"");
        mContext.startActivity(intent);
    }
}
