package com.bradavan.lazycat.bean.lazy

import com.bradavan.lazycat.bean.Chapte
import com.google.gson.annotations.SerializedName

/**
 * @description :目录对象
 */
data class CatalogBean(
    @SerializedName("data")
    var chapterList: List<Chapte>,
    var total: Int = 0,
    var total_amount: Int = 0,
    var is_freelimit: Boolean
)
