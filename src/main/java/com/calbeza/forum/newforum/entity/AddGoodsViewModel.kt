/*
 * Lifecycle ViewModel that keeps a mutable GoodsEntity list across configuration changes.
 */
package com.calbeza.forum.newforum.entity

import androidx.lifecycle.ViewModel

class AddGoodsViewModel: ViewModel() {
    var goodsEntities= ArrayList<GoodsEntity>()
}
