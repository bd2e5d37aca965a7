// Stand-in for the Audience Network media view listener.
package com.facebook.ads

interface MediaViewListener {
    fun onComplete(mediaView: MediaView)
    fun onEnterFullscreen(mediaView: MediaView)
    fun onExitFullscreen(mediaView: MediaView)
    fun onFullscreenBackground(mediaView: MediaView)
    fun onFullscreenForeground(mediaView: MediaView)
    fun onPause(mediaView: MediaView)
    fun onPlay(mediaView: MediaView)
    fun onVolumeChange(mediaView: MediaView, f: Float)
}
