package com.calbeza.forum.util.live;

public class AudioPlayerUtil { // SHELL
}
