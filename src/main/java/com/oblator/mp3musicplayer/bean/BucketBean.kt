/*
 * Holds one media bucket's name, path, modification date, video count and a mutable selection
 * flag.
 */
package com.oblator.mp3musicplayer.bean

import java.util.Date

data class BucketBean(// 存储桶的标识符
        val bucketId: Int,
        val bucketName: String,
        val path: String,
        var dateModified: Date,
        val videoCount: Int,
        var isSelect: Boolean = false
)
