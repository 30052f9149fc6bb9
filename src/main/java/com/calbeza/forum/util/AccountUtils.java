package com.calbeza.forum.util;

public class AccountUtils { // SHELL
}
