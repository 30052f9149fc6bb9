/*
 * Carries a search keyword together with a tag, which the constructor writes into the field
 * inherited from BaseJsEvent.
 */
package com.calbeza.forum.powerfusearch.event;

import com.calbeza.forum.base.BaseJsEvent;

public class SearchInpKeywordEvent extends BaseJsEvent {
    private String keyWord;

    public SearchInpKeywordEvent(String tag, String keyWord) {
        this.tag = tag;
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
