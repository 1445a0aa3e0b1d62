/*
 * Deletes the cache directory as a Callable for background use; call() reports true every time,
 * whatever deleteDir did.
 */
package com.bradavan.lazycat.ui.settings;

import utils.FileUtils;

import java.util.concurrent.Callable;

final class CacheClearer<V> implements Callable<Object> {
  public final boolean clearCache() {
    FileUtils.deleteDir(FileUtils.getCachePath());
    return true;
  }

  @Override
  public Object call() {
    return Boolean.valueOf(this.clearCache());
  }

  public static final CacheClearer INSTANCE;

  static {
    INSTANCE = new CacheClearer();
  }

  CacheClearer() {
  }
}
