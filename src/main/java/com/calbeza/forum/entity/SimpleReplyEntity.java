package com.calbeza.forum.entity;

public class SimpleReplyEntity {
}
