/*
 * Only records the SDK controller bound to it and the callbacks set on it; it calls neither of
 * them.
 */
package video

import adfactory.VideoCallbacks

class VideoControl {
    // The SDK's video controller this one drives.
    @JvmField
    var controller: Any? = null

    @JvmField
    var callbacks: VideoCallbacks? = null

    /**
     * A null controller may be bound, which leaves the controller unset.
     */
    fun bind(controller: Any?) {
        this.controller = controller
    }

    fun setCallbacks(callbacks: VideoCallbacks) {
        this.callbacks = callbacks
    }
}
