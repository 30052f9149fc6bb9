package com.calbeza.forum.qfim

object ImNotificationManager { // SHELL
}
