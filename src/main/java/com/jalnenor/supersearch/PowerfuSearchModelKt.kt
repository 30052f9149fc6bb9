/*
 * Binding adapters for the search screen. They fill a flow layout with history keywords and switch
 * the search bar's right-hand button between cancel and search. They also set the edit text's hint
 * and text and resize a gradient bar. Each one reads a bound value, or the PowerfulSearchModel
 * LiveData, and writes straight into the delegate widgets.
 */
package com.jalnenor.supersearch

import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.jalnenor.supersearch.widget.FlowTagLayoutDelegate
import com.jalnenor.supersearch.widget.GradualColorDelegateSearchBarDelegate
import com.jalnenor.supersearch.widget.SearchBarDelegate
import com.calbeza.forum.R
import com.calbeza.forum.wedgit.FlowTagLayout
import com.calbeza.forum.wedgit.SearchForumBar
import com.miterix.dbhelper.model.SearchHistoryItemEntity

@BindingAdapter(value = ["fillContent"])
fun fillContent(flowTagLayout: FlowTagLayoutDelegate, historyList: List<SearchHistoryItemEntity?>?) {
    // On a null or empty list, setLabels is not called, so the layout keeps whatever labels it
    // already had.
    if (historyList.isNullOrEmpty()) {
        return
    }
    // The list is reversed before display, so [a, b, c] shows as c, b, a, with the last history
    // item first.
    flowTagLayout.setLabels(historyList.reversed(),
        FlowTagLayout.LabelTextProvider { label: TextView?, position: Int, data: SearchHistoryItemEntity? ->
            label?.run {
                text = data?.keyword
            }

            // The label string is the keyword, or an empty string when it is null or empty; the
            // else branch is reached only with a non-empty keyword, so the !! there does not
            // throw.
            return@LabelTextProvider when {
                data?.keyword.isNullOrEmpty() -> {
                    ""
                }
                else -> {
                    data?.keyword!!
                }
            }
        })
}


/**
 * 改变右边的内容
 * 1001 取消
 * 1000 搜索
 */
@BindingAdapter(value = ["changeSearchBtn"])
fun changeSearchBtn(searchForumBar: SearchBarDelegate, powerfulSearchModel: PowerfulSearchModel) {

    // Cancel appears only when both the current keyword and the hint are null or empty. For
    // example, an empty keyword with a hint set still falls through to the search button.
    if (powerfulSearchModel.nowSearchKeyWord.value.isNullOrEmpty()) {
        //显示取消
        if (powerfulSearchModel.searchHint.value.isNullOrEmpty()) {
            searchForumBar.setmTypeSearch(SearchForumBar.TYPE_CANCEL)
            searchForumBar.getmSearchTxt().text = searchForumBar.context.getString(R.string.cancel)
            return
        }
    }
    searchForumBar.setmTypeSearch(SearchForumBar.TYPE_SEARCH)
    searchForumBar.getmSearchTxt().text = searchForumBar.context.getString(R.string.search)
}

/**
 * 填充搜索框的提示
 */
@BindingAdapter(value = ["fillHint"])
fun fillHint(searchForumBar: SearchBarDelegate, searchBarHint: String?) {
    // With no bound hint, the default forum-search string is used.
    if (searchBarHint.isNullOrEmpty()) {
        searchForumBar.getSearchEditText()
            .setHint(searchForumBar.context.getString(R.string.search_forum))
    } else {
        searchForumBar.getSearchEditText()
            .setHint(searchBarHint ?: "")
    }
}

/**
 * 改变搜索的内容
 */
@BindingAdapter(value = ["fillKeyWord"])
fun fillKeyWord(searchForumBar: SearchBarDelegate, keyWord: String?) {
    // Clearing goes through the EditText directly, while a non-empty keyword goes through the
    // delegate's setSearchText.
    if (keyWord.isNullOrEmpty()) {
        searchForumBar.getSearchEditText().setText("")
    } else {

        searchForumBar.setSearchText(keyWord)
    }
}


/**
 * 改变高度
 * @param view 当前的view
 * @param height 当前view的高度
 */
@BindingAdapter(value = ["changeHeight"])
fun changeHeight(view: GradualColorDelegateSearchBarDelegate, height: Int) {
    //渐变颜色
    view.setColorAttribute(
        intArrayOf(
            Color.parseColor("#E1ECFF"),
            Color.parseColor("#ECF3FF"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#FFFFFF")
        ), floatArrayOf(0f, 0.1f, 0.2f, 1f)
    )
    // The gradient is applied on every call, before the height changes. Assigning layoutParams
    // back makes the view request a new layout at the new height.
    val layoutParams = view.layoutParams
    layoutParams.height = height
    view.layoutParams = layoutParams
}
