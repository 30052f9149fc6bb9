/*
 * Serializable holder of is_join_meet and a nullable list of groupsBean.
 */
package com.calbeza.forum.entity.live

import java.io.Serializable

data class tagsBean(var is_join_meet: Int?, var groups: List<groupsBean>?) : Serializable
