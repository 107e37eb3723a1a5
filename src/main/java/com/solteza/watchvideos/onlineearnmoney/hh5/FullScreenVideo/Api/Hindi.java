package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

/**
 * One Hindi video of the list: its title, thumbnail link and video link.
 */
public class Hindi extends VideoItem {
}
