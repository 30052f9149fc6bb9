/*
 * One preset reward option with its amount, button text and selection state.
 */
package com.calbeza.forum.newforum.entity;

import java.io.Serializable;

public class RewardStepBean implements Serializable {
    public String cash; // 悬赏金额，单位：元
    public String title; // 按钮显示内容
    public boolean isSelect;
}
