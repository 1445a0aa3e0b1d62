/*
 * Shows the free-listening page. One presenter request fills a three-column hot grid and a
 * two-column grid of time-limited free books. showStoreRecommend picks the sections by name, and
 * when free books exist it computes the seconds left and starts a CountDownTimer that rewrites the
 * hour, minute and second fields every second. When the timer ends it reloads the data, which runs
 * the same path again. A tap in either grid opens that book through BookJumper.
 */
package com.bradavan.lazycat.ui.me

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.format.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.R.id
import com.bradavan.lazycat.bean.StoreRecommendBean
import com.bradavan.lazycat.ui.base.BaseActivity
import com.bradavan.lazycat.ui.main.adapter.HomeHotAdapter
import com.pelrito.audioapp.R
import navigation.BookJumper
import app.di.SubScribeManageInjector

class RestrictionActivity : BaseActivity<StoreRecommendPresenterImpl>(), StoreRecommendView, BaseQuickAdapter.OnItemClickListener {

    private var recomAdapter: RestricitonRecomAdapter? = null
    private var hotAdapter: HomeHotAdapter? = null
    private var listBooks: List<StoreRecommendBean.BooksBean>? = null
    private var hotBooks: List<StoreRecommendBean.BooksBean>? = null
    /**
     * startTime is the current epoch time in seconds when the data arrives, limitTime is the
     * section's limit_time, and leftTime is their difference. limit_time must therefore be an
     * epoch time in seconds too.
     */
    private var startTime: Long = 0
    private var limitTime: Long = 0
    private var leftTime: Long = 0
    /**
     * Cancelled and cleared in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null


    override fun initStatusBar() {
        SubScribeManageInjector.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.lcat_activity_restriction
    }

    override fun initViews() {
        findViewById<TextView>(id.tv_bar_title).text = "听限免"
        findViewById<Toolbar>(id.tool_bar).setNavigationOnClickListener {
            this@RestrictionActivity.finish()
        }

        val gridLayoutManager2 = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(id.rrv_restriction_hot).layoutManager = gridLayoutManager2
        // Both adapters start with lists that are still null; showStoreRecommend supplies the data
        // later.
        hotAdapter = HomeHotAdapter(R.layout.lcat_home_item_hot, hotBooks)
        findViewById<RecyclerView>(id.rrv_restriction_hot).adapter = hotAdapter
        hotAdapter!!.setOnItemClickListener(this@RestrictionActivity)

        val gridLayoutManager = GridLayoutManager(this, 2)

        findViewById<RecyclerView>(id.rv_restriction_list).layoutManager = gridLayoutManager
        recomAdapter = RestricitonRecomAdapter(R.layout.lcat_home_item_recom, listBooks)
        findViewById<RecyclerView>(id.rv_restriction_list).adapter = recomAdapter

        recomAdapter!!.setOnItemClickListener(this@RestrictionActivity)


    }

    override fun loadData() {
        presenter!!.loadStoreRecommend()
    }

    fun startCountDown() {
        // leftTime is in seconds, so it is scaled to milliseconds; the timer ticks once per
        // second.
        countDownTimer = object : CountDownTimer(leftTime * 1000, 1000) {

            override fun onTick(l: Long) {
                // Skips view updates once the activity is finishing.
                if (isFinishing) return
                val MILLIS_IN_DAY: Long = 24 * 60 * 60 * 1000L
                // Drops whole days and splits the rest. With l = 90,061,000 ms (1 day, 1 h, 1 min,
                // 1 s), remainingMillis is 3,661,000, giving 1 hour, 1 minute and 1 second. Times
                // longer than a day therefore show only the part after the last full day.
                val remainingMillis: Long = l - (l / MILLIS_IN_DAY) * MILLIS_IN_DAY
                val hours: Long = remainingMillis / (60 * 60 * 1000)
                val minutes: Long = (remainingMillis - hours * 60 * 60 * 1000) / (60 * 1000)
                val seconds: Long = (remainingMillis - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000


                findViewById<TextView>(id.tv_rest_hour).text = hours.toString()
                findViewById<TextView>(id.tv_rest_minute).text = minutes.toString()
                findViewById<TextView>(id.tv_rest_second).text = seconds.toString()
            }

            override fun onFinish() {
                // Reloading calls showStoreRecommend again, which starts a new countdown if the
                // new limit lies in the future.
                presenter!!.loadStoreRecommend()
            }
        }
        (countDownTimer as CountDownTimer).start()
    }

    override fun showError(msg: String) {
        ToastUtils.showCenteredToast(msg)

    }

    /**
     * If several sections share a name, the last one wins. A missing section leaves the previous
     * list and limit in place, because the fields are never reset.
     */
    override fun showStoreRecommend(recommend: List<StoreRecommendBean>) {
        for (i in 0 until recommend.size) {
            if (recommend[i].name == "限时免费") {
                listBooks = recommend[i].books
                startTime = (System.currentTimeMillis() / 1000);
                limitTime = recommend[i].limit_time.toLong();
            }
            if (recommend[i].name == "热门作品") {
                hotBooks = recommend[i].books
            }
        }
        hotAdapter?.setNewData(hotBooks)
        recomAdapter?.setNewData(listBooks)
        // With no free books, the countdown views are left as they are and the empty view is shown
        // instead. If the limit has already passed, the views are shown but no timer starts.
        if (listBooks != null && listBooks!!.isNotEmpty()) {
            findViewById<LinearLayout>(id.ll_listen_xm).setVisibility(View.VISIBLE)
            findViewById<View>(id.vw_xm).setVisibility(View.VISIBLE)
            leftTime = limitTime - startTime

            System.out.println("------leftTimeRe------" + leftTime)
            if (leftTime > 0) startCountDown()
        } else {
            hideLoading4()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    /**
     * Shared by both grids. Both hold StoreRecommendBean.BooksBean items, which the cast relies
     * on.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val bean = adapter!!.data[position] as StoreRecommendBean.BooksBean

        BookJumper.jump(this, bean.book_id, null)
    }

    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this@RestrictionActivity, "听限免")
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this@RestrictionActivity, "听限免")
    }

    override fun hideLoading4() {
        // Puts the empty layout into the free-book list when showStoreRecommend finds no free
        // books.
        recomAdapter?.setEmptyView(R.layout.view_song_empty, findViewById<RecyclerView>(id.rv_restriction_list))

    }


}
