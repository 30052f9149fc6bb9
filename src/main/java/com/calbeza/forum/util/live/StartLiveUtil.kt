package com.calbeza.forum.util.live

object StartLiveUtil { // SHELL
}
