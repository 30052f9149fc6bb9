/*
 * Holds a live item's type, line and dataBean payload, all nullable; Serializable because
 * LiveEntity, also Serializable, holds one in its live field.
 */
package com.calbeza.forum.entity.live

import java.io.Serializable

data class LiveBean (
    var type: Int?,
    var line: Int?,
    var data: dataBean?
): Serializable
