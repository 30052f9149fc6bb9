package com.calbeza.forum.util.live

object LivePlayerUtil { // SHELL
}
