/*
 * Single entry point for playlist data: each method issues one request through a lazily created
 * API service and flatMaps the response through a mapper into the Observable callers subscribe to.
 * Album details are converted to AlbumBean on the way; catalog and audio URL responses are passed
 * through as they arrive. Errors from a request pass through the flatMap to the subscriber
 * unchanged.
 */
package app.playlist;

import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.bean.lazy.CatalogBean;
import com.bradavan.lazycat.bean.player.RealUrlBean;

import io.reactivex.Observable;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class PlaylistRepository {
   /**
    * Holds the Kotlin property reference for apiService, filled in by the static block.
    */
   static final KProperty[] $$delegatedProperties;
   public static final PlaylistRepository INSTANCE;
   /**
    * Created by ApiServiceFactory the first time getValue is called, then reused for every later
    * call.
    */
   private static final Lazy apiService_delegate;

   private PlaylistRepository() {
   }

   public final PlaylistApiService getApiService() {
      Lazy delegate = apiService_delegate;
      KProperty property = $$delegatedProperties[0];
      // First call here builds the service; later calls return the same instance.
      return (PlaylistApiService)delegate.getValue();
   }

   public final Observable<AlbumBean> getAlbum(String albumId) {
      Intrinsics.checkParameterIsNotNull(albumId, "albumId");
      // Each Album the request emits becomes one AlbumBean via AlbumMapper.
      Observable observable = this.getApiService().getAlbumDetail(albumId).flatMap(AlbumMapper.INSTANCE);
      // Throws if the chain is null; the string is only the message text.
      Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getAudioDetai\u2026     })\n                }");
      return observable;
   }

   public final Observable<CatalogBean> getCatalog(String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      // CatalogMapper re-emits each CatalogBean unchanged, so subscribers get what the request
      // parsed.
      Observable observable = this.getApiService().getCatalog(id).flatMap(CatalogMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getAudioCatal\u2026\n            })\n        }");
      return observable;
   }

   public final Observable<RealUrlBean> getAudioUrl(long id, int episodeId, boolean autoPurchase) {
      // Every parameter goes straight to the request; RealUrlMapper re-emits each RealUrlBean
      // unchanged.
      Observable observable = this.getApiService().getAudioUrl(id, episodeId, autoPurchase).flatMap(RealUrlMapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(observable, "apiService.getAudioUrl(i\u2026\n            })\n        }");
      return observable;
   }

   static {
      PropertyReference1Impl apiServiceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), "apiService", "getApiService()Lcom/bradavan/lazycat/api/playlist/PlaylistApiService;");
      Reflection.property1(apiServiceProperty);
      // getApiService reads index 0 of this array.
      $$delegatedProperties = new KProperty[]{apiServiceProperty};
      INSTANCE = new PlaylistRepository();
      // The service is created on first access
      apiService_delegate = kotlin.LazyKt.lazy(ApiServiceFactory.INSTANCE);
   }
}
