package com.calbeza.forum.easemob;

public class EaseHXSDKModel { // SHELL
}
