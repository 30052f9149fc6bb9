package com.calbeza.forum.util;

public class PrivacyUtils { // SHELL
}
