/*
 * Nests DataEntity, which groups a list of AttachesEntity with a direct string and a dateline
 * string; the outer class has no state.
 */
package com.calbeza.forum.entity.pai;

import com.calbeza.forum.entity.AttachesEntity;

import java.util.List;

public class UserAlbumEntity {
    public static class DataEntity {
        private List<AttachesEntity> attaches;
        private String direct;
        private String dateline;

        /**
         * Returns the stored list itself, so changes through it show in this entity; null until
         * setAttaches is called.
         */
        public List<AttachesEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<AttachesEntity> attaches) {
            this.attaches = attaches;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }
    }
}
