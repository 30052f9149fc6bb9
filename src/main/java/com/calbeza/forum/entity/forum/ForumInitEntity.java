/*
 * Nests a serializable DataEntity that pairs a SortInfoEntity with a ThemeTypeEntity; the outer
 * class holds no state.
 */
package com.calbeza.forum.entity.forum;

import java.io.Serializable;

public class ForumInitEntity {
    /**
     * Both referenced types are declared Serializable, so a whole DataEntity can be serialized
     * along with them.
     */
    public static class DataEntity implements Serializable {
        private SortInfoEntity sort;
        private ThemeTypeEntity type;

        public SortInfoEntity getSort() {
            return sort;
        }

        public void setSort(SortInfoEntity sort) {
            this.sort = sort;
        }

        public ThemeTypeEntity getType() {
            return type;
        }

        public void setType(ThemeTypeEntity type) {
            this.type = type;
        }
    }
}
