package com.calbeza.forum.qfim.sync.converter

class LocationConverter { // SHELL
}
