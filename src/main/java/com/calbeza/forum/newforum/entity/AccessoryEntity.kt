/*
 * Holds an optional file, a text content, a rename string and a reward step.
 */
package com.calbeza.forum.newforum.entity

import java.io.File

class AccessoryEntity {
    var file: File? = null
    var content: String = ""
    var reName: String = ""
    var rewardStepBean = RewardStepBean()

}
