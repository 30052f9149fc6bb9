package com.calbeza.forum.util;

public class PermissionUtil { // SHELL
}
