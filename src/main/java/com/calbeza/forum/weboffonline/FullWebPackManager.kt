package com.calbeza.forum.weboffonline

object FullWebPackManager { // SHELL
}
