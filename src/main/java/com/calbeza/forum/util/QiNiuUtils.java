package com.calbeza.forum.util;

public class QiNiuUtils { // SHELL
}
