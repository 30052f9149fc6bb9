package com.calbeza.forum.base.retrofit;

/**
 * 没有响应体时使用的空实体
 */
public class NoBodyEntity {

}
