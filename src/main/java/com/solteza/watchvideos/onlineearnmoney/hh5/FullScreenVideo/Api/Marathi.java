package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

/**
 * One Marathi video of the list: its title, thumbnail link and video link.
 */
public class Marathi extends VideoItem {
}
