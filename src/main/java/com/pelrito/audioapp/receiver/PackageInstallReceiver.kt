/*
 * Installs a downloaded update after checking it when a DownloadManager completion broadcast
 * arrives. It finds the download's local URI, hashes the downloaded file with SHA-1, and compares
 * that hash to the checksum in the update info cached by VersionManager. Only a match leads to
 * ApkUtils.install.
 */
package com.pelrito.audioapp.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.content.FileProvider
import com.pelrito.audioapp.util.ApkUtils
import com.pelrito.audioapp.util.ChecksumUtils
import com.pelrito.audioapp.util.ToastUtils
import com.pelrito.audioapp.util.VersionManager
import vcokey.io.component.hash.HashUtils
import java.io.File
import java.io.FileNotFoundException

/**
 * app安装包下载完成的广播接收器
 *
 */
class PackageInstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // A missing extra defaults to -1, so broadcasts without a download id are ignored.
        val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        if (downloadId == -1L) {
            return
        }
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uriForDownloadedFile = dm.getUriForDownloadedFile(downloadId)
        //根据下载id查询下载信息
        val downloadInfo = dm.query(DownloadManager.Query().setFilterById(downloadId))
        // The id filter gives at most one row. An empty cursor yields "", and a null column value
        // is also caught by the blank check below.
        val filePath = if (downloadInfo.moveToFirst()) {
            downloadInfo.getString(downloadInfo.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
        } else {
            ""
        }
        downloadInfo.close()
        if (filePath.isNullOrBlank()) {
            ToastUtils.show(context, "魔情小说更新失败，请重试")
            return
        }
        //转换为SHA1码
        val info = VersionManager.getUpdateInfo(context)
        // The hash is read through the content URI from getUriForDownloadedFile, not through
        // filePath. If the file can't be opened, the method returns without installing.
        val checksumStr = try {
            HashUtils.compute(context.contentResolver.openInputStream(uriForDownloadedFile), HashUtils.Algorithm.SHA_1)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        }
        // A mismatch ends silently with no toast, unlike the missing-path case.
        val isValid = ChecksumUtils.matches(checksumStr, info.checksum)
        if (!isValid) {
            //校验文件失败
            return
        }
        //成功触发安装动作
        //兼容android7.0以上
        val uri = if (Build.VERSION.SDK_INT >= 24) {
            //convert file URI to content URI
            val path = Uri.parse(filePath).path
            FileProvider.getUriForFile(context, "com.pelrito.audioapp.provider", File(path))
        } else {
            Uri.parse(filePath)
        }
        ApkUtils.install(context, uri)
    }

}
