// Stand-in for the ads SDK's media view: a FrameLayout keeping its media content.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField
    var content: MediaContent? = null

    /**
     * Only stores the content; the SDK's MediaView also displays the image or video it holds.
     */
    fun setMediaContent(mediaContent: MediaContent?) {
        content = mediaContent
    }
}
