package com.calbeza.forum.newforum.entity;

import com.calbeza.forum.entity.photo.FileEntity;
import com.miterix.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 封装 发布帖子，获取到的页面跳转参数。
 */
public class ForumPublishPageParmer implements Serializable {
    
    //初始化发布帖子页面 所需的数据。
    
    public ForumPublishPageParmer() {
    
    }
    
    public String functionName;
    //TongJiUtils会用到的参数
    public String tag;
    
    public int forumId;//进入的时候，会标识当前正在哪个论坛。
    
    public boolean isGoToMain; //是否需要去首页。
    
    public int forumPublishEnterFrom; //发布帖子，来自哪里,如果预览或者直接提交  需要知道从哪里进入的,
    
    public NewDraftEntity myDraftEntity;//列表进入的时候使用这个用于重构
    
    public int fid; //  一般js 或者 其他地方跳过来的，会携带forumID过来
    
    public List<FileEntity> list;  //js进入的时候,
    public String ext="";  // 用于区别 积分商城商品发布(goodsPublish),  积分商城任务发布(taskPublish)
    
    /**
     * 0 means no draft has been saved yet.
     */
    public int publishId = 0; // 当前草稿箱 id, 初始值0
}
