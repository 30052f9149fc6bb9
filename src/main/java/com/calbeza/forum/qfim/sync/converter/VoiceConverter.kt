package com.calbeza.forum.qfim.sync.converter

class VoiceConverter { // SHELL
}
