/*
 * Callback that receives download progress as a percentage and a finish signal.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.utility;

public interface OnProgressDownloadInterface {
    void onProgress(int percent);

    void onFinish();
}
