package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

/**
 * One Telugu video of the list: its title, thumbnail link and video link.
 */
public class Telugu extends VideoItem {
}
