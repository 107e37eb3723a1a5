package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

/**
 * One Gujarati video of the list: its title, thumbnail link and video link.
 */
public class Gujarati extends VideoItem {
}
