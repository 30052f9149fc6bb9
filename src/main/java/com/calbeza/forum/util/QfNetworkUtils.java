package com.calbeza.forum.util;

public class QfNetworkUtils { // SHELL
}
