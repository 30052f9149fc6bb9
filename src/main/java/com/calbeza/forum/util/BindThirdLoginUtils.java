package com.calbeza.forum.util;

public class BindThirdLoginUtils { // SHELL
}
