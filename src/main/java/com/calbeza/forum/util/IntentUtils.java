package com.calbeza.forum.util;

public class IntentUtils { // SHELL
}
