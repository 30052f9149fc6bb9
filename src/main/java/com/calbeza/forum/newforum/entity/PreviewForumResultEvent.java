/*
 * Carries a preview outcome: page data, result data, success flag and error message.
 */
package com.calbeza.forum.newforum.entity;

public class PreviewForumResultEvent {

    public PublishForumPageData publishForumPageData;
    public PreviewForumResultData resultData;
    public boolean isSuccess = false;
    public String errorMessage;
}
