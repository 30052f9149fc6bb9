package com.calbeza.forum.util;

public class ShareUtil { // SHELL
}
