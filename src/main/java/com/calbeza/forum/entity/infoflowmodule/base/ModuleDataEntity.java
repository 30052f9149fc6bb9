/*
 * Models a feed response. DataEntity holds a cursors string, four lists of ModuleItemEntity (top,
 * head, feed and foot), an ExtEntity of page-level extras and a ChatGroup. hasModuleData is the
 * only logic: it tells whether any of the four lists has entries, and everything else is stored
 * and returned as given. ExtEntity in turn nests small Serializable holders for info covers, last
 * ids, tabs and a topic, while the outer ModuleDataEntity has no members and only scopes these
 * nested types.
 */
package com.calbeza.forum.entity.infoflowmodule.base;

import com.calbeza.forum.entity.forum.ForumPlateShareEntity;
import com.calbeza.forum.entity.forum.ForumTabEntity;
import com.calbeza.forum.entity.infoflowmodule.HomeColumnForumExt;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no state of its own; DataEntity is a static nested class, so it can be created and
 * serialized without any ModuleDataEntity instance.
 */
public class ModuleDataEntity {
    /**
     * Implements Serializable, and its list elements (ModuleItemEntity) and chat_group (ChatGroup)
     * are Serializable too, so writing a DataEntity writes them as well. No serialVersionUID is
     * declared, so the JVM computes one from the class shape.
     */
    public static class DataEntity implements Serializable {
        /**
         * Stored and returned unchanged; hasModuleData does not look at it, so a response with a
         * cursors value but no modules still counts as empty.
         */
        private String cursors;
        /**
         * The four module lists top, head, feed and foot are independent, and each may be null;
         * hasModuleData treats null and empty alike.
         */
        private List<ModuleItemEntity> top;
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> feed;
        private ExtEntity ext;
        private ChatGroup chat_group;
        /**
         * Declared after ext and chat_group, but hasModuleData checks it just like the other three
         * lists.
         */
        private List<ModuleItemEntity> foot;

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public ExtEntity getExt() {
            return ext;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }

        public ChatGroup getChat_group() {
            return chat_group;
        }

        public void setChat_group(ChatGroup chat_group) {
            this.chat_group = chat_group;
        }

        public List<ModuleItemEntity> getFoot() {
            return foot;
        }

        public void setFoot(List<ModuleItemEntity> foot) {
            this.foot = foot;
        }

        /**
         * True when the response carries at least one module to show.
         */
        public boolean hasModuleData() {
            // Checks head, top, feed and foot in that order and stops at the first non-empty list.
            // Example: head null, top empty, feed with one item and foot null gives false, false,
            // true, so the result is true and foot is never checked. If all four are null or empty
            // the result is false; ext and chat_group never affect it.
            return !isEmpty(head) || !isEmpty(top) || !isEmpty(feed) || !isEmpty(foot);
        }

        /**
         * Folds null into empty so callers need no separate null check; a list holding one null
         * element still counts as non-empty, because only the list's size is tested.
         */
        private static boolean isEmpty(List<?> list) {
            return list == null || list.isEmpty();
        }

        /**
         * Serializable like DataEntity. Its fields are independent values with no cross-checks, so
         * related pairs such as tab_id and tabid, or share and share_model, can hold different
         * values at once.
         */
        public static class ExtEntity implements Serializable {
            private InfoBean info;
            private ForumPlateShareEntity share;
            /**
             * Declared as ArrayList rather than List, so setTabs accepts only an ArrayList and
             * getTabs hands back that same instance.
             */
            private ArrayList<Tabs> tabs;
            private int type;
            /**
             * tab_id and tabid are separate fields with separate accessors; setting one leaves the
             * other at its previous value, which is 0 if it was never set.
             */
            private int tab_id;
            private int tabid;
            private InfoFlowForumExtEntity forum;
            /**
             * Uses ForumTabEntity, a different element type from tabs, so the two lists are not
             * interchangeable.
             */
            private List<ForumTabEntity> tab_info;
            /**
             * A plain String, separate from InfoFlowWeatherEntity; nothing links the two.
             */
            private String weather;
            private TopicEntity topic;
            /**
             * Groups post_favid and side_favid, while last_post_id and last_side_id below are
             * separate top-level ints; setting either form does not update the other.
             */
            private LastIdEntity last_id;
            /**
             * new_post, new_post_id and the other int fields default to 0 when never set, so a 0
             * cannot be told apart from an unset value.
             */
            private int new_post;
            private int new_post_id;
            private int last_post_id;
            private int last_side_id;
            private String last_year;
            private String text;
            private int reply_num;
            /**
             * Kept only as a String; this class neither computes nor compares anything with it.
             */
            private String view_md5;
            private String reward_txt;
            private String float_btn;
            private String share_url;
            private String share_title;
            private ForumPlateShareEntity share_model;
            /**
             * Breaks the underscore naming the other fields use, so its accessors are getForumInfo
             * and setForumInfo.
             */
            private HomeColumnForumExt forumInfo;
            private String title;
            /**
             * title and link are plain strings with no code tying them to share_url and
             * share_title above; each is null until set.
             */
            private String link;

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public void setShare(ForumPlateShareEntity share) {
                this.share = share;
            }

