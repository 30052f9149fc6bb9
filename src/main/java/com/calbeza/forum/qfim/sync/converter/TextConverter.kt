package com.calbeza.forum.qfim.sync.converter

class TextConverter { // SHELL
}
