/*
 * Stores search history through LitePal: each search becomes a SearchHistoryBean matched by its
 * title text, is removed by title off the main thread, and is listed newest id first, optionally
 * filtered by substring.
 */
package com.bradavan.lazycat.bean.data

import com.bradavan.lazycat.bean.SearchHistoryBean
import org.litepal.LitePal
import org.litepal.crud.callback.UpdateOrDeleteCallback

/**
 * @description :搜索历史
 */
object SearchLoader {

    /**
     * Repeating a search updates the row with that title instead of adding a duplicate.
     */
    fun addSearchInfo(info: String): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return SearchHistoryBean(currentTimeMillis, info)
            .saveOrUpdate("title = ?", info)
    }

    fun deleteSearchInfo(info: String) {
        LitePal.deleteAllAsync(SearchHistoryBean::class.java, "title = ? ", info)
            .listen(object : UpdateOrDeleteCallback {
                override fun onFinish(rowsAffected: Int) {
                }
            })
    }

    fun getAllSearchInfo(ti: String? = null): List<SearchHistoryBean> {
        return if (ti == null)
            LitePal.order("id desc").find(SearchHistoryBean::class.java)
        else
            LitePal.where("title like ?", "%$ti%").order("id desc")
                .find(SearchHistoryBean::class.java)


    }
}
