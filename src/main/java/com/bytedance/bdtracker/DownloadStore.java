/*
 * Contract for finding a download id by URL and saving a FileDownloadModel.
 */
package com.bytedance.bdtracker;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadStore {
    int findIdByUrl(String url, int id);
    boolean saveModel(FileDownloadModel model);
}
