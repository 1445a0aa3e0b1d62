package com.bradavan.lazycat.ui.main.fragment.listen.collection;

import com.bradavan.lazycat.bean.lazy.AlbumBean;
import com.bradavan.lazycat.ui.base.PageView;

import java.util.List;

/**
 * The shelf page. hideLoading shows its "go home" placeholder when the shelf is empty.
 */
public interface ICollectionView extends PageView {

    void showAlbums(List<AlbumBean> albums);
}
