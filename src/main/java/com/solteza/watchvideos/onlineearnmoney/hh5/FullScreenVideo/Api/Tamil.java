package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

/**
 * One Tamil video of the list: its title, thumbnail link and video link.
 */
public class Tamil extends VideoItem {
}
