/*
 * A wrapper holding a list of attachments; the list stays null until assigned.
 */
package com.calbeza.forum.newforum.entity;

import com.calbeza.forum.entity.common.CommonAttachEntity;

import java.util.List;

public class JsCommonAttachData {
    public List<CommonAttachEntity> attaches;
}
