package com.bradavan.lazycat.ui.settings;

import utils.FileUtils;

import h5.v_2;
import h5.x_2;

import java.io.File;

/**
 * Emits the cache directory's size as one Long; this class emits no error of its own.
 */
final class CacheSizeCalculator<T> implements x_2<Long> {
  @Override
  public final void a(v_2<Long> it) {
    final File file = new File(FileUtils.getCachePath());
    it.onSuccess(FileUtils.getFolderSize(file));
  }


  public static final CacheSizeCalculator INSTANCE;

  static {
    INSTANCE = new CacheSizeCalculator();
  }

  CacheSizeCalculator() {
  }
}
