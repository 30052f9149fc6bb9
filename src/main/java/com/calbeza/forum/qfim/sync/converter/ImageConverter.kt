package com.calbeza.forum.qfim.sync.converter

class ImageConverter { // SHELL
}
