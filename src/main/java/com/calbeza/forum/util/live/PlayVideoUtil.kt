package com.calbeza.forum.util.live

object PlayVideoUtil { // SHELL
}
