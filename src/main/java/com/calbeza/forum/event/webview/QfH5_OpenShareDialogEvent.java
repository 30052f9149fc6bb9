package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;

/**
 * 描述：分享的dialog
 */
public class QfH5_OpenShareDialogEvent extends BaseJsEvent {
}
