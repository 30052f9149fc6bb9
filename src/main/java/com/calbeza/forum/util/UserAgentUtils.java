package com.calbeza.forum.util;

public class UserAgentUtils { // SHELL
}
