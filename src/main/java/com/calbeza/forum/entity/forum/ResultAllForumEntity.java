/*
 * Models a forum list as a three-level tree: DataEntity holds top-level forums, each forum holds a
 * list of sub-forums, and each sub-forum can carry a ThemeTypeEntity. The outer class has no state
 * of its own; all data sits in the nested static classes. Lists are stored and returned by
 * reference, so changes a caller makes to a returned list are seen by every later reader. No level
 * checks for null, so an unset list reads as null rather than empty.
 */
package com.calbeza.forum.entity.forum;

import java.util.List;

public class ResultAllForumEntity {
    /**
     * Root of the result; getForums returns null until setForums is called.
     */
    public static class DataEntity {
        private List<ForumsEntity> forums;

        public List<ForumsEntity> getForums() {
            return forums;
        }

        public void setForums(List<ForumsEntity> forums) {
            this.forums = forums;
        }

        /**
         * A top-level forum with an int fid, a name, a showextra code and its sub-forums.
         */
        public static class ForumsEntity {
            private List<SubforumEntity> subforum;
            /**
             * Defaults to false and is not derived from any other field; only setIsSelected
             * changes it, and that setter is named setIsSelected rather than setSelected.
             */
            private boolean isSelected;
            private int showextra;
            private int fid;
            private String name;

            public List<SubforumEntity> getSubforum() {
                return subforum;
            }

            public void setSubforum(List<SubforumEntity> subforum) {
                this.subforum = subforum;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public int getShowextra() {
                return showextra;
            }

            public void setShowextra(int showextra) {
                this.showextra = showextra;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * A sub-forum entry under one forum.
             */
            public static class SubforumEntity {
                /**
                 * fid here is a String while ForumsEntity.fid is an int, so comparing a sub-forum
                 * with its parent needs a conversion.
                 */
                private String fid;
                private int isfavor;
                private int is_skip;
                private String url;
                private String logo;
                private String name;
                /**
                 * favors is a String while isfavor is an int; the two are kept apart and neither
                 * is updated from the other.
                 */
                private String favors;
                private int is_sort;
                /**
                 * Uses the same ThemeTypeEntity as ForumInitEntity.DataEntity, so its types list
                 * and required flag have the same shape in both places.
                 */
                private ThemeTypeEntity type;
                private String default_order;

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public int getIsfavor() {
                    return isfavor;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }

                public int getIs_skip() {
                    return is_skip;
                }

                public void setIs_skip(int is_skip) {
                    this.is_skip = is_skip;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFavors() {
                    return favors;
                }

                public void setFavors(String favors) {
                    this.favors = favors;
                }

                public int getIs_sort() {
                    return is_sort;
                }

                public void setIs_sort(int is_sort) {
                    this.is_sort = is_sort;
                }

                public ThemeTypeEntity getType() {
                    return type;
                }

                public void setType(ThemeTypeEntity type) {
                    this.type = type;
                }

                public String getDefault_order() {
                    return default_order;
                }

                public void setDefault_order(String default_order) {
                    this.default_order = default_order;
                }
            }
        }
    }
}
