// Stand-in for android-youtube-player's YouTubePlayer (com.pierfrancescosoffritti.androidyoutubeplayer:core),
// whose served version needs newer resources than this build can compile: the commands a player takes.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    /** Loads the video and starts playing it at the given second. */
    void loadVideo(String videoId, float startSeconds);

    /** Loads the video's thumbnail and waits for play() before playing. */
    void cueVideo(String videoId, float startSeconds);

    void play();

    void pause();
}
