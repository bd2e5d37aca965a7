package adfactory

import android.content.Context

// `kind` 0 fills the medium ad layout, any other kind the small one.
class NativeAdFactory(@JvmField val context: Context, @JvmField val kind: Int)
