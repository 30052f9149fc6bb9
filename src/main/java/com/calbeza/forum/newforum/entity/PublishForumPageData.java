/*
 * Holds the state of a post being composed and checks whether it can be published. The state
 * covers target ids, location, forum name, theme type, attachments, music, title, summary, a
 * visibility code, content items, extra text and files to upload. judgeIsPublishEnable and
 * unablePublishTip run the same checks in the same order: theme type, then title, then content.
 * The first failing check decides both the false result and the tip text. The content check
 * differs between the two methods according to is_anonymous.
 */
package com.calbeza.forum.newforum.entity;

import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.forum.ThemeTypeEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishForumPageData implements Serializable {
    public int show_type = 4;
    public int publish_id;
    public int target_type;
    public int status;
    public int target_id;
    public int target_fid;

    public String latitude;
    public String longitude;
    public String address;

    public String forum_name;

    public int target_sid;
    public ThemeTypeEntity themeTypeEntity;

    public List<CommonAttachEntity> attaches = new ArrayList<>();

    public MusicModel music;

    public String title = "";
    public String summary = "";

    /**
     * Visibility code as a string from "0" to "4", read by getShow_range_Name; it starts as "0".
     */
    public String show_range = "0";
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public String ext = "";

    public List<FileEntity> uploadFiles = new ArrayList<>();

    public String error;

    /**
     * Maps the show_range code to its label: "0" public, "1" fans, "2" friend circle, "3"
     * anonymous, "4" only visible to oneself. Any other value, null included, falls back to the
     * label for "0", because equals is called on the literal and not on the field.
     */
    public String getShow_range_Name() {
        if ("0".equals(show_range)) {
            return "公开";
        } else if ("1".equals(show_range)) {
            return "粉丝";
        } else if ("2".equals(show_range)) {
            return "好友圈";
        } else if ("3".equals(show_range)) {
            return "匿名";
        } else if ("4".equals(show_range)) {
            return "仅自己可见";
        } else {
            return "公开";
        }
    }

    /**
     * Returns false at the first unmet rule and true if all rules pass. When is_anonymous is 1,
     * the content rule looks only at the first item; for any other value, the item list must be
     * non-empty and each type 7 item needs content. Example: with a required theme type listing
     * ids 3 and 4 and target_sid 5, the result is false before the title or items are looked at.
     */
    public boolean judgeIsPublishEnable(int is_anonymous) {
        if (is_anonymous == 1) {
            // A required theme type with an empty or missing types list is not enforced, so
            // target_sid may stay unset.
            if (themeTypeEntity != null && themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes() != null && themeTypeEntity.getTypes().size() > 0) {
                // The loop runs over all types without breaking; the flag only records whether
                // target_sid matched any id.
                boolean isSelectTypeEnable = false;
                for (TypesBean bean : themeTypeEntity.getTypes()) {
                    if (bean.getTypeid() == target_sid) {
                        isSelectTypeEnable = true;
                    }
                }
                if (!isSelectTypeEnable) {
                    return false;
                }
            }
            // The title rule comes from the global BaseSettingUtils setting, not from this object;
            // only a value of 1 makes an empty title block publishing.
            if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                if (StringUtils.isEmpty(title)) {
                    return false;
                }
            }
            // With no items this branch passes; otherwise only the first item's content is
            // checked, whatever its type.
            if (items_data.size() > 0) {
                if (StringUtils.isEmpty(items_data.get(0).content)) {
                    return false;
                }
            }
        } else {
            if (themeTypeEntity != null && themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes() != null && themeTypeEntity.getTypes().size() > 0) {
                boolean isSelectTypeEnable = false;
                for (TypesBean bean : themeTypeEntity.getTypes()) {
                    if (bean.getTypeid() == target_sid) {
                        isSelectTypeEnable = true;
                    }
                }
                if (!isSelectTypeEnable) {
                    return false;
                }
            }
            if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                if (StringUtils.isEmpty(title)) {
                    return false;
                }
            }
            // Here an empty item list fails outright, and items of types other than 7 are never
            // checked for content.
            if (items_data.size() > 0) {
                for (ForumItemEntity entity : items_data) {
                    if (entity.type == 7 && StringUtils.isEmpty(entity.content)) {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the tip for the first failing rule, checked in the same order as
     * judgeIsPublishEnable, or an empty string if none fail. Here is_anonymous 0 checks only the
     * first item and lets an empty list pass. Any other value requires items and has a separate
     * tip for a type 7 item with no content.
     */
    public String unablePublishTip(int is_anonymous) {
        if (is_anonymous == 0) {
            if (themeTypeEntity != null && themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes() != null && themeTypeEntity.getTypes().size() > 0) {
                boolean isSelectTypeEnable = false;
                for (TypesBean bean : themeTypeEntity.getTypes()) {
                    if (bean.getTypeid() == target_sid) {
                        isSelectTypeEnable = true;
                    }
                }
                if (!isSelectTypeEnable) {
                    return "必须选择一个主题分类";
                }
            }
            if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                if (StringUtils.isEmpty(title)) {
                    return "必须填写标题";
                }
            }
            if (items_data.size() > 0) {
                if (StringUtils.isEmpty(items_data.get(0).content)) {
                    return "必须填写内容";
                }
            }
        } else {
            if (themeTypeEntity != null && themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes() != null && themeTypeEntity.getTypes().size() > 0) {
                boolean isSelectTypeEnable = false;
                for (TypesBean bean : themeTypeEntity.getTypes()) {
                    if (bean.getTypeid() == target_sid) {
                        isSelectTypeEnable = true;
                    }
                }
                if (!isSelectTypeEnable) {
                    return "必须选择一个主题分类";
                }
            }
            if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                if (StringUtils.isEmpty(title)) {
                    return "必须填写标题";
                }
            }
            if (items_data.size() > 0) {
                for (ForumItemEntity entity : items_data) {
                    if (entity.type == 7 && StringUtils.isEmpty(entity.content)) {
                        return "图文必须填写内容";
                    }
                }
            } else {
                return "必须填写内容";
            }
        }

        return "";
    }
}
