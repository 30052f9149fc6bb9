/*
 * Holds a mutable reference to the PowerfulSearchActivity it is built with, and nothing else.
 */
package com.jalnenor.supersearch

import com.calbeza.forum.powerfusearch.activity.PowerfulSearchActivity

class PowerfulSearchActivityDelegate(var ativity: PowerfulSearchActivity)
