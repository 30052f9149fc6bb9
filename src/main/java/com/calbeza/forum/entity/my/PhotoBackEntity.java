/*
 * Groups a list of PhotoBackData with a share text inside the nested DataEntity. The outer class
 * holds nothing itself.
 */
package com.calbeza.forum.entity.my;

import java.util.List;

public class PhotoBackEntity {
    public static class DataEntity {
        /**
         * all_photos is stored by reference and is null until setAll_photos runs.
         */
        private List<PhotoBackData> all_photos;
        private String share_txt;

        public List<PhotoBackData> getAll_photos() {
            return all_photos;
        }

        public void setAll_photos(List<PhotoBackData> all_photos) {
            this.all_photos = all_photos;
        }

        public String getShare_txt() {
            return share_txt;
        }

        public void setShare_txt(String share_txt) {
            this.share_txt = share_txt;
        }
    }
}
