/*
 * A titled group of discover items with a type code. val starts as an empty list, so getVal is not
 * null unless setVal(null) was called.
 */
package com.calbeza.forum.entity.discover;

import java.util.ArrayList;
import java.util.List;

public class DiscoverItemEntity {

	String title;
	int type;
	List<DiscoverDetailEntity> val = new ArrayList<>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<DiscoverDetailEntity> getVal() {
		return val;
	}

	public void setVal(List<DiscoverDetailEntity> val) {
		this.val = val;
	}

	public void setType(int type){
		this.type = type;
	}
	public int getType(){
		return this.type;
	}
}
