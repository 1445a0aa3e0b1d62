package com.bradavan.lazycat.bean.lazy

import com.bradavan.lazycat.bean.Chapte
import o3.c_2

/**
 * @description :目录对象
 */
data class CatalogBean(
    @c_2("data")
    var chapterList: List<Chapte>,
    var total: Int = 0,
    var total_amount: Int = 0,
    var is_freelimit: Boolean
)
