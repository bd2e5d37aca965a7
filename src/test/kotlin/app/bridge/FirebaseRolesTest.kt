/*
 * Checks DispatchHolder in several roles, each picked by the object and kind passed to its
 * constructor: catalog parsing, a session flag, shared preferences, task listening, providing,
 * event logging, crash startup and two string helpers. Each test builds a holder, triggers one
 * call and asserts the visible effect, such as a list, a preference, a file, a completed Task or
 * an event recorded by a fake service. The context is Robolectric's application, so files and
 * preferences live in its sandbox.
 */
package app.bridge

import analytics.AnalyticsLoggerImpl
import analyticsservice.AnalyticsService
import android.os.Bundle
import android.os.Looper
import catalog.CatalogEntry
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.h_2
import components.Dependency
import crash.BackgroundWorker
import crash.CrashController
import crash.ReportManager
import crashserver.CrashReportServer
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import providers.DeferredInstance
import settings.AppSettings
import startup.StartupContext
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class FirebaseRolesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun catalogKeepsOneEntryPerJsonObject() {
        // Only the two JSONObject elements become CatalogEntry items, in array order; the number
        // and the string are skipped.
        val entries = DispatchHolder(JSONArray("""[{"id": 1}, 5, "x", {"id": 2}]""")).target as List<*>
        assertEquals(listOf(1, 2), entries.map { (it as CatalogEntry).json.getInt("id") })
        // A null array gives an empty list rather than null.
        assertEquals(emptyList<Any>(), DispatchHolder(null as JSONArray?).target)
    }

    @Test
    fun sessionsFlagComesFromManifestMetaData() {
        // Without the meta-data key the flag is null, which differs from false.
        assertNull(DispatchHolder(context, 25).isSessionEnabled())
        val metaData = Bundle().apply { putBoolean("firebase_sessions_enabled", false) }
        // Robolectric's shadow lets the test set the app's manifest meta-data after the context
        // exists.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo.metaData = metaData
        assertEquals(false, DispatchHolder(context, 25).isSessionEnabled())
    }

    @Test
    fun restoredPreferencesAreClearedUntilTheMarkerExists() {
        val preferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        preferences.edit().putString("token", "restored").commit()
        // The first construction finds no marker file, so it clears the restored preferences and
        // creates the marker in noBackupFilesDir.
        DispatchHolder(context, 0)
        assertTrue(preferences.all.isEmpty())
        assertTrue(File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup").exists())
        preferences.edit().putString("token", "fresh").commit()
        // The marker now exists, so a value written afterwards survives the next construction.
        DispatchHolder(context, 0)
        assertEquals("fresh", preferences.getString("token", null))
    }

    @Test
    fun latchIsReleasedByAnyTaskOutcome() {
        for (task in listOf(Tasks.forResult<Any?>(1), Tasks.forException(Exception()), Tasks.forCanceled())) {
            val holder = DispatchHolder()
            // One holder serves as the success, failure and canceled listener; any of the three
            // outcomes must count the latch down.
            task.addOnSuccessListener(holder).addOnFailureListener(holder).addOnCanceledListener(holder)
            // Task listeners added without an executor run on the main thread, so the main looper
            // is idled before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, (holder.target as CountDownLatch).count)
        }
    }

    @Test
    fun getGivesANewDeferredInstanceOfTheDependency() {
        val dependency = Dependency(String::class.java)
        val provider = DispatchHolder(h_2(dependency), 0)
        // get wraps the Dependency held by the h_2 in a DeferredInstance.
        val first = provider.get() as DeferredInstance
        assertSame(dependency, first.dependency)
        // A second get builds another instance, so nothing is cached.
        assertNotSame(first, provider.get())
    }

    @Test
    fun eventsAreLoggedToTheAnalyticsService() {
        val service = AnalyticsService()
        val bundle = Bundle()
        DispatchHolder(AnalyticsLoggerImpl(service), 0).onEvent(bundle)
        // The bundle itself reaches the service, under origin "clx" and event name "_ae".
        assertEquals(listOf(Triple("clx", "_ae", bundle)), service.events)
    }

    @Test
    fun startupSendsCachedReportsOnTheBackgroundWorker() {
        val folder = File(context.cacheDir, "reports").apply { mkdirs() }
        File(folder, "report-1").writeText("crash")
        val server = CrashReportServer()
        val queued = ArrayList<Runnable>()
        // The worker's executor only queues runnables, so the test decides when the upload runs.
        val controller = CrashController(ReportManager(folder, server), BackgroundWorker { queued += it })
        val startup = DispatchHolder(StartupContext(controller), 0)
        // Without settings, then completes at once but queues nothing and leaves
        // unsentReportsHandled pending.
        assertTrue(startup.then(null).isComplete)
        assertTrue(queued.isEmpty())
        assertFalse(controller.unsentReportsHandled.task.isComplete)
        // With settings, then completes unsentReportsHandled and queues exactly one sending job.
        assertTrue(startup.then(AppSettings()).isComplete)
        assertTrue(controller.unsentReportsHandled.task.isComplete)
        // Running the job hands the report's bytes to the server under the file name; the file is
        // gone afterwards because the server accepted it.
        queued.single().run()
        assertEquals("crash", String(server.received.getValue("report-1")))
        assertFalse(File(folder, "report-1").exists())
    }

    @Test
    fun formatPairAndDigitOrSymbol() {
        // The expected text is the whole contract checked for formatPair: the two strings placed
        // around fixed separators.
        assertEquals("a|T|b|*", DispatchHolder.formatPair("a", "b"))
        // Among the codes 0 to 127, only '#', '*' and the ten digits pass isDigitOrSymbol.
        assertEquals("#*0123456789", (0..127).filter { DispatchHolder.isDigitOrSymbol(it) }.map { it.toChar() }.joinToString(""))
    }
}
