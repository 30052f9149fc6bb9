package com.calbeza.forum.qfim.sync.converter

class GifFileConverter { // SHELL
}
