/*
 * Keeps a TextView reference for text support code and adds no behavior.
 */
package textsupport

import android.widget.TextView

class TextViewWrapper(@JvmField val textView: TextView)
