package com.calbeza.forum.util;

public class VoiceRecordUtil { // SHELL
}
