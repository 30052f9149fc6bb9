/*
 * Holds a uuid string for a cloud ad, defaulting to "0".
 */
package com.calbeza.forum.entity.cloudad

/**
 * 系统广告返回的uuid
 */
class CloudAdUuidEntity {
    var uuid = "0"
}
