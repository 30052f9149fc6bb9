/*
 * Exposes tag detail as public fields with no accessors, nesting UserEntity for a user count, a
 * user list and an owner.
 */
package com.calbeza.forum.entity.pai;

import com.calbeza.forum.entity.common.CommonUserEntity;

import java.util.List;

public class Pai_Tag_Detail_Entity {
    public String title;
    public String introduce;
    public int is_follow;
    public String desc;
    /**
     * banner_w is a String but banner_h an int, so width and height need converting before use
     * together.
     */
    public String banner_w;
    public int banner_h;
    public String banner;
    public UserEntity user;

    public static class UserEntity {
        public int user_num;
        public List<CommonUserEntity> user_list;
        public CommonUserEntity owner;
    }
}
