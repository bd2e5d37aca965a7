// Stand-in for the Audience Network media view: a plain View.
package com.facebook.ads

import android.content.Context
import android.view.View

class MediaView(context: Context) : View(context)
