/*
 * Marker event with no fields of its own, extending BaseJsEvent.
 */
package com.calbeza.forum.event.webview;

import com.calbeza.forum.base.BaseJsEvent;

public class UpdateInsipreTask extends BaseJsEvent {
}
