/*
 * Serializable holder for one post being composed: text, topic names, location, device data,
 * attached files and @-mentioned users. Mentions are kept as two comma-joined strings, atUserIds
 * and atUserNames, which setAtUsersArray writes together and the getters split back apart. Those
 * getters pair ids and names by position, so the two strings must stay in step, with equal counts
 * and no comma inside a name.
 */
package com.calbeza.forum.entity.pai;

import android.text.TextUtils;

import com.calbeza.forum.entity.photo.FileEntity;
import com.miterix.dbhelper.wedgit.RObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 存储说说内容
 */
public class PaiPublishPageData implements Serializable {
    /**
     * Java serialization compares this id on load; changing it makes previously serialized
     * instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 7281029686707186107L;
    // 创建时间
    public String created_at;
    // 说说内容
    public String content;
    //话题名称
    public List<String> tag_names;
    //经纬度
    public String lat = "";
    public String lng = "";

    public String mac;
    // 地址
    public String address;
    //是否为长按发说说
    public boolean isLongClickPublish;
    public int isFromEdit; // 是否修改发说说 0 不是修改 1 是修改
    public String type;
    public String longitude;
    public String latitude;

    public String device;
    public String net;
    public String product_code;
    public String module_from;

    public String typeString;
    public String atContent; // 付于修改 @框内容
    public String atUserIds; // @好友的id (用逗号隔开)
    public String atUserNames; // @框中User名称
    public List<Integer> at_uid;
    public boolean joinMeet; // 参加约战
    /**
     * Serialized with the rest, so a non-null value must itself be Serializable or writing the
     * object fails.
     */
    FileEntity videoCover;
    /**
     * Starts as an empty list, so callers can add files without a null check.
     */
    public List<FileEntity> fileEntityList = new ArrayList<>(); // 上传图片

    /**
     * Splits on commas and parses each piece; an empty piece leaves 0 at its index. Example:
     * "12,,7" gives {12, 0, 7}, while "12,7," gives {12, 7} because String.split drops trailing
     * empty pieces. A non-numeric piece throws NumberFormatException.
     */
    public int[] getAtUserIdsArray() {
        if (!TextUtils.isEmpty(atUserIds)) {
            String[] id = atUserIds.split(",");
            int[] intId = new int[id.length];
            for (int i = 0; i < id.length; i++)
                if (!TextUtils.isEmpty(id[i]))
                    intId[i] = Integer.parseInt(id[i]);
            return intId;
        } else {
            return new int[]{};
        }
    }

    /**
     * Names must not contain commas, or this array gets more entries than the id array and the
     * pairing shifts.
     */
    public String[] getAtUserNamesArray() {
        return !TextUtils.isEmpty(atUserNames) ? atUserNames.split(",") : new String[]{};
    }

    /**
     * A null list leaves both strings unchanged; an empty list sets both to "". Example: uids 5
     * and 9 with texts "a" and "b" give atUserIds "5,9" and atUserNames "a,b", with no comma after
     * the last entry.
     */
    public void setAtUsersArray(List<RObject> atUserArray) {
        if (atUserArray != null) {
            atUserIds = "";
            atUserNames = "";
            StringBuilder atIdsBuilder = new StringBuilder("");
            // Starts from atUserNames, which was just set to "", so the builder begins empty.
            StringBuilder atNamesBuilder = new StringBuilder(atUserNames);
            for (int i = 0; i < atUserArray.size(); i++) {
                if (i != atUserArray.size() - 1) {
                    atIdsBuilder.append(atUserArray.get(i).getUid()).append(',');
                    atNamesBuilder.append(atUserArray.get(i).getObjectText()).append(',');
                } else {
                    atIdsBuilder.append(atUserArray.get(i).getUid());
                    atNamesBuilder.append(atUserArray.get(i).getObjectText());
                }

            }
            atUserIds = atIdsBuilder.toString();
            atUserNames = atNamesBuilder.toString();
        }
    }

    /**
     * Builds one RObject per id with rule "@", taking the name at the same index; if there are
     * fewer names than ids, atNamesArray[i] throws ArrayIndexOutOfBoundsException.
     */
    public List<RObject> getAtUsersList() {
        List<RObject> RObjectList = new ArrayList<>();
        int[] atIdsArray = getAtUserIdsArray();
        String[] atNamesArray = getAtUserNamesArray();
        for (int i = 0; i < atIdsArray.length; i++) {
            RObject rObject = new RObject();
            rObject.setUid(atIdsArray[i]);
            rObject.setObjectText(atNamesArray[i]);
            rObject.setObjectRule("@");
            RObjectList.add(rObject);
        }
        return RObjectList;
    }

    /**
     * Unlike getAtUserIdsArray, empty pieces are skipped rather than turned into 0, so "12,,7"
     * gives [12, 7]. There is no empty check first, so atUserIds must be non-null or split throws
     * NullPointerException.
     */
    public List<Integer> getAtUserIdsList() {
        String[] ids = atUserIds.split(",");
        List<Integer> at_uid = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            if (!TextUtils.isEmpty(ids[i]))
                at_uid.add(Integer.valueOf(ids[i]));
        }
        return at_uid;
    }

}
