/*
 * Observable wrapper for a GoodEntity list with an integer ret code and a text message, usable
 * with data binding.
 */
package com.calbeza.forum.newforum.entity

import androidx.databinding.BaseObservable

class GoodsEntity(
    var data: List<GoodEntity>,
    var ret: Int,
    var text: String
) : BaseObservable()
