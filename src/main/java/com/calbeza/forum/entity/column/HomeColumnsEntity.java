/*
 * Data holder for the home page's channel layout. It holds an on/off flag, three lists of column
 * entries (topped, recommend and others), the id of the tab to show first and share info for the
 * page. All members are plain getters and setters; each list is stored as passed and can be null.
 */
package com.calbeza.forum.entity.column;

import com.calbeza.forum.entity.forum.ForumPlateShareEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;

import java.util.List;

public class HomeColumnsEntity {
	private int is_open; // 后台是否开启频道
	/**
	 * Columns in the topped group; stored as given, not copied.
	 */
	private List<ColumnEditEntity> topped;
	private List<ColumnEditEntity> recommend;
	private List<ColumnEditEntity> others;
	/**
	 * Id of the tab selected first; this class does not check that it matches any column in the
	 * lists.
	 */
	private int default_tab_id;
	/**
	 * Share data for the page, reusing the forum plate share type.
	 */
	private ForumPlateShareEntity share;

	public int getIs_open() {
		return is_open;
	}

	public void setIs_open(int is_open) {
		this.is_open = is_open;
	}

	public List<ColumnEditEntity> getTopped() {
		return topped;
	}

	public void setTopped(List<ColumnEditEntity> topped) {
		this.topped = topped;
	}

	public List<ColumnEditEntity> getRecommend() {
		return recommend;
	}

	public void setRecommend(List<ColumnEditEntity> recommend) {
		this.recommend = recommend;
	}

	public List<ColumnEditEntity> getOthers() {
		return others;
	}

	public void setOthers(List<ColumnEditEntity> others) {
		this.others = others;
	}

	public int getDefault_tab_id() {
		return default_tab_id;
	}

	public void setDefault_tab_id(int default_tab_id) {
		this.default_tab_id = default_tab_id;
	}

	public ForumPlateShareEntity getShare() {
		return share;
	}

	public void setShare(ForumPlateShareEntity share) {
		this.share = share;
	}

}
