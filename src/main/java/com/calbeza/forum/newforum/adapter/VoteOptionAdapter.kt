/*
 * Shows a vote editor as a list: row 0 edits the title of a ForumItemEntity, and rows 1..n edit
 * its options. Each row writes typed text straight back into that shared entity through a
 * TextWatcher, attached only while the row's field has focus, and then passes the entity to
 * OptionListener.syncVotion. Adding, bulk-adding or removing options changes the same entity and
 * then rebinds every row with notifyDataSetChanged. addVoteOption raises a flag so that the next
 * bind of the last row gives it focus.
 */
package com.calbeza.forum.newforum.adapter

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.forum.R
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView
import com.calbeza.forum.newforum.entity.ForumItemEntity
import com.calbeza.forum.newforum.widget.ExtendedEditText
import com.miterix.utilslibrary.LogUtils

class VoteOptionAdapter(var mContext: Context, var forumItemEntity: ForumItemEntity) :
    RecyclerView.Adapter<VoteOptionAdapter.VoteOptionHolder>() {
    /**
     * Set by addVoteOption and cleared once the last row is bound and takes focus.
     */
    private var lastOneFocus=false
    @JvmField
    var optionListener: OptionListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteOptionHolder {
        var view = LayoutInflater.from(mContext).inflate(R.layout.item_voting_option, parent, false)
        return VoteOptionHolder(view)
    }

    override fun onBindViewHolder(holder: VoteOptionHolder, position: Int) {
        // Holders are recycled, so the watcher from the previous binding is detached first;
        // otherwise the setText calls below would write into the old row's slot in the entity.
        holder.textWatcher?.let { holder.etOptionContent.removeTextChangedListener(it) }
        if (position == 0) {
            holder.tvOptionName.text = "投票描述"
            holder.etOptionContent.hint = "请输入投票主题"
            // Clears the 16-character limit a recycled option row may have left on this field.
            holder.etOptionContent.filters = arrayOf<InputFilter>()
            holder.etOptionContent.setText(forumItemEntity.title)
            holder.ivCancel.visibility = View.INVISIBLE
        } else {
            holder.tvOptionName.text = "选项${position}"
            holder.etOptionContent.hint = "请输入选项${position}名称，16字以内"
            holder.etOptionContent.setSingleLine()
            holder.etOptionContent.filters = arrayOf(InputFilter.LengthFilter(16))
            // Option index is the row minus one because row 0 is the title; for example, row 2
            // shows options[1].
            holder.etOptionContent.setText(forumItemEntity.options[position - 1].content)
            holder.ivCancel.visibility = View.VISIBLE
        }
        // Only the last row hides its divider; with 3 options the rows are 0..3 and row 3 has
        // none.
        if (position == forumItemEntity.options.size) {
            holder.divider.visibility = View.INVISIBLE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        // With fewer than three options every delete icon is hidden, so no fewer than two options
        // can be reached from the UI; row 0 stays hidden either way.
        if (forumItemEntity.options.size < 3){
            holder.ivCancel.visibility = View.INVISIBLE
        }else if (position != 0){
            holder.ivCancel.visibility = View.VISIBLE
        }
        //只在输入框获得焦点时监听输入内容
        var textWatcher=object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text is stored as an empty string.
                var sbString = if (s.isNullOrEmpty()) "" else s.toString()
                //保存输入的内容
                if (position == 0) {
                    forumItemEntity.title = sbString
                } else {
                    forumItemEntity.options[position - 1].content = sbString
                }
                optionListener?.syncVotion(forumItemEntity)
                LogUtils.d("ForumItemEntity", forumItemEntity.toString())
            }

        }
        holder.etOptionContent.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                holder.etOptionContent.addTextChangedListener(textWatcher)
            }else{
                holder.etOptionContent.removeTextChangedListener(textWatcher)
            }
        }
        holder.textWatcher = textWatcher
        // A field that already holds focus during a rebind gets no focus-change event, so the
        // watcher is attached here directly.
        if (holder.etOptionContent.hasFocus()) {
            holder.etOptionContent.addTextChangedListener(textWatcher)
        }

        holder.ivCancel.setOnClickListener {
            // Removal is allowed only above two options; position-1 maps the row back to its
            // option index.
            if (forumItemEntity.options.size > 2){
                forumItemEntity.options.removeAt(position-1)
                optionListener?.syncVotion(forumItemEntity)
            }else{
                Toast.makeText(mContext, "选项不得低于两个", Toast.LENGTH_SHORT).show()
            }
            LogUtils.d("ForumItemEntity", forumItemEntity.toString())
            // A full rebind is needed because removal shifts the label and index of every later
            // row.
            notifyDataSetChanged()
            LogUtils.d("ForumItemEntity", forumItemEntity.toString())
        }
        // After addVoteOption, the newly added last row requests focus when it is bound.
        if (lastOneFocus&&position==forumItemEntity.options.size){
            holder.etOptionContent.requestFocus()
            lastOneFocus=false
        }

    }

    override fun getItemCount(): Int {
        // One extra row for the title at position 0.
        return forumItemEntity.options.size + 1
    }

    class VoteOptionHolder(view: View) : BaseView(view) {
        var tvOptionName = getView(R.id.tv_option_name) as TextView
        var etOptionContent = getView(R.id.et_option_content) as ExtendedEditText
        var ivCancel = getView(R.id.iv_cancel) as ImageView
        var divider: View = getView(R.id.divider)
        var textWatcher: TextWatcher? = null
    }

    /**
     * Appends count empty options through addOption(null); a zero or negative count adds nothing
     * but still rebinds and syncs.
     */
    fun setOptionCount(count: Int) {
        if (count > 0) {
            for (i in 1..count) {
                forumItemEntity.addOption(null)
            }
        }
        notifyDataSetChanged()
        optionListener?.syncVotion(forumItemEntity)
    }

    fun addVoteOption() {
        forumItemEntity.addOption(null)
        optionListener?.syncVotion(forumItemEntity)
        notifyDataSetChanged()
        lastOneFocus=true
    }

    /**
     * Swaps in a new entity and rebinds without calling syncVotion.
     */
    fun setData(forumItemEntity: ForumItemEntity) {
        this.forumItemEntity = forumItemEntity
        notifyDataSetChanged()
    }

    fun setOptionListener(optionListener: OptionListener) {
        this.optionListener = optionListener
    }

    /**
     * Receives the same entity instance after every edit to the title, an option's text, or the
     * option list.
     */
    interface OptionListener {
        fun syncVotion(forumItemEntity: ForumItemEntity)
    }
}
