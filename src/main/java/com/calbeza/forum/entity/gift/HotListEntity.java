/*
 * Wraps a DataEntity with a ranking list of GiftHotListEntity rows, a hot_king string and a
 * separate user_send row. It mirrors GiftListEntity.DataEntity but has hot_king in place of the
 * item list.
 */
package com.calbeza.forum.entity.gift;

import java.util.List;

public class HotListEntity {
    public static class DataEntity {
        private List<GiftHotListEntity> rank;
        private String hot_king;
        /**
         * user_send is held apart from rank, so it can be null even when rank is filled.
         */
        private GiftHotListEntity user_send;

        public List<GiftHotListEntity> getRank() {
            return rank;
        }

        public void setRank(List<GiftHotListEntity> rank) {
            this.rank = rank;
        }

        public String getHot_king() {
            return hot_king;
        }

        public void setHot_king(String hot_king) {
            this.hot_king = hot_king;
        }

        public GiftHotListEntity getUser_send() {
            return user_send;
        }

        public void setUser_send(GiftHotListEntity user_send) {
            this.user_send = user_send;
        }
    }
}
