/*
 * setTopic creates one TopicTextView for each topic and passes each the current maximum.
 * setMaxSize updates both the field and every existing child, so the two calls may come in either
 * order. getTotalSelectedSize counts the children whose ismIsSlected is true and compares that
 * number with the count given to setmCurrentTopicSize. Every child is cast to TopicTextView, so no
 * other kind of view may be added.
 */
package com.calbeza.forum.wedgit.topicview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.pai.TopicEntity;
import com.calbeza.forum.wedgit.FlowTagLayout;

import java.util.List;

/**
 * The hot topics of the publish page as rows of TopicTextViews that wrap like a flow layout. A
 * tap selects or deselects a topic (the TopicTextView tells the page); at most maxSize topics count
 * as chosen, the topics already written in the text (setmCurrentTopicSize) included.
 */
public class TopicView extends FlowTagLayout {
    /**
     * Integer.MAX_VALUE until setMaxSize is called, so by default there is no limit.
     */
    private int mMaxSize = Integer.MAX_VALUE;
    private int mCurrentTopicSize;

    public TopicView(Context context) {
        super(context);
    }

    public TopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopic(List<TopicEntity.DataEntity> topics) {
        // The old topics and their selection are dropped; a null list leaves the view empty.
        removeAllViews();
        if (topics == null) {
            return;
        }
        for (TopicEntity.DataEntity topic : topics) {
            TopicTextView textView = new TopicTextView(getContext());
            textView.setmData(topic);
            // Shown between two '#' signs, so a topic named travel reads #travel#.
            textView.setText("#" + topic.getName() + "#");
            textView.setMaxSize(mMaxSize);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setMaxSize(int maxSize) {
        mMaxSize = maxSize;
        for (int i = 0; i < getChildCount(); i++) {
            ((TopicTextView) getChildAt(i)).setMaxSize(maxSize);
        }
    }

    public void setmCurrentTopicSize(int currentTopicSize) {
        mCurrentTopicSize = currentTopicSize;
    }

    /**
     * The topics chosen: those selected here and those written in the text.
     */
    public int getTotalSelectedSize() {
        int selected = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (((TopicTextView) getChildAt(i)).ismIsSlected()) {
                selected++;
            }
        }
        // Returns the larger of the two counts, not their sum: 2 selected here and 3 in the text
        // give 3.
        return Math.max(selected, mCurrentTopicSize);
    }

    /**
     * Shows the topic at the index as selected or not, without telling the page (the page changed
     * it itself, from the text).
     */
    public void changeSelectState(int index, boolean selected) {
        // An index outside the children is ignored.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        View child = getChildAt(index);
        TopicTextView textView = (TopicTextView) child;
        // Both the flag and the look are set; the flag is what getTotalSelectedSize counts.
        textView.setmIsSlected(selected);
        textView.setBackgroundResource(selected ? R.drawable.topic_bg_selected : R.drawable.topic_bg_unselected);
        textView.setTextColor(Color.parseColor(selected ? "#507daf" : "#666666"));
    }
}
