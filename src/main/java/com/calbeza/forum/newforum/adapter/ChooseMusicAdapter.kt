/*
 * Lists songs to pick from, either every song found on the device or the songs the database
 * service records as uploaded. A tapped song is handed to a MusicChoosedListener only if its file
 * still exists. The list starts empty and stays empty until updateLocalSongs or updateHistroySongs
 * replaces it, and each replacement redraws every row. The listener is optional and is set through
 * setMusicLisener; until it is set, taps on existing files do nothing.
 */
package com.calbeza.forum.newforum.adapter

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.calbeza.forum.R
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView
import com.calbeza.forum.service.DBService
import com.calbeza.forum.util.AudioUtils
import com.miterix.dbhelper.model.SongEntity
import com.miterix.utilslibrary.file.FileUtils
import com.miterix.utilslibrary.time.DateUtils

class ChooseMusicAdapter(var mContext: Context) : RecyclerView.Adapter<ChooseMusicAdapter.ChooseMusicHolder>() {
    /**
     * Nullable because loader results are assigned straight in; getItemCount treats null as zero
     * rows.
     */
    private var songs: ArrayList<SongEntity>? = ArrayList()
    private var listener: MusicChoosedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMusicHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_music_info, parent, false)
        return ChooseMusicHolder(view)
    }

    override fun getItemCount(): Int {
        return if (songs.isNullOrEmpty()) 0 else songs!!.size
    }

    override fun onBindViewHolder(holder: ChooseMusicHolder, position: Int) {
        val songEntity: SongEntity = songs!![position]
        holder.tvMusicName.setText(songEntity.title + "")
        // The subtitle reads singer-title, so singer A with title B shows "A-B".
        holder.tvMusicDesc.setText(songEntity.singer + "-" + songEntity.title)
        holder.tvTime.setText(DateUtils.getTimeLong(songEntity.duration.toLong()))
        // The divider is hidden only under the last row.
        if (position == songs!!.size - 1) {
            holder.divider.setVisibility(View.GONE)
        } else {
            holder.divider.setVisibility(View.VISIBLE)
        }
        holder.itemView.setOnClickListener(View.OnClickListener {
            // Existence is checked at tap time, not at bind time, so a file deleted after listing
            // shows the toast instead of reaching the listener.
            if (FileUtils.fileIsExists(songEntity.filePath)) {
                if (listener != null) {
                    listener!!.musicChoose(songEntity)
                }
            } else {
                Toast.makeText(mContext, "该文件已被删除，请选择其他文件", Toast.LENGTH_SHORT).show()
            }
        })

    }

    fun updateLocalSongs() {
        // Asks the media scanner to rescan the external storage root before querying. That scan
        // runs asynchronously, so the query that follows may not yet include newly found files.
        MediaScannerConnection.scanFile(mContext, arrayOf(Environment.getExternalStorageDirectory().absolutePath), null, null)
        songs = AudioUtils.getAllSongs(mContext)
        notifyDataSetChanged()
    }

    fun updateHistroySongs() {
        // Replaces the list with the uploaded songs from DBService. The cast needs that result to
        // be an ArrayList or null.
        songs = DBService.getUploadedSongs() as ArrayList<SongEntity>?
        notifyDataSetChanged()
    }

    interface MusicChoosedListener {
        fun musicChoose(song: SongEntity)
    }

    fun setMusicLisener(listener: MusicChoosedListener) {
        this.listener = listener
    }

    /**
     * Looks up its four views once at creation, so binding only sets their values.
     */
    class ChooseMusicHolder(view: View) : BaseView(view) {
        var tvMusicName: TextView
        var tvMusicDesc: TextView
        var divider: View
        var tvTime: TextView

        init {
            tvMusicName = getView(R.id.tv_music_name) as TextView
            tvMusicDesc = getView(R.id.tv_music_desc) as TextView
            divider = getView(R.id.divider)
            tvTime = getView(R.id.tv_time) as TextView
        }
    }
}
