// Stand-in for the ads SDK's internal future callback.
package com.google.android.gms.internal.ads

interface zzgay {
    fun zza(th: Throwable)

    fun zzb(obj: Any?)
}
