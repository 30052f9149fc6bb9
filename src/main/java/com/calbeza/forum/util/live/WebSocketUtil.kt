package com.calbeza.forum.util.live

object WebSocketUtil { // SHELL
}
