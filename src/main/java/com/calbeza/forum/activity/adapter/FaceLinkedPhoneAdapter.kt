/*
 * Displays a list of strings as one text row each in a RecyclerView. setAllData stores the list
 * and triggers a full rebind, getItemCount reports the list's size, and each row's TextView
 * receives the string at its position.
 */
package com.calbeza.forum.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calbeza.forum.R

class FaceLinkedPhoneAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var inflater: LayoutInflater = LayoutInflater.from(mContext)
    var data: List<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_face_linked_phone, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        itemHolder.tv.text = data?.get(position) ?: ""
    }

    override fun getItemCount(): Int {
        // With no list set, the count is zero, so no row is ever bound against a null list.
        return data?.size ?: 0
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.tv_item_face_linked_phone)
    }

    /**
     * The list is stored by reference, not copied, and every row is redrawn.
     */
    fun setAllData(data: List<String>?) {
        this.data = data
        notifyDataSetChanged()
    }
}
