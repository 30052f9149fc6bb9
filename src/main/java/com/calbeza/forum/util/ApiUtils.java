package com.calbeza.forum.util;

public class ApiUtils { // SHELL
}
