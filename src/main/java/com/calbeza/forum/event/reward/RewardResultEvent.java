/*
 * Describes the result of a reward action: an outcome code, a failure message, an amount, a target
 * type, a reply entity, a float number, content and an order value. The constructor fixes only tag
 * and functionName. Everything else starts at its default and is filled in through setters, so
 * consumers must handle unset nulls and zeros.
 */
package com.calbeza.forum.event.reward;

import com.calbeza.forum.entity.pai.PaiDetailsEntity;

/**
 * 类描述：打赏结果事件
 */

public class RewardResultEvent {

    /**
     * Candidate values for targetType; the setter does not check that one of these is used.
     */
    public static final int TYPE_CASH = 3;
    public static final int TYPE_GOLD = 4;
    /**
     * 成功
     **/
    public static final int SUCCESS = 1;
    /**
     * 失败
     **/
    public static final int FAILURE = 2;


    private String failureStr;

    /**
     * Meant to hold SUCCESS or FAILURE. It starts at 0, which is neither, until setResult is
     * called.
     */
    private int result;
    private int rewardGoldCash;
    private int targetType;

    private PaiDetailsEntity.DataEntity.RepliesEntity repliesEntity;

    private String tag;
    private String functionName;

    public RewardResultEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    /**
     * Concatenating with the empty string turns a null tag into the text "null" instead of
     * returning null.
     */
    public String getTag() {
        return tag + "";
    }

    /**
     * Applies the same null-to-text conversion as getTag.
     */
    public String getFunctionName() {
        return functionName + "";
    }

    public String getFailureStr() {
        return failureStr;
    }

    public void setFailureStr(String failureStr) {
        this.failureStr = failureStr;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getRewardGoldCash() {
        return rewardGoldCash;
    }

    public void setRewardGoldCash(int rewardGoldCash) {
        this.rewardGoldCash = rewardGoldCash;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public PaiDetailsEntity.DataEntity.RepliesEntity getRepliesEntity() {
        return repliesEntity;
    }

    public void setRepliesEntity(PaiDetailsEntity.DataEntity.RepliesEntity repliesEntity) {
        this.repliesEntity = repliesEntity;
    }

    private float num;
    private String content;

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private int order;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
