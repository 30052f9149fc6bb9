package com.calbeza.forum.qfim

object QfMessageSender { // SHELL
}
