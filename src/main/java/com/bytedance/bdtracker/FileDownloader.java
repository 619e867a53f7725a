/*
 * Narrows Fetch's Downloader to DownloadRequest requests, with Object as the second type argument.
 */
package com.bytedance.bdtracker;

import com.tonyodev.fetch2core.Downloader;

public interface FileDownloader extends Downloader<DownloadRequest, Object> {
}
