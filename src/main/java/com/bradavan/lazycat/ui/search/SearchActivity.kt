/*
 * Runs a book search screen: on start the presenter is asked for search history, the
 * "everyone_listen" shelf and, unless the intent flags a playlist, hot searches, and each result
 * comes back through a show* callback that fills an adapter. The search button, the keyboard
 * action and history taps all go through performSearch, which resets paging, switches to the
 * result panel, saves the term and asks for the page at offset 0. Results accumulate in
 * searchResults, and loadedCount becomes the offset for load-more. A child tap on a result starts
 * playback from the locally loaded music list when the chapter is found; otherwise loadCatalog is
 * called and showMusicResults completes the job.
 */
package com.bradavan.lazycat.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import utils.AnimationUtils
import app.format.AppLog
import utils.KeyboardUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tendcloud.dot.DotOnclickListener
import com.tendcloud.tenddata.TCAgent
import com.bradavan.lazycat.bean.BookShelfSyncBean
import com.bradavan.lazycat.bean.SearchBean
import com.bradavan.lazycat.bean.SearchHistoryBean
import com.bradavan.lazycat.bean.data.AlbumLoader.INSTANCE as AlbumLoader
import com.bradavan.lazycat.bean.data.MusicLoader.INSTANCE as MusicLoader
import com.bradavan.lazycat.bean.data.SearchLoader
import com.bradavan.lazycat.bean.lazy.MusicBean
import com.bradavan.lazycat.player.MusicServiceClient
import com.bradavan.lazycat.ui.base.BaseActivity
import com.bradavan.lazycat.ui.music.playpage.adapter.PlayersListeningAdapter
import com.pelrito.audioapp.R

import kotlinx.android.synthetic.main.lcat_activity_search.*

import navigation.BookJumper
import app.di.SubScribeManageInjector

/**
 * Implements SearchView so the presenter can push history, results, shelves and music lists back
 * into the panels.
 */
class SearchActivity : BaseActivity<SearchPresenter>(), SearchView {

    private var historyAdapter: SearchHistoryAdapter? = null
    private var searchAdapter: SearchAdapter? = null
    private var hotSearchAdapter: HotSearchAdapter? = null
    private var listenAdapter: PlayersListeningAdapter? = null
    /**
     * Term of the last performSearch, reused by load-more to fetch further pages.
     */
    private var keyword: String? = null
    /**
     * Number of result rows received since the last performSearch; sent as the offset of the next
     * page.
     */
    private var loadedCount = 0
    /**
     * Owned result list handed to searchAdapter; it is cleared for each new search and appended to
     * per page.
     */
    private val searchResults = ArrayList<SearchBean>()
    /**
     * Same list object as the history adapter's data once the adapter exists, so positions index
     * both.
     */
    private var historyList: MutableList<SearchHistoryBean>? = ArrayList()

    override fun injectDependencies() {
        SubScribeManageInjector.inject(this)
    }

