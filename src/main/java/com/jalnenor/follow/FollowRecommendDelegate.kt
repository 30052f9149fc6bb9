/*
 * Holds a mutable reference to the FollowRecommendActivity it is built with, and nothing else.
 */
package com.jalnenor.follow

import com.calbeza.forum.followinfoflow.FollowRecommendActivity

class FollowRecommendDelegate(
    var followRecommendActivity: FollowRecommendActivity
)
