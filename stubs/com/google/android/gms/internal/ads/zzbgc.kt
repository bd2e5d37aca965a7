// Stand-in for the ads SDK's internal media content delegate: gives the video controller it holds.
package com.google.android.gms.internal.ads

open class zzbgc(@JvmField val videoController: Any?) {
    open fun zzh(): Any? = videoController
}
