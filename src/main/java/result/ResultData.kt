package result

import android.content.Intent

// An activity result: its result code and the intent it returned, if any.
class ResultData(@JvmField val resultCode: Int, @JvmField val data: Intent?)
