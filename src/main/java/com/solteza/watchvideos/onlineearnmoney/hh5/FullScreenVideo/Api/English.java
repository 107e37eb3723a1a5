package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

/**
 * One English video of the list: its title, thumbnail link and video link.
 */
public class English extends VideoItem {
}
