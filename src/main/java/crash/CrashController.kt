/*
 * Ties a ReportManager to the worker its jobs run on, and exposes a task that completes once
 * unsent reports have been handled.
 */
package crash

import com.google.android.gms.tasks.TaskCompletionSource

class CrashController(@JvmField val reportManager: ReportManager, @JvmField val backgroundWorker: BackgroundWorker) {
    @JvmField
    val unsentReportsHandled = TaskCompletionSource<Void?>()

    companion object {
        // Makes the report folder ready before reports are read from it.
        @JvmStatic
        fun prepare(controller: CrashController) {
            // mkdirs also creates missing parent folders and does nothing when the folder already
            // exists.
            controller.reportManager.folder.mkdirs()
        }
    }
}
