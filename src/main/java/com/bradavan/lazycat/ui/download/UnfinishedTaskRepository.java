/*
 * Singleton lookup that returns every saved TasksManagerModel whose download is not marked
 * finished.
 */
package com.bradavan.lazycat.ui.download;

import java.util.List;

import org.litepal.LitePal;

public final class UnfinishedTaskRepository {
    public static final UnfinishedTaskRepository INSTANCE;

    static {
        UnfinishedTaskRepository repository = new UnfinishedTaskRepository();
        INSTANCE = repository;
    }

    public final List<TasksManagerModel> findUnfinished() {
        // LitePal keeps booleans as 0 or 1, so finish = 0 matches rows still in progress.
        List unfinished = LitePal.where("finish = 0").find(TasksManagerModel.class);
        return unfinished;
    }

    private UnfinishedTaskRepository() {
    }
}
