/*
 * Picks the converter for each synced message. The fixed, ordered list is filled once in init.
 * convert asks each converter in turn and keeps the result of the last one that matched.
 */
package com.calbeza.forum.qfim.sync

import com.calbeza.forum.qfim.entity.EmSyncMessage
import com.calbeza.forum.qfim.sync.converter.GifFileConverter
import com.calbeza.forum.qfim.sync.converter.ImageConverter
import com.calbeza.forum.qfim.sync.converter.LocationConverter
import com.calbeza.forum.qfim.sync.converter.TextConverter
import com.calbeza.forum.qfim.sync.converter.VideoConverter
import com.calbeza.forum.qfim.sync.converter.VoiceConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * <p>Class: ConverterFactory</p>
 * 消息转换工厂
 */
object ConverterFactory {

    var messageConverterList: List<BaseMessageConverter> = ArrayList()
    var textConverter = TextConverter()

    /**
     * This order decides which converter wins, since a later match replaces an earlier one.
     */
    init {
        messageConverterList.apply {
            (this as ArrayList<BaseMessageConverter>).add(ImageConverter())
            this.add(GifFileConverter())
            this.add(VideoConverter())
            this.add(VoiceConverter())
            this.add(LocationConverter())
            this.add(TextConverter())
        }
    }

    /**
     * Returns null when nothing matches, or when the last matching converter returns null, even if
     * an earlier one succeeded.
     */
    fun convert(emMessage: EmSyncMessage): QfMessage? {
        var qfMessage: QfMessage? = null
        messageConverterList.forEach {
            if (it.match(emMessage)) {
                qfMessage = it.convert(emMessage)
            }
        }
        return qfMessage
    }
}
