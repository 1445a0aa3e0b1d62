package app.playlist;

import network.RequestExecutor;

import t6.a;

import u6.k_2;

final class ApiServiceFactory extends k_2<PlaylistApiService> implements a<PlaylistApiService> {
   public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

   ApiServiceFactory() {
      super(0);
   }

   /**
    * This supplies the service to PlaylistRepository's lazy delegate. The relative paths in
    * PlaylistApiService resolve against this URL.
    */
   @Override
   public final PlaylistApiService b() {
      return RequestExecutor.getInstance().createService(PlaylistApiService.class, "https://audio.example/");
   }
}
