// Stand-in for the ads SDK's information about an ad response.
package com.google.android.gms.ads

class ResponseInfo
