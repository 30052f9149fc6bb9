/*
 * Wraps the failed drafts in one list; the list stays null when unset.
 */
package com.calbeza.forum.entity.my;

import java.util.List;

public class PublishFailDraftResponse {
    public List<PublishFailDraftEntity> list;
}
