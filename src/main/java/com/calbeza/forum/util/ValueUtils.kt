package com.calbeza.forum.util

object ValueUtils { // SHELL
}
