/*
 * Describes one topic item as a small tree. The item holds its id, content, like count, like flag,
 * video time, direct string, a list of AttachesEntity and one AuthorEntity, and the author in turn
 * holds a TagsEntity. Each level only stores and returns references, so attaches, author and tags
 * may be null until set, and callers must check at each step.
 */
package com.calbeza.forum.entity.home;

import java.util.List;

public class TopicItemEntity {
    /**
     * like_num is a string while is_liked is an int. Bumping the count after a like needs parsing,
     * and nothing here updates one when the other changes.
     */
    private String like_num;
    private int is_liked;
    private int id;
    private List<AttachesEntity> attaches;
    private String video_time;
    /**
     * direct exists both on the item and on its AuthorEntity as separate fields, with no link
     * between them.
     */
    private String direct;
    private AuthorEntity author;
    private String content;

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public AuthorEntity getAuthor() {
        return author;
    }

    public void setAuthor(AuthorEntity author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * AttachesEntity carries an int type plus width, height and url. width and height read as 0
     * when they are missing.
     */
    public static class AttachesEntity {
        private int type;
        private int width;
        private int height;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * AuthorEntity holds avatar, direct and username strings and a nested TagsEntity reference
     * that stays null unless it is set.
     */
    public static class AuthorEntity {
        private String avatar;
        private String direct;
        private String username;
        private TagsEntity tags;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public TagsEntity getTags() {
            return tags;
        }

        public void setTags(TagsEntity tags) {
            this.tags = tags;
        }

        /**
         * TagsEntity wraps a single int, so an absent flag reads as 0.
         */
        public static class TagsEntity {
            private int is_join_meet;

            public int getIs_join_meet() {
                return is_join_meet;
            }

            public void setIs_join_meet(int is_join_meet) {
                this.is_join_meet = is_join_meet;
            }
        }
    }
}
