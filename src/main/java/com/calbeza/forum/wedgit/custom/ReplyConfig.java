/*
 * Holds the reply options passed in from JavaScript, with defaults used for any option left unset.
 * Integer flags are read through the isNeed… and isFull methods, each of which treats any nonzero
 * value as true, so 2 or -1 count the same as 1. Upload options are kept as the JSON string
 * attach_options and parsed on demand by getOptions.
 */
package com.calbeza.forum.wedgit.custom;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.entity.js.JsUploadOptions;

import java.io.Serializable;

/**
 * js回调的传入参数
 */
public class ReplyConfig implements Serializable {
    //是否需要登录,1 = 登录,0 = 不登录,默认登录
    public int login =1;
    //标题占位符
    public String titlePlaceholder ="";
    //内容 默认必填
    public int content =1;
    //内容占位符
    public String contentPlaceholder ="";
    //附件 0 不需要,1 需要,默认不需要
    public int attach =0;
    //表情 1 需要,默认0 不需要
    public int emoticon =0;
    //界面模式,非0为全屏
    public int style =0;
    public String pageTitle ="";
    //标题前缀
    public String page_title_pre ="";
    //标题后缀
    public String page_title_after ="";
    //提示文字
    public String warning ="";
    //提示对应的地址
    public String warningUrl ="";
    //WebView 的标识
    public String webViewTag;
    //是否需要填写标题 1 需要,0 为不需要，配合上面的titlePlaceholder使用
    public int title =0;
     //JS发送的参数，文件上传需要,上传参数
    private JsUploadOptions options;
    //js传来的回调参数
    public String callBackName;
    // 隐藏用户栏
    public int hideUser =0;
    // 支持@功能
    public int at =0;
    // 支持显示位置功能
    public int position =0;
    // 过滤类型
    public int filter_type =0;

    //禁止类型,默认 reply
    public String forbid_type ="reply";

    public int attach_type = 0;

    /**
     * JSON text for a JsUploadOptions; an empty or null value yields default-constructed options.
     */
    public String attach_options = "";

    public String getForbid_type() {
        return forbid_type;
    }

    /**
     * Each call rebuilds options from attach_options. Empty or null text gives a new default
     * JsUploadOptions, otherwise fastjson parses the text, and malformed JSON makes the parse
     * throw. The result replaces whatever setOptions stored earlier.
     */
    public JsUploadOptions getOptions() {
        if(TextUtils.isEmpty(attach_options)){
            options = new JsUploadOptions();
        }else{
            options = JSON.parseObject(attach_options, JsUploadOptions.class);
        }
        return options;
    }

    public void setOptions(JsUploadOptions options) {
        this.options = options;
    }

    public boolean isNeedTitle(){
        if(title !=0){
            return true;
        }else{
            return false;
        }
    }
    //是否全屏模式
    public boolean isFull(){
        if(style !=0){
            return true;
        }else{
            return false;
        }
    }
    //是否登录后再使用,1 = 真， 0 = 假
    public boolean isNeedLogin(){
        if(login !=0){
            return true;
        }else{
            return false;
        }
    }
    //是否显示附件,1 = 真， 0 = 假
    public boolean isNeedAttach(){
        if(attach !=0){
            return true;
        }else{
            return false;
        }
    }
    // 是否显示表情,1 = 真， 0 = 假
    public boolean isNeedEmoticon(){
        if(emoticon !=0){
            return true;
        }else{
            return false;
        }
    }

    // 是否显示@标签
    public boolean isNeedAt() {
        return at != 0;
    }

    // 是否显示隐藏用户栏
    public boolean isNeedHideUser() {
        return hideUser != 0;
    }

    // 是否显示位置功能
    public boolean isNeedPosition() {
        return position != 0;
    }

    // 是否需要过滤类型,1 = 真， 0 = 假
    public boolean isNeedFilter_type(){
        return filter_type != 0;
    }
}
