/*
 * Checks for an update on the IntentService worker thread. It blocks until the repository's Single
 * emits, then caches the result through VersionManager, where the install receiver reads the
 * expected checksum. It sends a local broadcast only if the caller asked for one.
 */
package com.pelrito.audioapp.service

import android.app.IntentService
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import io.reactivex.internal.observers.BlockingMultiObserver
import com.pelrito.audio.data.model.UpdateInfo
import com.pelrito.audioapp.core.app.AppInfo
import com.pelrito.audioapp.util.VersionManager

/**
 * 更新检查的后台服务
 */
class UpdateCheckerService : IntentService("update_checker") {

    companion object {
        private const val ACTION_UPDATE_CHECKED = "action.UPDATE_CHECKED"
    }

    override fun onHandleIntent(intent: Intent) {

        // The flag defaults to false, so callers must opt in to the completion broadcast.
        val broadcast = intent.getBooleanExtra("broadcast", false)
        val updateRepository = AppInfo.updateRepository()
        //检查更新的结果
        try {
            val single = updateRepository.checkUpdate()
            //获取RX响应结果
            val holder = BlockingMultiObserver<UpdateInfo>()
            single.subscribe(holder)
            // This blocks the worker thread. An error from the Single is thrown here and swallowed
            // below, so nothing is saved and no broadcast goes out.
            val updateInfo = holder.blockingGet()
            //缓存更新信息
            VersionManager.saveUpdateInfo(this, updateInfo)
            //通知检查完毕
            if (broadcast) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(ACTION_UPDATE_CHECKED))
            }
        } catch (ignored: Exception) {
        }
    }


}
