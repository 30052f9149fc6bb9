package com.calbeza.forum.util;

public class DeviceUtil { // SHELL
}
