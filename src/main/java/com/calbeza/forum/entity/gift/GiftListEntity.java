/*
 * Wraps a DataEntity that combines a list of GiftDataEntity items, a ranking list of
 * GiftHotListEntity rows and a single GiftHotListEntity under user_send. user_send shares the row
 * type but is stored apart from the list.
 */
package com.calbeza.forum.entity.gift;

import java.util.List;

public class GiftListEntity {
    public static class DataEntity {
        private List<GiftDataEntity> items;
        private List<GiftHotListEntity> rank;
        private GiftHotListEntity user_send;

        public List<GiftDataEntity> getItems() {
            return items;
        }

        public void setItems(List<GiftDataEntity> items) {
            this.items = items;
        }

        public List<GiftHotListEntity> getRank() {
            return rank;
        }

        public void setRank(List<GiftHotListEntity> rank) {
            this.rank = rank;
        }

        public GiftHotListEntity getUser_send() {
            return user_send;
        }

        public void setUser_send(GiftHotListEntity user_send) {
            this.user_send = user_send;
        }
    }
}
