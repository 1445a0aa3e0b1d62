/*
 * Runs read-only LitePal queries over locally stored MusicBean rows through one shared instance: a
 * contains search across title, artist and album, a list by album id, and a single lookup by mid.
 */
package com.bradavan.lazycat.bean.data.db;

import com.bradavan.lazycat.bean.lazy.MusicBean;

import java.util.List;

import org.litepal.LitePal;

import kotlin.jvm.internal.Intrinsics;

public final class DaoLitepal {

   private DaoLitepal() {
   }

   public static final DaoLitepal INSTANCE = new DaoLitepal();

   /**
    * 检索本地音乐库
    */
   public final List<MusicBean> searchLocalMusic( String info) {
      // The same term fills all three placeholders, wrapped in % so it matches anywhere in the
      // column. A term containing % or _ also acts as a wildcard.
      Intrinsics.checkParameterIsNotNull(info, "info");
      //模糊查询
      List<MusicBean>  list = LitePal.where("title LIKE ? or artist LIKE ? or album LIKE ?",
          "%" + info + "%","%" + info + "%","%" + info + "%").find(MusicBean.class);
      Intrinsics.checkExpressionValueIsNotNull(list, "LitePal.where(\"title LIK\u2026nd(MusicBean::class.java)");
      return list;
   }
   /**
    * 根据albumId获取本地音乐库
    */
   public final List<MusicBean> getMusicList(String albumId) {
      Intrinsics.checkParameterIsNotNull(albumId, "albumId");
      List<MusicBean>  list = LitePal.where("albumId = ?",albumId).find(MusicBean.class);
      Intrinsics.checkExpressionValueIsNotNull(list, "LitePal.where(\"albumId =\u2026nd(MusicBean::class.java)");
      return list;
   }

   public final MusicBean getMusicInfo(String mid) {
     Intrinsics.checkParameterIsNotNull(mid, "mid");
     // Returns null when no row has this mid.
     return LitePal.where("mid = ? ",mid)
         .findFirst(MusicBean.class);
   }
}
