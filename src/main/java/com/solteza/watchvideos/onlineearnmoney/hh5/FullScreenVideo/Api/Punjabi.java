package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

/**
 * One Punjabi video of the list: its title, thumbnail link and video link.
 */
public class Punjabi extends VideoItem {
}
