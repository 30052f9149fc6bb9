/*
 * Each value is the path a live call uses as its request address, one top-level value per call.
 * Java reads them through generated getters such as getCreate_live().
 */
package com.calbeza.forum.util.live

/*
 * The server paths of the live calls (LiveService takes them as @Url; relative to the API base).
 */

/** Create a live (title, cover, bulletin, place, start time). */
val create_live = "live/create"

/** The streamer's current live, with its push address. */
val view_live = "live/view"

/** Change the live's title, cover and bulletin. */
val update_live = "live/update"

/** End the streamer's live. */
val stop_live = "live/stop"

/** A viewer enters / leaves the room. */
val enter_live = "live/enter"
val exit_live = "live/exit"

/** Likes (count taps at once). */
val like_live = "live/like"

/** A viewer's comment (barrage). */
val send_live_barrage = "live/comment"

/** The goods shown in the live; adding and removing them. */
val goods_live = "live/goods"
/**
 * Adding and deleting work on the same goods that goods_live lists.
 */
val add_live_goods = "live/add-goods"
val delete_live_good = "live/delete-goods"
