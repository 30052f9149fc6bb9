/*
 * Mutable state for the publish-post page, kept in public fields that are set directly. Strings
 * and lists start empty. The boxed latitude and longitude, mThemeType, mDataEntity and
 * classifyEntity start null and must be checked before use.
 */
package com.calbeza.forum.newforum.entity;

import com.calbeza.forum.entity.forum.ClassifyInfoEntity;
import com.calbeza.forum.entity.forum.ForumInitEntity;
import com.calbeza.forum.entity.forum.SortTypeEntity;
import com.calbeza.forum.entity.forum.ThemeTypeEntity;
import com.miterix.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {
    // 点击事件需要的标志位
    public int mThemeRequired = -1;//主题必填
    public int anonymous = 0;//是否匿名
    public int typePosition;//帖子类型在数组中的位置，用来获取下一级的数据
    public int mCurrentPosition = -1;//帖子分类在数组中的位置，用来获取下一级的数据
    public String fid = "";
    public String fname = "";
    
    public String publishTitle = "";//发帖title初始化title
    public String tag = "";
    public String functionName = "";  // 由tag 变换的。
    
    public boolean isWebviewPublishForum = false;
    
    //获取的最新的分类列表
    public ThemeTypeEntity mThemeType;
    
    //纬度
    public Double mLatitude;
    //经度
    public Double mLongitude;
    
    public ForumInitEntity.DataEntity mDataEntity;
    public SortTypeEntity classifyEntity; //主题二级分类的集合
    
    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();//分类信息列表
    public List<TypesBean> mList = new ArrayList<>();
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
    
    public int typeId;//主题分类
    public int sortId;//二级分类
    
   
    
    /**
     * Starts with no type or sort chosen, using 0 for both ids.
     */
    public OldPublishForumPageData() {
        
        typeId = 0;
        sortId = 0;
    }
}
