package com.calbeza.forum.util;

public class AudioUtils { // SHELL
}
