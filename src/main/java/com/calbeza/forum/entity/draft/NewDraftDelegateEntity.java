/*
 * Wraps a draft as a list item and picks its view type. The draft constructor reads publishEnter
 * and, for 0, 1 and 3, parses the draft's publish JSON into the matching page data class. For 2 no
 * JSON is parsed, and for any other value itemType stays 0 with no page data. The failed-publish
 * constructor always uses type 4. For example, publishEnter 3 gives itemType 3 with
 * paiPublishPageData filled and the other page data fields null.
 */
package com.calbeza.forum.entity.draft;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.entity.my.PublishFailDraftEntity;
import com.calbeza.forum.entity.pai.PaiPublishPageData;
import com.calbeza.forum.newforum.entity.OldPublishForumPageData;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.qianfanyun.qfui.recycleview.entity.MultiItemEntity;
import com.miterix.dbhelper.model.NewDraftEntity;

public class NewDraftDelegateEntity implements MultiItemEntity {

    /**
     * itemType 0是OldFormDelegate 1是NewFormDelegate
     */
    public int itemType = 0;

    public NewDraftEntity draftEntity;

    public PublishFailDraftEntity publishFailDraftEntity;

    public PublishForumPageData newforumPublishData;

    public OldPublishForumPageData oldPublishForumPageData;

    public PaiPublishPageData paiPublishPageData;

    /**
     * The branches test separate values, so at most one runs; a draft whose value matches none
     * keeps the default type 0.
     */
    public NewDraftDelegateEntity(NewDraftEntity draftEntity) {
        this.draftEntity = draftEntity;
        if (draftEntity.getPublishEnter() == 0) {
            itemType = 0;
            oldPublishForumPageData = JSONObject.parseObject(draftEntity.getPublishJson(), OldPublishForumPageData.class);
        }

        if (draftEntity.getPublishEnter() == 1) {
            itemType = 1;
            newforumPublishData = JSONObject.parseObject(draftEntity.getPublishJson(), PublishForumPageData.class);
        }

        // Type 2 stores no parsed page data, so all three page data fields stay null.
        if (draftEntity.getPublishEnter() == 2) {
            itemType = 2;
        }

        if (draftEntity.getPublishEnter() == 3) {
            itemType = 3;
            paiPublishPageData = JSONObject.parseObject(draftEntity.getPublishJson(), PaiPublishPageData.class);
        }
    }

    /**
     * Type 4 marks a draft from a failed publish; draftEntity and all page data fields stay null.
     */
    public NewDraftDelegateEntity(PublishFailDraftEntity publishFailDraftEntity) {
        this.publishFailDraftEntity = publishFailDraftEntity;
        itemType = 4;

    }

    /**
     * Returns the type chosen in the constructor; it changes only if a caller writes the public
     * field.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
