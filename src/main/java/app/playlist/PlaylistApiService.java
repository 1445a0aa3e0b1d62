/*
 * Retrofit declarations of the three GET requests the playlist code uses, each returning an RxJava
 * Observable of the parsed response body.
 */
package app.playlist;

import com.bradavan.lazycat.bean.Album;
import com.bradavan.lazycat.bean.lazy.CatalogBean;
import com.bradavan.lazycat.bean.player.RealUrlBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlaylistApiService {
    @GET("audio/audio_detail")
    Observable<Album> getAlbumDetail(@Query("id") String id);

    @GET("audio/catalog")
    Observable<CatalogBean> getCatalog(@Query("id") String id);

    /**
     * Both ids and the purchase flag are sent as query parameters.
     */
    @GET("audio/audio_url")
    Observable<RealUrlBean> getAudioUrl(@Query("id") long id, @Query("episode_id") int episodeId, @Query("auto_purchase") boolean autoPurchase);
}