    override fun initViews() {
        listenAdapter = PlayersListeningAdapter(R.layout.lcat_home_item_hot)
        listenRcv.apply {
            layoutManager = GridLayoutManager(this@SearchActivity, 3)
            adapter = listenAdapter
        }
        // BaseQuickAdapter features such as the empty view work against the RecyclerView bound
        // here.
        listenAdapter!!.bindToRecyclerView(listenRcv)
        searchEditText.requestFocus()

        searchAdapter = SearchAdapter(R.layout.lcat_home_item_adapter)
        // Load-more is off until a listener is attached in bindListeners.
        searchAdapter!!.setEnableLoadMore(false)
        resultRsv.apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            adapter = searchAdapter
        }
        searchAdapter!!.bindToRecyclerView(resultRsv)
    }

    override fun bindListeners() {
        // 清空全部历史记录
        clearAllIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // Deletes stored history, hides the panel and clear row, then empties the shared
                // list; the adapter is only refreshed if showSearchHistory has already created it.
                AlbumLoader.clearAllSearch()
                historyPanel.visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_search_clear).visibility = View.GONE
                historyList!!.clear()
                if (historyAdapter != null) {
                    historyAdapter!!.setNewData(historyList)
                }
            }
        }))

        // 搜索按钮
        tv_search.setOnClickListener(DotOnclickListener.getDotOnclickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                var cps: String
                // With a blank field but a non-blank hint, the hint (set by showSearchBooks) is
                // searched and copied into the field; e.g. empty text and hint "X" searches "X".
                if (searchEditText.text.toString().trim().isEmpty() && searchEditText.hint
                        .toString().trim().isNotEmpty()
                ) {
                    val editable = searchEditText.hint.toString()
                    val word = editable.trim()
                    cps = word.toString()
                    searchEditText.setText(cps)
                    keyword = cps
                    performSearch(keyword)
                } else {
                    // The trim predicate strips spaces and control characters at both ends.
                    keyword = searchEditText.text.toString().trim { it <= ' ' }
                    performSearch(keyword)
                }
            }
        }))

        // 监听输入框变化
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only an emptied field reacts: history is reloaded and the history, listen and hot
            // panels return; typing text does not search by itself.
            override fun afterTextChanged(s: Editable?) {
                val inputText = searchEditText.text.toString()
                if (inputText.isNullOrEmpty()) {
                    // 如果输入框内容为空，加载历史记录
                    presenter?.loadSearchHistory()
                    updateViewState(true)
                }
            }
        })

        // Acts on the search action or an Enter key press; returning false leaves other editor
        // actions to the default handling. Empty text is ignored by performSearch.
        searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                // Unlike the button path, the text is not trimmed, so " a " reaches
                // saveSearchHistory and searchBook as is.
                performSearch(searchEditText.text.toString())
                true
            } else {
                false
            }
        }

        // A row tap opens the book by its id.
        searchAdapter?.setOnItemClickListener { adapter, view, position ->
            val search = adapter.data[position] as SearchBean
            BookJumper.jump(
                this@SearchActivity,
                search.book_id,
                null
            )
        }
        // A child tap plays the book from the chapter given in the result when that chapter is in
        // the locally loaded music list.
        searchAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val search = adapter.data[position] as SearchBean
            // 获取当前书籍的音乐列表
            val musicList = MusicLoader.getMusicList(search.book_id.toString())
            var foundMatchingChapter = false

            // Each entry whose chapte_id equals first_chapter_id starts playback at its index and
            // calls BookJumper.jump without a book id.
            musicList.forEachIndexed { index, bean ->
                if (search.first_chapter_id.toInt() == bean.chapte_id) {
                    AppLog.logMessage("有更新播放的位置index:${index}--->${search.first_chapter_id.toInt()}musicList:${musicList.size}")

                    // 更新播放列表
                    MusicServiceClient.playList(
                        index,
                        musicList,
                        search.book_id.toString(),
                        search.book_name
                    )
                    BookJumper.jump(
                        this@SearchActivity,
                        null
                    )
                    foundMatchingChapter = true
                }
            }
            // No local match: the presenter loads the catalog and answers through
            // showMusicResults.
            if (!foundMatchingChapter) {
                AppLog.logMessage("book_id:${search.book_id}--->book_name${search.book_name}first_chapter_id:${search.first_chapter_id.toInt()}")
                presenter?.loadCatalog(
                    search.book_id.toString(),
                    search.book_name,
                    search.first_chapter_id.toInt()
                )
            }
        }

        // 监听大家在听列表的点击事件
        listenAdapter!!.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as BookShelfSyncBean
            // The book id goes through toLong before becoming the string passed to BookJumper.
            BookJumper.jump(
                this@SearchActivity,
                data.book_id.toLong().toString(),
                null
            )
        }
        // 监听加载更多搜索内容
        searchAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Next page starts after the rows already shown; after two full pages of 10 the
                // offset is 20.
                presenter?.searchBook(keyword!!, getLoadedCount())
            }
        }, historyRcv)
    }

    override fun loadInitialData() {
        presenter?.loadSearchHistory()
        presenter?.loadBookShelf("everyone_listen")
        // Hot searches are skipped only when the is_playlist extra is true; it defaults to false.
        if (!intent.getBooleanExtra("is_playlist", false)) {
            presenter?.loadHotSearch()
        }
    }

    fun getLoadedCount(): Int {
        return loadedCount
    }

    override fun getLayoutId(): Int = R.layout.lcat_activity_search

    override fun showSearchHistory(result: List<SearchHistoryBean>) {
        // The result becomes the shared list, so the later click handlers read it at click time.
        historyList = result as MutableList<SearchHistoryBean>
        // The panel is shown for a non-empty result but not hidden for an empty one.
        if (historyList!!.isNotEmpty()) {
            findViewById<LinearLayout>(R.id.ll_search_clear).visibility = View.VISIBLE
            historyPanel.visibility = View.VISIBLE
        }

        // Adapter and listeners are built on the first call only; later calls just swap the data.
        if (historyAdapter == null) {
            historyAdapter = SearchHistoryAdapter(historyList)
            historyRcv.apply {
                layoutManager = LinearLayoutManager(this@SearchActivity)
                adapter = historyAdapter
            }
            historyAdapter!!.bindToRecyclerView(historyRcv)
            // 设置历史记录的长按事件
            historyAdapter!!.onItemLongClickListener = HistoryLongClickListener
            // 监听历史记录点击事件
            historyAdapter!!.onItemClickListener = HistoryClickListener
            // history_search fills the field, puts the caret at the end and searches that title;
            // deleteView deletes the stored entry and removes the row, keeping list and adapter
            // aligned.
            historyAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.history_search) {
                    searchEditText.setText(historyList!![position].title)
                    searchEditText.setSelection(historyList!![position].title?.length ?: 0)
                    performSearch(historyList!![position].title)
                } else if (view.id == R.id.deleteView) {
                    historyList!![position].title?.let { SearchLoader.deleteSearchInfo(it) }
                    historyAdapter?.remove(position)
                }
            }
        } else {
            historyList = result as MutableList<SearchHistoryBean>
            historyAdapter!!.setNewData(result)
        }
    }


    /**
     * Placeholder listener: a row tap does nothing; taps are handled as child clicks.
     */
    private object HistoryClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        }

    }

    private object HotSearchClickListener : BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        }
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    private object HistoryLongClickListener : BaseQuickAdapter.OnItemLongClickListener {
        override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
            return false
        }
    }

    // 切换历史/热门面板与搜索结果面板的显示
    private fun updateViewState(isHistoryVisible: Boolean) {
        // true shows history, clear row, listen and hot panels and hides results, even with empty
        // history; false shows only the results.
        if (isHistoryVisible) {
            historyPanel.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_search_clear).visibility = View.VISIBLE
            listenPanel.visibility = View.VISIBLE
            hotPanel.visibility = View.VISIBLE
            ll_resultRsv.visibility = View.GONE
        } else {
            historyPanel.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_search_clear).visibility = View.GONE
            listenPanel.visibility = View.GONE
            hotPanel.visibility = View.GONE
            ll_resultRsv.visibility = View.VISIBLE
        }
    }

    // 搜索字符串
    private fun performSearch(keyword: String?) {
        // Null or empty terms are ignored; whitespace-only text from the keyboard action still
        // searches.
        if (!keyword.isNullOrEmpty()) {
            // Paging state is reset before the request so that the offset-0 reply in
            // showBookResults starts a fresh list.
            searchResults.clear()  // 清空上次的搜索结果
            loadedCount = 0
            this.keyword = keyword  // 记录这次的搜索关键词
            searchEditText.clearFocus()
            KeyboardUtils.hideKeyboard(searchEditText)
            // 更新界面状态
            updateViewState(false)
            // 保存搜索历史记录
            presenter?.saveSearchHistory(keyword)
            // 加载搜索结果
            presenter?.searchBook(keyword, 0)
        }
    }

    /**
     * Offset 0 with no books shows the empty view; any other reply is appended to searchResults.
     */
    override fun showBookResults(offset: Int, booklist: List<SearchBean>) {
        // 初次搜索
        if (offset == 0 && (booklist.isNullOrEmpty())) {
            // 没有查到书籍信息
            searchAdapter?.setEmptyView(R.layout.view_song_empty, resultRsv)
        } else {
            searchResults.addAll(booklist)
            searchAdapter?.setNewData(searchResults)
            // Ten rows per page are assumed: 10 rows gives loadedCount 10 and more can load; a
            // next reply of 4 makes it 14 and ends paging, as does an empty later page.
            loadedCount += booklist.size

            // 分页加载
            if (booklist.size < 10) {
                searchAdapter?.loadMoreEnd()  // 数据加载完毕
            } else {
                searchAdapter?.loadMoreComplete()  // 加载完成，可以再次加载
            }
        }
    }

    /**
     * The musicList argument is shadowed; the list used is reread from MusicLoader by bookId.
     */
    override fun showMusicResults(
        bookId: Int,
        bookName: String,
        chapterId: Int,
        musicList: List<MusicBean>
    ) {
        // 获取当前书籍的音乐列表
        val musicList = MusicLoader.getMusicList(bookId.toString())
        var foundMatchingChapter = false

        musicList.forEachIndexed { index, bean ->
            if (chapterId == bean.chapte_id) {
                AppLog.logMessage("更新目录index:${index}--->${bean.chapte_id}musicList:${musicList.size}")

                // 更新播放列表
                MusicServiceClient.playList(index, musicList, bookId.toString(), bookName)
                BookJumper.jump(
                    this@SearchActivity,
                    null
                )
                foundMatchingChapter = true
            }
        }
        // Without a matching chapter, playback starts at index 0 of the same list.
        if (!foundMatchingChapter) {
            AppLog.logMessage("没找到最新:")
            // 更新播放列表
            MusicServiceClient.playList(0, musicList, bookId.toString(), bookName)
            BookJumper.jump(this, null)
        }
    }

    /**
     * Fills the everyone-listen grid, not the hot-search list.
     */
    override fun showHotBooks(recommend: List<BookShelfSyncBean>) {
        listenAdapter!!.setNewData(recommend)
    }

    // 热门搜索
    override fun showRecommendBooks(bookList: List<BookShelfSyncBean>) {
        // A non-empty list makes hotSearchView visible and expands it over 600 ms; an empty list
        // hides it.
        if (bookList.size > 0) {
            findViewById<LinearLayout>(R.id.hotSearchView).visibility = View.VISIBLE
            // 热门搜索展开动画
            AnimationUtils.expand(
                findViewById<LinearLayout>(R.id.hotSearchView),
                true,
                600L)
        } else {
            findViewById<LinearLayout>(R.id.hotSearchView).visibility = View.GONE
        }

        // Created once with its grid and listeners; later calls only replace the data.
        if (hotSearchAdapter == null) {
            hotSearchAdapter = HotSearchAdapter(bookList)
            hotSearchRcv.run {
                layoutManager = GridLayoutManager(this@SearchActivity, 2)
                adapter = hotSearchAdapter
            }
            hotSearchAdapter!!.bindToRecyclerView(hotSearchRcv)
            // 监听热门搜索的点击事件
            hotSearchAdapter!!.onItemClickListener = HotSearchClickListener
            hotSearchAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tv_title) {
                    // Uses the list the adapter currently shows.
                    val data = adapter.data[position] as BookShelfSyncBean
                    BookJumper.jump(this@SearchActivity, data.book_id.toLong().toString(), null)
                }
            }
        } else {
            hotSearchAdapter?.setNewData(bookList)
        }
    }

    // 热搜词变化
    override fun showSearchBooks(bookList: List<BookShelfSyncBean>) {
        // The first book's name becomes the hint that the search button uses when the field is
        // empty.
        if (bookList.isNotEmpty()) {
            searchEditText.hint = bookList[0].book_name
        }
    }

    override fun onResume() {
        super.onResume()
        // Page timing is started here and ended in onPause under the same page name; the keyboard
        // is hidden on each resume, even though initViews requested focus.
        TCAgent.onPageStart(this, "搜索")
        KeyboardUtils.hideKeyboard(searchEditText)
    }

    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this, "搜索")
    }

}
