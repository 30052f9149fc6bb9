/*
 * Pairs a TaskReplyInfo with a PreviewSetting, and toString prints both through their own
 * toString.
 */
package com.calbeza.forum.entity.forum;

public class PreviewConfigResult {
    public TaskReplyInfo task_info;
    public PreviewSetting setting;

    @Override
    public String toString() {
        return "PreviewConfigResult{" +
                "task_info=" + task_info +
                ", setting=" + setting +
                '}';
    }
}
