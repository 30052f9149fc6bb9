/*
 * Exposes all values as public fields without accessors, including a create_user of type
 * CommonUserEntity and a join_users list of JoinUsersBean entries.
 */
package com.calbeza.forum.entity.infoflowmodule;

import com.calbeza.forum.entity.common.CommonUserEntity;

import java.util.List;

public class InfoFlowCircleActivityEntity {
    public List<JoinUsersBean> join_users;
    public String category_name;
    public String category_color;
    public String name;
    public int show_join;
    public int height;
    public int width;
    public String cover;
    public CommonUserEntity create_user;
    public String direct;
    public int id;
    public int join_num;
    public int can_join;
    public int is_join;
    public int status;

    public static class JoinUsersBean {
        /**
         * isMore and isEmpty are booleans that default to false, stored alongside an avatar string
         * and an int user_id.
         */
        public boolean isMore;
        public boolean isEmpty;
        public String avatar;
        public int user_id;
    }
}
