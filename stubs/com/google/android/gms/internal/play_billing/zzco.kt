// Stand-in for a billing library internal type that is only held.
package com.google.android.gms.internal.play_billing

class zzco
