/*
 * Lists reply attachments as thumbnails, opens one on tap and removes one when its delete icon is
 * tapped. The adapter keeps the list that setData receives, or one that addData creates, and each
 * removal changes that same list before it notifies the RecyclerView and then the delete listener.
 * A path ending in ".mp4" opens VideoPlayActivity, and any other path opens the photo viewer over
 * only the non-video entries. Call setDeleteClistener before the first delete tap.
 */
package com.calbeza.forum.wedgit.video

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.forum.MyApplication
import com.calbeza.forum.R
import com.calbeza.forum.activity.Pai.VideoPlayActivity
import com.calbeza.forum.activity.photo.SeeSelectedPhotoActivity
import com.calbeza.forum.entity.photo.FileEntity
import com.calbeza.forum.newforum.callback.GetDataListener
import com.calbeza.forum.util.ImageUtils
import com.quadalio.qfimage.QfImage
import com.miterix.utilslibrary.StringUtils

/**
 * 视频帖子回复相册
 */
class VideoCommentAblumAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: Context
    private val inflater: LayoutInflater
    /**
     * Stays null until setData or addData runs; getItemCount counts null as empty.
     */
    private var list: MutableList<FileEntity>? = null
    /**
     * Declared lateinit, so a delete tap before setDeleteClistener throws.
     */
    private lateinit var mDeleteClistener: () -> Unit //删除图片时的回调

    init {
        mContext = context
        inflater = LayoutInflater.from(mContext)
    }

    fun setData(list: MutableList<FileEntity>) {
        // Keeps the caller's list itself, so deletions made here also change the caller's list.
        this.list = list
        notifyDataSetChanged()
    }

    fun addData(data: MutableList<FileEntity>) {
        // Example: with 3 items and 2 added, preSize is 3, so rows 3 and 4 are reported as
        // inserted.
        list ?: run { list = ArrayList() }
        val preSize = list?.size ?: 0
        list?.addAll(data)
        notifyItemRangeInserted(preSize, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_js_reply_attach, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        val bean = list?.get(position)
        // A missing entry or path gives an empty url, which skips both the image load and the
        // video badge update.
        val url = bean?.path ?: ""
        ImageUtils.getUriWithPath(mContext, url)
        if (!StringUtils.isEmpty(url)) {
            QfImage.loadImage(itemHolder.iv, url)
            if (url.endsWith(".mp4")){
                itemHolder.isVideoIv.visibility = View.VISIBLE
                // Marks the application as compressing when a video path does not end in
                // "comp.mp4".
                if (!url.endsWith("comp.mp4")) MyApplication.setComressing(true)
            }else itemHolder.isVideoIv.visibility = View.GONE
        }
        itemHolder.iv.setOnClickListener {
            try {
                if (url.endsWith(".mp4")){
                    val intent = Intent(mContext, VideoPlayActivity::class.java)
                    intent.putExtra("video_path", url)
                    intent.putExtra("width", bean?.width)
                    intent.putExtra("height", bean?.height)
                    intent.putExtra("show_long_click_dialog", false)
                    mContext.startActivity(intent)
                }else {
                    var isVideo = false
                    // Builds the viewer list from non-video paths in list order; with [a.jpg,
                    // b.mp4, c.jpg], tapping c.jpg gives [a.jpg, c.jpg] and selectPos 1.
                    val imgList = ArrayList<String>()
                    val size = list?.size ?: 0
                    for (i in 0 until size) {
                        val imgUrl = list?.get(i)?.path ?: ""
                        if (!imgUrl.endsWith(".mp4")) imgList.add(imgUrl)
                        else if (!isVideo) isVideo = true
                    }
                    // Stays 0 if the tapped path is not in the image list.
                    var selectPos = 0
                    for (i in 0 until imgList.size) {
                        if (imgList[i] == url) {
                            selectPos = i
                            break
                        }
                    }

                    SeeSelectedPhotoActivity.navToActivity(mContext, imgList, selectPos,
                        object : GetDataListener<ArrayList<String>> {
                            override fun getData(result: ArrayList<String>?) {
                                TODO("Not yet implemented")
                            }
                        })
                }
            } catch (e: Exception) {
                // A failure to open either screen is only logged.
                e.printStackTrace()
            }
        }
        itemHolder.deleteIv.setOnClickListener {
            // The position is read at tap time so it reflects the row's current place after
            // earlier inserts or removals.
            val pos = itemHolder.adapterPosition
            // Ignores a tap on a row that is being removed or that lies past the end of the list.
            if (pos == RecyclerView.NO_POSITION || pos >= (list?.size ?: 0)) return@setOnClickListener
            list?.removeAt(pos)
            notifyItemRemoved(pos)
            // Rebinds the following items after the removal.
            notifyItemRangeChanged(pos, list?.size ?: 0)
            mDeleteClistener()
        }
    }

    private fun delete(type: Int, selectedPhotos: ArrayList<String>?) {
        val iterator = list?.iterator()
        if (iterator != null) {
            while (iterator.hasNext()) {
                val entity = iterator.next()
                var url: String = entity.path ?: ""
                var isDelete = !url.endsWith(".mp4")
                val existSelect = !(selectedPhotos?.contains(url) ?: true)
                if (type != 0) isDelete = isDelete && existSelect
                if (isDelete) iterator.remove()
            }
        }
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Returns the live list, or null if no data was ever set or added.
     */
    fun getAllData() = list

    fun setDeleteClistener(deleteClistener: () -> Unit) {
        mDeleteClistener = deleteClistener
    }

    /**
     * Looks up the thumbnail, video badge and delete icon once per holder, so binding a row needs
     * no view lookups.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: ImageView
        val isVideoIv: ImageView
        val deleteIv: ImageView

        init {
            iv = itemView.findViewById(R.id.sdv_attach)
            isVideoIv = itemView.findViewById(R.id.imv_center)
            deleteIv = itemView.findViewById(R.id.imv_delete)
        }
    }
}
