// Stand-in for the ads SDK's media content of an ad.
package com.google.android.gms.ads

interface MediaContent
