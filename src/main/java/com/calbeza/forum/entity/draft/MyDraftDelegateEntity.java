/*
 * List item wrapper whose view type is the wrapped draft's own type. myDraftEntity must be
 * assigned before getItemType is called.
 */
package com.calbeza.forum.entity.draft;

import com.qianfanyun.qfui.recycleview.entity.MultiItemEntity;
import com.miterix.dbhelper.model.MyDraftEntity;

public class MyDraftDelegateEntity implements MultiItemEntity {

    public MyDraftEntity myDraftEntity;


    @Override
    public int getItemType() {
        return myDraftEntity.getType();
    }
}
