package com.calbeza.forum.service;

public class DBService { // SHELL
}
