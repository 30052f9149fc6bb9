/*
 * Adds no fields or behaviour to BaseJsEvent; only its type distinguishes it.
 */
package com.calbeza.forum.wedgit.previewredpacket;

import com.calbeza.forum.base.BaseJsEvent;

public class PreviewTaskTriggerEvent extends BaseJsEvent {
}
