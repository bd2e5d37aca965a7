/*
 * Media content backed by a zzbgc delegate; each instance creates its own VideoControl.
 */
package media

import com.google.android.gms.ads.MediaContent
import com.google.android.gms.internal.ads.zzbgc
import video.VideoControl

class AdMediaContent(@JvmField val delegate: zzbgc) : MediaContent {
    @JvmField
    val videoController = VideoControl()
}
