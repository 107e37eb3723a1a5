/*
 * Listener that ApiGetVideos calls once per started request with the fetched video page.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.activity.splah;

import com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model.video_list.VideoListModel;

 public interface OnGetVideo {
    /**
     * Gets null on network failure, and also on a non-2xx reply.
     */
    void onGetVideoList(VideoListModel videoList);
}
