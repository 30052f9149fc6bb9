/*
 * Holds one named group of entries, each carrying a numeric type, a name, lines of text,
 * attachments and an optional position. A caller reads the group name, then walks getList and
 * reads whichever of text, attaches or position it needs from each ListBean. No method here ties
 * the type value to which of those is filled. Lists and the position read null when unset, not
 * empty.
 */
package com.calbeza.forum.entity.my;

import com.calbeza.forum.entity.common.CommonAttachEntity;

import java.util.List;

public class RenZhengItemEntity {
    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int type;
        private String name;
        /**
         * Text is a list of separate strings kept in the order given; nothing here joins them.
         */
        private List<String> text;
        private List<CommonAttachEntity> attaches;
        private PositionEntity position;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getText() {
            return text;
        }

        public void setText(List<String> text) {
            this.text = text;
        }

        public List<CommonAttachEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<CommonAttachEntity> attaches) {
            this.attaches = attaches;
        }

        public PositionEntity getPosition() {
            return position;
        }

        public void setPosition(PositionEntity position) {
            this.position = position;
        }

        /**
         * Latitude and longitude are strings, so they must be parsed before any distance or map
         * math; an unset pair reads null, not zero.
         */
        public static class PositionEntity {
            private String address;
            private String lat;
            private String lng;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }
    }
}