            public ArrayList<Tabs> getTabs() {
                return tabs;
            }

            public void setTabs(ArrayList<Tabs> tabs) {
                this.tabs = tabs;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTab_id() {
                return tab_id;
            }

            public void setTab_id(int tab_id) {
                this.tab_id = tab_id;
            }

            public int getTabid() {
                return tabid;
            }

            public void setTabid(int tabid) {
                this.tabid = tabid;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            public List<ForumTabEntity> getTab_info() {
                return tab_info;
            }

            public void setTab_info(List<ForumTabEntity> tab_info) {
                this.tab_info = tab_info;
            }

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public TopicEntity getTopic() {
                return topic;
            }

            public void setTopic(TopicEntity topic) {
                this.topic = topic;
            }

            public LastIdEntity getLast_id() {
                return last_id;
            }

            public void setLast_id(LastIdEntity last_id) {
                this.last_id = last_id;
            }

            public int getNew_post() {
                return new_post;
            }

            public void setNew_post(int new_post) {
                this.new_post = new_post;
            }

            public int getNew_post_id() {
                return new_post_id;
            }

            public void setNew_post_id(int new_post_id) {
                this.new_post_id = new_post_id;
            }

            public int getLast_post_id() {
                return last_post_id;
            }

            public void setLast_post_id(int last_post_id) {
                this.last_post_id = last_post_id;
            }

            public int getLast_side_id() {
                return last_side_id;
            }

            public void setLast_side_id(int last_side_id) {
                this.last_side_id = last_side_id;
            }

            public String getLast_year() {
                return last_year;
            }

            public void setLast_year(String last_year) {
                this.last_year = last_year;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getReply_num() {
                return reply_num;
            }

            public void setReply_num(int reply_num) {
                this.reply_num = reply_num;
            }

            public String getView_md5() {
                return view_md5;
            }

            public void setView_md5(String view_md5) {
                this.view_md5 = view_md5;
            }

            public String getReward_txt() {
                return reward_txt;
            }

            public void setReward_txt(String reward_txt) {
                this.reward_txt = reward_txt;
            }

            public String getFloat_btn() {
                return float_btn;
            }

            public void setFloat_btn(String float_btn) {
                this.float_btn = float_btn;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public ForumPlateShareEntity getShare_model() {
                return share_model;
            }

            public void setShare_model(ForumPlateShareEntity share_model) {
                this.share_model = share_model;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public void setForumInfo(HomeColumnForumExt forumInfo) {
                this.forumInfo = forumInfo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            /**
             * Carries a name, a desc and a list of CoversBean, each of which wraps just a url
             * string; covers may be null or empty.
             */
            public static class InfoBean implements Serializable {
                private String name;
                private List<CoversBean> covers;
                private String desc;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<CoversBean> getCovers() {
                    return covers;
                }

                public void setCovers(List<CoversBean> covers) {
                    this.covers = covers;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                /**
                 * Implements Serializable, which Java serialization needs when an InfoBean holding
                 * it is written.
                 */
                public static class CoversBean implements Serializable {
                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }

            /**
             * Pairs two int ids, post_favid and side_favid, both 0 until set.
             */
            public static class LastIdEntity implements Serializable {
                private int post_favid;
                private int side_favid;

                public int getPost_favid() {
                    return post_favid;
                }

                public void setPost_favid(int post_favid) {
                    this.post_favid = post_favid;
                }

                public int getSide_favid() {
                    return side_favid;
                }

                public void setSide_favid(int side_favid) {
                    this.side_favid = side_favid;
                }
            }

            /**
             * Pairs an int tab_id with a tab_name string, and is the element type of
             * ExtEntity.tabs.
             */
            public static class Tabs implements Serializable {
                private int tab_id;
                private String tab_name;

                public int getTab_id() {
                    return tab_id;
                }

                public void setTab_id(int tab_id) {
                    this.tab_id = tab_id;
                }

                public String getTab_name() {
                    return tab_name;
                }

                public void setTab_name(String tab_name) {
                    this.tab_name = tab_name;
                }
            }

            /**
             * Holds a topic's show_entrance int, its icon and name strings, join_img_numStr and
             * its id; join_img_numStr is a String, so no count is parsed from it here.
             */
            public static class TopicEntity implements Serializable {
                private int show_entrance;
                private String icon;
                private String name;
                private String join_img_numStr;
                private int id;

                public int getShow_entrance() {
                    return show_entrance;
                }

                public void setShow_entrance(int show_entrance) {
                    this.show_entrance = show_entrance;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public void setJoin_img_numStr(String join_img_numStr) {
                    this.join_img_numStr = join_img_numStr;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
