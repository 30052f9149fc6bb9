package com.calbeza.forum.weboffonline

object WebOfflineManager { // SHELL
}
