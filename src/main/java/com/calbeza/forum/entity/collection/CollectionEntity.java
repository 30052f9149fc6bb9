/*
 * Data holder for a list response of saved posts, with a status code, a message text and a list of
 * entries. Each entry (DataEntity) holds one post's forum, author, dates, counters, images and
 * tags. Each image is an ImgsEntity with its attachment id, address and pixel size. The tags reuse
 * the entry type of TopicEntity rather than defining their own. Every member is a plain getter or
 * setter over one field; nothing is computed or checked, so values pass through as set.
 */
package com.calbeza.forum.entity.collection;

import com.calbeza.forum.entity.pai.TopicEntity;

import java.util.List;

public class CollectionEntity {

    /**
     * Status code of the response; this class gives it no meaning and checks no value.
     */
    private int ret;
    private String text;
    /**
     * Entries of the response; null until setData is called, and the list passed in is stored, not
     * copied.
     */
    private List<DataEntity> data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One saved post: its forum (fid, fname), thread id (tid), author, dates, counters, images and
     * tags.
     */
    public static class DataEntity {

        private int fid;
        /**
         * Kept as long although setTid takes an int, so only values in the int range come in
         * through that setter.
         */
        private long tid;
        private String subject;
        private String author;
        /**
         * Long field fed through an int setter, like tid.
         */
        private long authorid;
        private String dateline;
        private String lastposter;
        private String lastdate;
        /**
         * Held as a String, unlike the other counters, so it is stored exactly as given and never
         * parsed here.
         */
        private String hits;
        private int replies;
        private int topped;
        private int degest;
        private int pingcount;
        private int ifupload;
        /**
         * Image attachments of the post; each holds an aid, an address and a width and height.
         */
        private List<ImgsEntity> imgs;
        private int favid;
        private String special;
        private int gender;
        private String fname;
        private String content;
        private int aid;
        private int source;
        private String face;
        private int vipid;
        private String typetitle;
        /**
         * Tags reuse TopicEntity.DataEntity, so changes to that type change what this list holds.
         */
        private List<TopicEntity.DataEntity> tags;
        private int isfriend;
        /**
         * Set and read through its own getter and setter only; nothing in this class sorts by it.
         */
        private int tmpSort;

        public int getFavid() {
            return favid;
        }

        public void setFavid(int favid) {
            this.favid = favid;
        }

        public List<TopicEntity.DataEntity> getTags() {
            return tags;
        }

        public void setTags(List<TopicEntity.DataEntity> tags) {
            this.tags = tags;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }


        public void setAid(int aid) {
            this.aid = aid;
        }

        /**
         * The int argument widens to the long field; for example 123 is stored as 123L.
         */
        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        /**
         * Widens the int to the long authorid field, as setTid does for tid.
         */
        public void setAuthorid(int authorid) {
            this.authorid = authorid;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setPingcount(int pingcount) {
            this.pingcount = pingcount;
        }

        public void setReplies(int replies) {
            this.replies = replies;
        }

        public void setDegest(int degest) {
            this.degest = degest;
        }

        public void setIfupload(int ifupload) {
            this.ifupload = ifupload;
        }

        public void setTopped(int topped) {
            this.topped = topped;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setLastdate(String lastdate) {
            this.lastdate = lastdate;
        }

        public void setLastposter(String lastposter) {
            this.lastposter = lastposter;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public void setIsfriend(int isfriend) {
            this.isfriend = isfriend;
        }

        public void setVipid(int vipid) {
            this.vipid = vipid;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setTypetitle(String typetitle) {
            this.typetitle = typetitle;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImgs(List<ImgsEntity> imgs) {
            this.imgs = imgs;
        }

        public void setTmpSort(int tmpSort) {
            this.tmpSort = tmpSort;
        }

        public int getAid() {
            return aid;
        }

        /**
         * Boxes the primitive field into a Long, so the result is never null and reads 0 when no
         * value was set.
         */
        public Long getTid() {
            return tid;
        }

        public int getSource() {
            return source;
        }

        public int getFid() {
            return fid;
        }

        public String getFname() {
            return fname;
        }

        public String getAuthor() {
            return author;
        }

        /**
         * Boxes the long field like getTid, returning 0 when unset rather than null.
         */
        public Long getAuthorid() {
            return authorid;
        }

        public int getGender() {
            return gender;
        }

        public int getPingcount() {
            return pingcount;
        }

        public int getReplies() {
            return replies;
        }

        public int getDegest() {
            return degest;
        }

        public int getIfupload() {
            return ifupload;
        }

        public int getTopped() {
            return topped;
        }

        public String getSubject() {
            return subject;
        }

        public String getDateline() {
            return dateline;
        }

        public String getLastdate() {
            return lastdate;
        }

        public String getLastposter() {
            return lastposter;
        }

        public String getSpecial() {
            return special;
        }


        public int getIsfriend() {
            return isfriend;
        }

        public int getVipid() {
            return vipid;
        }

        public String getFace() {
            return face;
        }

        public String getTypetitle() {
            return typetitle;
        }

        public String getContent() {
            return content;
        }

        public List<ImgsEntity> getImgs() {
            return imgs;
        }

        public int getTmpSort() {
            return tmpSort;
        }

        /**
         * One image of a post: its attachment id, its address and its width and height as ints.
         */
        public static class ImgsEntity {

            private int aid;
            private String attachurl;
            private int width;
            private int height;

            public int getAid() {
                return aid;
            }

            public void setAid(int aid) {
                this.aid = aid;
            }

            public String getAttachurl() {
                return attachurl;
            }

            public void setAttachurl(String attachurl) {
                this.attachurl = attachurl;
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

        }

    }
}
