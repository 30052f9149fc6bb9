/*
 * Models a feed of a user's posts or replies as nested mutable beans. The outer object holds a
 * list of FeedEntity, and each FeedEntity wraps exactly one DataEntity. DataEntity carries the
 * post's text, author name, timestamp string, media and tags. Reaching a post's content takes
 * getFeed().get(i).getData().getContent(), and each step can yield null when the matching setter
 * was never called.
 */
package com.calbeza.forum.entity.my;

import com.calbeza.forum.entity.pai.TopicEntity;

import java.util.List;

public class NewMyPublishOrReplyEntity {
    /**
     * Null until setFeed runs. The list is stored by reference, so later changes to the caller's
     * list show through getFeed.
     */
    private List<FeedEntity> feed;

    public List<FeedEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<FeedEntity> feed) {
        this.feed = feed;
    }

    public static class DataEntity {
        /**
         * images holds a list of PaiImageEntity, while image below holds a single ImageEntity.
         * Both can be set at once, and nothing here chooses between them.
         */
        private List<PaiImageEntity> images;
        /**
         * dateline is kept as a String and never parsed here.
         */
        private String dateline;
        private String content;
        private String username;
        /**
         * The tags reuse TopicEntity.DataEntity from the pai package rather than a type of their
         * own.
         */
        private List<TopicEntity.DataEntity> tags;
        private ImageEntity image;
        private String direct;
        private int id;
        private VideoEntity video;
        /**
         * imgstr is a separate String alongside images and image, and nothing derives it from
         * them.
         */
        private String imgstr;

        public List<PaiImageEntity> getImages() {
            return images;
        }

        public void setImages(List<PaiImageEntity> images) {
            this.images = images;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public List<TopicEntity.DataEntity> getTags() {
            return tags;
        }

        public void setTags(List<TopicEntity.DataEntity> tags) {
            this.tags = tags;
        }

        public ImageEntity getImage() {
            return image;
        }

        public void setImage(ImageEntity image) {
            this.image = image;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public VideoEntity getVideo() {
            return video;
        }

        public void setVideo(VideoEntity video) {
            this.video = video;
        }

        public String getImgstr() {
            return imgstr;
        }

        public void setImgstr(String imgstr) {
            this.imgstr = imgstr;
        }

        /**
         * ImageEntity wraps a single url String.
         */
        public static class ImageEntity {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * VideoEntity carries a url and a width. The width is an int that reads 0 until set.
         */
        public static class VideoEntity {
            private String url;
            private int width;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }

    /**
     * FeedEntity adds one level of nesting around DataEntity and holds nothing else.
     */
    public static class FeedEntity {
        private DataEntity data;

        public DataEntity getData() {
            return data;
        }

        public void setData(DataEntity data) {
            this.data = data;
        }
    }
}
