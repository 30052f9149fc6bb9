/*
 * Wraps a DataEntity that holds a list of GiftDataEntity items and a log list of GiftRecordEntity
 * rows, the same row type that GiftReceiveEntity uses.
 */
package com.calbeza.forum.entity.gift;

import java.util.List;

public class GiftSendEntity {
    public static class DataEntity {
        private List<GiftDataEntity> items;
        private List<GiftRecordEntity> log;

        public List<GiftDataEntity> getItems() {
            return items;
        }

        public void setItems(List<GiftDataEntity> items) {
            this.items = items;
        }

        public List<GiftRecordEntity> getLog() {
            return log;
        }

        public void setLog(List<GiftRecordEntity> log) {
            this.log = log;
        }
    }
}
