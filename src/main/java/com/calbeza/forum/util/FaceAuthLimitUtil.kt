package com.calbeza.forum.util

object FaceAuthLimitUtil { // SHELL
}
