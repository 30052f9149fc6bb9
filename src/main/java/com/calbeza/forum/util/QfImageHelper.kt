package com.calbeza.forum.util

object QfImageHelper { // SHELL
}
