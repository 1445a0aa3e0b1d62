/*
 * Emits the cache folder's size from FileUtils.getFolderSize once per subscription;
 * SettingActivity subscribes on the io scheduler and formats the result.
 */
package com.bradavan.lazycat.ui.settings;

import utils.FileUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;

final class CacheSizeCalculator<T> implements SingleOnSubscribe<Long> {
  @Override
  public final void subscribe(SingleEmitter<Long> it) {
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
