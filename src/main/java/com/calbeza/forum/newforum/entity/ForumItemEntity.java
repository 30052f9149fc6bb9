/*
 * Describes one item of a post, with its fields grouped by a numeric type; a multi-type list reads
 * that type through getItemType. Fields marked serialize false stay out of fastjson output.
 * setReward_cash keeps reward in step with the cash value, and isShowDaShang reads reward back.
 */
package com.calbeza.forum.newforum.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.recycleview.entity.MultiItemEntity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描    述：封装帖子详情一个item的实体
 * </p>
 */
public class ForumItemEntity implements MultiItemEntity, Serializable {
    
    /**
     * item的图片，活动富文本等的类型
     */
    public int type;
    
    public File file;
    /**
     * uri path
     */
    @JSONField(serialize = false)
    public String local_url;
    
    /**
     * for type  1
     */
    public String url;
    public String price;
    public String id;
    
    /**
     * for type  2
     */
    public String title;
    public String attach_type = "0";  // 类型
    @JSONField(serialize = false)
    public boolean isFoucs = false;
    public String reName = "";
    public String reward = "0";  // 是 悬赏
    public String reward_cash = "0"; // 附件的价格, 现金。
    public long end_at; // 附件截至结束时间
    public String target_id;
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    
    /**
     * for type  2
     */
    public String content;
    public String contentWithOutHtml;
    
    /**
     * for type  3
     */
    public ArrayList<OptionEntity> options = new ArrayList<>();
    public int max;
    
    /**
     * for type 4
     */
    public String cover;
    
    /**
     * for type 5
     */
    public String latitude;
    public String longitude;
    
    public List<Integer> at_uid = new ArrayList<>();  // 艾特的用户id
    
    @JSONField(serialize = false)
    public boolean hasSelected;
    @JSONField(serialize = false)
    public boolean isSelect;  // 选择item变换的背景颜色
    
    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * Any value other than the exact string "0" marks a reward. "5" or "0.00" set reward to "1",
     * so isShowDaShang returns true; null also counts as a reward.
     */
    public void setReward_cash(String reward_cash) {
        this.reward_cash = reward_cash;
        if ("0".equals(reward_cash)) {
            reward = "0";
        } else {
            reward = "1";
        }
    }
    
    public void addOption(OptionEntity optionEntity) {
        // A null argument adds a blank option with id 0 and empty content, so the list still grows
        // by one.
        if (optionEntity == null) {
            options.add(new OptionEntity(0, ""));
        } else {
            options.add(optionEntity);
        }
    }
    
    @Override
    public int getItemType() {
        // Returns type unchanged, so setType alone controls the item kind reported here.
        return type;
    }
    
    
    public boolean isShowDaShang() {
        return "1".equals(reward);
    }
}
