package com.calbeza.forum.common.appurl;

public class AppUrlPath { // SHELL
}
