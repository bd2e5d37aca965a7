/*
 * Sends the report files of one folder to a CrashReportServer in the background and removes each
 * file the server accepts.
 */
package crash

import crashserver.CrashReportServer
import java.io.File
import java.util.concurrent.Executor

// The crash reports waiting in `folder`, one file each.
class ReportManager(@JvmField val folder: File, @JvmField val sender: CrashReportServer) {
    // On the executor, each report is handed to the sender and deleted once it was accepted.
    fun sendReports(executor: Executor, x: Any?) {
        executor.execute {
            // listFiles returns null when the folder is missing or unreadable; nothing is sent in
            // that case.
            for (report in folder.listFiles() ?: emptyArray()) {
                if (sender.send(report.name, report.readBytes())) {
                    // A rejected report stays in the folder for a later call.
                    report.delete()
                }
            }
        }
    }
}
