// Stand-in for the crash report server: keeps each report it receives and accepts it.
package crashserver

class CrashReportServer {
    @JvmField
    val received = LinkedHashMap<String, ByteArray>()

    fun send(name: String, report: ByteArray): Boolean {
        received[name] = report
        return true
    }
}
