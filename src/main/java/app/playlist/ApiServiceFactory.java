/*
 * Supplies the playlist API service to PlaylistRepository's lazy delegate.
 */
package app.playlist;

import http.RequestExecutor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ApiServiceFactory extends Lambda<PlaylistApiService> implements Function0<PlaylistApiService> {
   public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

   ApiServiceFactory() {
      super(0);
   }

   @Override
   public final PlaylistApiService invoke() {
      // Each invoke builds a new service; the repository's lazy wrapper makes this run once.
      return RequestExecutor.getInstance().createService(PlaylistApiService.class, "https://audio.example/");
   }
}
