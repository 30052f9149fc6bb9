package com.calbeza.forum.qfim.sync.converter

class VideoConverter { // SHELL
}
