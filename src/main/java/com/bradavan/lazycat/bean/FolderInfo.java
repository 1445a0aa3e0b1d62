/*
 * Holds a folder's name, path and song count as immutable values, on LitePal's persistable base
 * class LitePalSupport.
 */
package com.bradavan.lazycat.bean;

import org.litepal.crud.LitePalSupport;

public final class FolderInfo extends LitePalSupport {
    private final String folderName;
    private final String folderPath;
    private final int songCount;

    public final String getFolderName() {
        return this.folderName;
    }

    public final String getFolderPath() {
        return this.folderPath;
    }

    public final int getSongCount() {
        return this.songCount;
    }

    /**
     * All three fields are final with no setters, so these arguments fix the values for the
     * object's lifetime.
     */
    public FolderInfo(String _folderName, String _folderPath, int songCount) {
        super();
        this.folderName = _folderName;
        this.folderPath = _folderPath;
        this.songCount = songCount;
    }
}
