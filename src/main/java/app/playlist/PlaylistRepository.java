package app.playlist;

import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.bean.lazy.CatalogBean;
import com.bradavan.lazycat.bean.player.RealUrlBean;

import h5.Observable;

import i6.Lazy;

import u6.j_2;
import u6.m_2;
import u6.q_2;

import x6.g_2;

/**
 * This is a singleton reached through INSTANCE, because the constructor is private.
 */
public final class PlaylistRepository {
   static final g_2[] $$delegatedProperties;
   public static final PlaylistRepository INSTANCE;
   private static final Lazy apiService_delegate;

   private PlaylistRepository() {
   }

   public final PlaylistApiService getApiService() {
      Lazy delegate = apiService_delegate;
      g_2 property = $$delegatedProperties[0];
      return (PlaylistApiService)delegate.getValue();
   }

   public final Observable<AlbumBean> getAlbum(String albumId) {
      j_2.b(albumId, "albumId");
      // Each album response goes through AlbumMapper, which turns it into an AlbumBean.
      Observable observable = this.getApiService().getAlbumDetail(albumId).flatMap(AlbumMapper.INSTANCE);
      j_2.a(observable, "apiService.getAudioDetai\u2026     })\n                }");
      return observable;
   }

   public final Observable<CatalogBean> getCatalog(String id) {
      j_2.b(id, "id");
      Observable observable = this.getApiService().getCatalog(id).flatMap(CatalogMapper.INSTANCE);
      j_2.a(observable, "apiService.getAudioCatal\u2026\n            })\n        }");
      return observable;
   }

   /**
    * This method has no argument check, because all three parameters are primitives and cannot be
    * null.
    */
   public final Observable<RealUrlBean> getAudioUrl(long id, int episodeId, boolean autoPurchase) {
      Observable observable = this.getApiService().getAudioUrl(id, episodeId, autoPurchase).flatMap(RealUrlMapper.INSTANCE);
      j_2.a(observable, "apiService.getAudioUrl(i\u2026\n            })\n        }");
      return observable;
   }

   static {
      m_2 apiServiceProperty = new m_2(q_2.a(PlaylistRepository.class), "apiService", "getApiService()Lcom/bradavan/lazycat/api/playlist/PlaylistApiService;");
      q_2.a(apiServiceProperty);
      // getApiService reads index 0, so this entry must stay first.
      $$delegatedProperties = new g_2[]{apiServiceProperty};
      INSTANCE = new PlaylistRepository();
      // The service is created on first access
      apiService_delegate = i6.g_2.a(ApiServiceFactory.INSTANCE);
   }
}
