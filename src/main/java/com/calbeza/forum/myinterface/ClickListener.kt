/*
 * Generic click callback that carries an optional position and a typed item.
 */
package com.calbeza.forum.myinterface

/**
 * 类说明:点击接口
 */
interface ClickListener<T> {
    fun onClick(postion: Int? = 0,data: T)
}
