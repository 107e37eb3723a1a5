package com.solteza.watchvideos.onlineearnmoney.hh5.FullScreenVideo.Api;

/**
 * One Kannad video of the list: its title, thumbnail link and video link.
 */
public class Kannad extends VideoItem {
}
