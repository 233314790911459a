// Stand-in for android-youtube-player's YouTubePlayerListener (com.pierfrancescosoffritti.androidyoutubeplayer:
// core), whose served version needs newer resources than this build can compile: the player's events the app
// listens to.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubePlayerListener {
    void onReady(YouTubePlayer youTubePlayer);

    void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state);
}
