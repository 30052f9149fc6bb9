/*
 * Stores its values as public fields, including a members list whose MembersBean entries each pair
 * a num string with a name.
 */
package com.calbeza.forum.entity.infoflowmodule;

import java.util.List;

public class InfoFlowCircleEntity {
    public int is_admin;
    public String tutorial_url;
    public String name;
    public String cover;
    public String background;
    public String introduce;
    public List<MembersBean> members;

    public static class MembersBean {
        public String num;
        public String name;
    }
}
