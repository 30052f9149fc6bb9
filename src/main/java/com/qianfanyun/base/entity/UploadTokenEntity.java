/*
 * The outer type holds no fields of its own. The reply's data is mapped into the nested Data, so
 * callers read tokens through that class.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The upload-token reply; its data is a Data with one token per requested file kind.
 */
public class UploadTokenEntity implements Serializable {

    /**
     * Upload tokens for images and for videos/audio. A rename of 1 asks the client to choose the
     * remote key itself.
     */
    public static class Data implements Serializable {

        private String img;
        private String video;
        /**
         * An int, so it reads 0 when never set.
         */
        private int rename;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public int getRename() {
            return rename;
        }

        public void setRename(int rename) {
            this.rename = rename;
        }
    }
}
