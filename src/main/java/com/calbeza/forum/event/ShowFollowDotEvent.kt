/*
 * Holds a show type and a tab id, both integers defaulting to zero.
 */
package com.calbeza.forum.event

class ShowFollowDotEvent(
	var showType: Int = 0,
	var tabId: Int = 0
)
