/*
 * Pairs a list of topic entries with a styled text built for them; both are set and read through
 * plain accessors, with no checks or copying.
 */
package com.calbeza.forum.entity;

import android.text.SpannableStringBuilder;

import com.calbeza.forum.entity.pai.TopicEntity;

import java.util.List;

public class PublishMatchTopicEntity {
    /**
     * Package-private, so code in the same package can read or replace the list without going
     * through setTopics.
     */
    List<TopicEntity.DataEntity> topics;
    private SpannableStringBuilder spannableStringBuilder;

    public SpannableStringBuilder getSpannableString() {
        return spannableStringBuilder;
    }

    public void setSpannableString(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }
}
