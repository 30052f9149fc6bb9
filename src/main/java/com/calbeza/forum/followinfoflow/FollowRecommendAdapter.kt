/*
 * Binds recommended users to list rows and sends row taps to a FollowListener. The host reacts to
 * those taps and then updates rows through followAllUsers or notifyItemChanged. The companion
 * turns feed entries into the PersonEntity list the adapter shows.
 */
package com.calbeza.forum.followinfoflow

import android.content.Context
import com.jalnenor.RecommendItemBinding
import com.jalnenor.follow.entity.PersonEntity
import com.calbeza.forum.R
import com.calbeza.forum.base.databinding.BaseBindingRecyclerViewAdapter
import com.calbeza.forum.entity.MyFriendsEntity

class FollowRecommendAdapter(mContext: Context, layoutID: Int, datas: ArrayList<PersonEntity>?) :
        BaseBindingRecyclerViewAdapter<PersonEntity, RecommendItemBinding>(mContext, layoutID, datas) {

    companion object {
        const val IN_FOLLOW_RECOMMEND = 0
        const val IN_FOLLOW_FLOW = 1

        /**
         * Unwraps each FeedBean's data into the returned list. isSelect and selectType are set on
         * those same objects, not on copies. Null or empty input gives an empty list.
         */
        fun getRecommendPeople(recommends: List<MyFriendsEntity.FeedBean>?, isSelect: Boolean, selectType: Int): ArrayList<PersonEntity> {
            val people = ArrayList<PersonEntity>()
            if (recommends.isNullOrEmpty()) return people

            for (recommend in recommends) {
                val personEntity = recommend.data
                personEntity.isSelect = isSelect
                personEntity.selectType = selectType
                people.add(personEntity)
            }
            return people
        }
    }

    var listener: FollowListener? = null

    override fun getLayoutId(): Int {
        return R.layout.item_follow_recommend
    }

    /**
     * Handlers read itemModel when clicked but keep the position from bind time, which the host
     * passes to notifyItemChanged. Both followParticipate and tvFollow trigger onSelectClick.
     */
    override fun bindData(binding: RecommendItemBinding?, position: Int) {
        binding?.root?.setOnClickListener { listener?.onItemClick(position, binding.itemModel) }
        binding?.followParticipate?.setOnClickListener { listener?.onSelectClick(position, binding.itemModel) }
        binding?.tvFollow?.setOnClickListener { listener?.onSelectClick(position, binding.itemModel) }
    }

    /**
     * Marks every current row followed and redraws the whole list. With no data, only the redraw
     * happens.
     */
    fun followAllUsers() {
        if (!datas.isNullOrEmpty()) {
            for (personEntity in datas!!) {
                personEntity.hasFollowed = 1
            }
        }
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: FollowListener) {
        this.listener = listener
    }

    /**
     * onSelectClick serves the follow controls, and onItemClick serves a tap on the row itself.
     */
    interface FollowListener {
        fun onSelectClick(position: Int, data: PersonEntity?)

        fun onItemClick(position: Int, data: PersonEntity?)
    }
}
