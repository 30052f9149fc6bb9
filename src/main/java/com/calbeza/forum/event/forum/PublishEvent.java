/*
 * Serves as a catch-all payload for publishing actions. It carries media upload keys and progress,
 * a cursor position, two mentioned-user id lists, a content id and content text, and a sort id
 * with its sort bean. It also carries an upload key entity, Android View and AdapterView
 * references with an emoji list, a focus flag, an option id, a type and a position. None of these
 * fields is required. An instance filled for one action may leave the others at 0, false or null,
 * so readers must null-check object fields before using them.
 */
package com.calbeza.forum.event.forum;

import android.view.View;
import android.widget.AdapterView;

import com.calbeza.forum.emoji.model.Emojicon;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.forum.SortTypeEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;

import java.util.List;

public class PublishEvent {
    /**
     * 企业媒体拿回来的key
     */
    private List<CommonAttachEntity> companyImageKeys;

    public List<CommonAttachEntity> getCompanyImageKeys() {
        return companyImageKeys;
    }

    public void setCompanyImageKeys(List<CommonAttachEntity> companyImageKeys) {
        this.companyImageKeys = companyImageKeys;
    }

    /**
     * 企业媒体进度
     */
    private double progress;

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    /**
     * 光标位置
     */
    private int cursorIndex;
    /**
     * 提到了的人的uid列表
     */
    private List<String> muIdList;

    public int getCursorIndex() {
        return cursorIndex;
    }

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    public List<String> getMuIdList() {
        return muIdList;
    }

    public void setMuIdList(List<String> muIdList) {
        this.muIdList = muIdList;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    private String content_id;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    private int sortid;

    public SortTypeEntity.DataBean getBean() {
        return bean;
    }

    public void setBean(SortTypeEntity.DataBean bean) {
        this.bean = bean;
    }

    private SortTypeEntity.DataBean bean;

    public ForumQiNiuKeyEntity getKeyEntity() {
        return keyEntity;
    }

    public void setKeyEntity(ForumQiNiuKeyEntity keyEntity) {
        this.keyEntity = keyEntity;
    }

    private ForumQiNiuKeyEntity keyEntity;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public AdapterView<?> getParent() {
        return parent;
    }

    public void setParent(AdapterView<?> parent) {
        this.parent = parent;
    }

    public List<Emojicon> getDatas() {
        return datas;
    }

    public void setDatas(List<Emojicon> datas) {
        this.datas = datas;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    private boolean hasFocus;
    private List<Emojicon> datas;
    /**
     * The View and AdapterView references are held directly, so while an instance is alive those
     * views, and the Context they hold, stay reachable.
     */
    private AdapterView<?> parent;
    private View view;

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    private int optionId;

    public List<String> getMuList() {
        return muList;
    }

    public void setMuList(List<String> muList) {
        this.muList = muList;
    }

    private List<String> muList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Defaults to 0, which is also a valid first position, so an unset value and the first item
     * look the same.
     */
    private int position;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;
}
