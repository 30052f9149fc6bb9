/*
 * Holds the ranking rows as a list of RankDetailEntity, null until set.
 */
package com.calbeza.forum.entity.forum;

import java.util.List;

public class RankInfoEntity {
    private List<RankDetailEntity> list;

    public List<RankDetailEntity> getList() {
        return list;
    }

    public void setList(List<RankDetailEntity> list) {
        this.list = list;
    }
}
