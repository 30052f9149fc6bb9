/*
 * Carries the publish page's start-up configuration: the reward switch and preset steps, forum
 * name and theme type, whether publishing is allowed with its error text, reward availability,
 * anonymity price, posting fee, visibility options and URL prefixes. It has fields only;
 * ForumPublishDataManager keeps one shared instance.
 */
package com.calbeza.forum.newforum.entity;

import com.calbeza.forum.entity.forum.ThemeTypeEntity;

import java.util.List;

public class PublishInitConfig {
    public int reward_open;
    public List<RewardStepBean> reward_step;

    public static class AnonymityBean {
        public int type;
        public String cash;
    }

    public String forum_name;
    public ThemeTypeEntity forum_type;
    public int allow_publish;
    public String allow_publish_err;

    public int reward_can;
    public String reward_err_txt;

    public AnonymityBean anonymity;
    public PublishPayBean publish_pay;

    public List<ShowRangeBean> show_range;

    public String edit_url;
    public String qiniu_prefix;
    public String smile_prefix;
}
