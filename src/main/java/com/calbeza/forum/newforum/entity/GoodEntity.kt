/*
 * Mutable goods record whose fields all start at zero, empty or false, including the isSelect
 * flag.
 */
package com.calbeza.forum.newforum.entity

class GoodEntity {
    var id = 0
    var link = ""
    var title = ""
    var cover = ""
    var price = ""
    var stock = 0
    var sell_num = 0
    var is_pin = 0
    var pin_num = 0
    var is_start = false
    var is_expired = false
    var start_at = 0
    var isSelect = false
}
