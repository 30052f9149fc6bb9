/*
 * Holds one post-style feed entry: counters and flags as ints, the author's id, avatar and
 * nickname, text content, an optional video, an attachment list, and nested lists of replies and
 * likes modelled by the inner Like and Reply classes. Every member is a plain field behind a
 * getter and setter with no checks, so nothing is validated or defaulted beyond Java's own rules:
 * ints start at 0, and every object and list field starts null until a setter runs. Callers that
 * iterate attaches, replies or likes must handle null.
 */
package com.calbeza.forum.entity.infoflowmodule;

import com.calbeza.forum.entity.AttachesEntity;

import java.util.List;

public class InfoFlowPaiEntity {
    /**
     * Stored as an int, not a boolean, and this class gives its values no meaning;
     * InfoFlowPaiHotEntity.hasLiked, by contrast, treats only 1 as liked.
     */
    private int is_liked;
    /**
     * Kept separately from likes, so it can differ from likes.size(); nothing here keeps the two
     * in step.
     */
    private int like_num;
    private int id;
    private List<AttachesEntity> attaches;
    private VideoEntity video;
    private String avatar;
    private int user_id;
    private String nickname;
    private int is_join_meet;
    private String direct;
    private String content;
    private List<Reply> replies;
    /**
     * Independent of replies: setting one never updates the other, so a count of 12 alongside a
     * list of 3 entries is a valid state.
     */
    private int reply_num;
    private int is_ad;
    private List<Like> likes;

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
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

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through getAttaches.
     */
    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public List<Like> getLikes() {
        return likes;
    }

    public void setLikes(List<Like> likes) {
        this.likes = likes;
    }

    /**
     * Only user_id has a getter; avatar and username can be set, but nothing shown reads them back
     * through this class.
     */
    public static class Like {
        private int user_id;
        private String avatar;
        private String username;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Only id and nickname have getters; content, reward_type, reply_nickname, reply_user_id and
     * user_id can be written through this API but not read.
     */
    public static class Reply {
        private int id;
        private String nickname;
        private String content;
        private int reward_type;
        private String reply_nickname;
        private int reply_user_id;
        private int user_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setReward_type(int reward_type) {
            this.reward_type = reward_type;
        }

        public void setReply_nickname(String reply_nickname) {
            this.reply_nickname = reply_nickname;
        }

        public void setReply_user_id(int reply_user_id) {
            this.reply_user_id = reply_user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Carries only time_length as an int; this code does not fix its unit.
     */
    public static class VideoEntity {
        private int time_length;

        public int getTime_length() {
            return time_length;
        }

        public void setTime_length(int time_length) {
            this.time_length = time_length;
        }
    }
}
