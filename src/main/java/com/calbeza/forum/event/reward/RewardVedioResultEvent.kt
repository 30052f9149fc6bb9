/*
 * Holds an integer result with nullable nonce and tag strings, without defaults.
 */
package com.calbeza.forum.event.reward

class RewardVedioResultEvent (
		var result: Int
		, var nonce: String?
		, var tag: String?
)
