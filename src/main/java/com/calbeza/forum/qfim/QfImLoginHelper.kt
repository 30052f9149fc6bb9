package com.calbeza.forum.qfim

object QfImLoginHelper { // SHELL
}
