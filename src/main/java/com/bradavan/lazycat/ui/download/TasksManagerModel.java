/*
 * LitePal row describing one download task, with plain getters and setters for its name, URL,
 * local path and other columns. The finish flag marks completed files; UnfinishedTaskRepository
 * selects only rows whose finish column equals 0, so a task stays in that list until finish is set
 * true and saved. New objects start with cache true and finish false.
 */
package com.bradavan.lazycat.ui.download;

import org.litepal.crud.LitePalSupport;

@SuppressWarnings("unused")
public final class TasksManagerModel extends LitePalSupport {
    private int id;
    private int tid;
    private String name;
    private String url;
    private String path;
    private String mid;

    /**
     * Defaults to true for every newly built model unless setCache(false) is called.
     */
    private boolean cache = true;

    /**
     * Is the target-file is completed downloading status.
     */
    private boolean finish;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getTid() {
        return tid;
    }

    public final void setTid(int tid) {
        this.tid = tid;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getPath() {
        return path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final boolean getCache() {
        return cache;
    }

    public final void setCache(boolean cache) {
        this.cache = cache;
    }

    public final boolean getFinish() {
        return finish;
    }

    /**
     * Saving with true drops this row from the unfinished-task query, which matches only finish =
     * 0.
     */
    public final void setFinish(boolean finish) {
        this.finish = finish;
    }

    public final String getMid() {
        return mid;
    }

    public final void setMid(String mid) {
        this.mid = mid;
    }
}
