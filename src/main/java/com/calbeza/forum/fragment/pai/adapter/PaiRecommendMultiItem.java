/*
 * A list item holding one post entity, with an equals used to drop duplicates. Two items match
 * when their contents share an id. An item whose argument content is an ad never matches, so ads
 * are always kept.
 */
package com.calbeza.forum.fragment.pai.adapter;

import com.calbeza.forum.base.BaseRecyclerViewAdapterHelper.entity.MultiItemEntity;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowPaiEntity;

public class PaiRecommendMultiItem extends MultiItemEntity {
    public static final int CONTENT_IMAGE = 0;
    public static final int CONTENT_VIDEO = 1;
    private InfoFlowPaiEntity content;

    public PaiRecommendMultiItem() {
    }

    public InfoFlowPaiEntity getContent() {
        return content;
    }

    public void setContent(InfoFlowPaiEntity infoFlowPaiEntity) {
        this.content = infoFlowPaiEntity;
    }

    @Override
    public boolean equals(Object obj) { //负责比较去重
        if (obj instanceof PaiRecommendMultiItem) {
            PaiRecommendMultiItem p = (PaiRecommendMultiItem) obj;
            // Both items need non-null content, since each is read here without a check. Ad status
            // is checked only on the argument.
            if (p.getContent().getIs_ad() == 1) {
                return false;//新模块是ad
            }
            // Ids are compared by value, for example 42 == 42.
            if (p.getContent().getId() == this.getContent().getId()) {
                return true;
            }
        }
        return false;
    }
}
