/*
 * Checks what DispatchHolder.onResultReceived does with each object it is built with, under
 * Robolectric. With a FragmentHostManager, each call takes the oldest entry of launchedRequests
 * and hands the permission grants to that entry's active fragment, or logs when there is none.
 * With a ProxyBillingActivityV2, the call forwards a response code to the activity's
 * ResultReceiver and finishes the activity. Both tests read Robolectric's captured log by tag, so
 * the order of the calls decides which messages are expected.
 */
package app.bridge

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import com.android.billingclient.api.ProxyBillingActivityV2
import fragments.Fragment
import fragments.FragmentHostManager
import fragments.LaunchedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import result.ResultData

@RunWith(RobolectricTestRunner::class)
class ResultTest {
    /**
     * Only the messages, in logging order, so a whole list can be compared with assertEquals.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun permissionResultsTakeTheOldestLaunchedRequest() {
        val manager = FragmentHostManager()
        val delivered = ArrayList<String>()
        manager.fragmentStore.active["known"] = object : Fragment {
            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
                delivered += "$requestCode ${permissions.toList()} ${grantResults.toList()}"
            }
        }
        manager.launchedRequests += listOf(LaunchedRequest("known", 7), LaunchedRequest("gone", 8))
        val results = DispatchHolder(manager, 9)
        val grants = mapOf("android.permission.CAMERA" to true, "android.permission.RECORD_AUDIO" to false)
        results.onResultReceived(grants)
        // The code is 7 from the oldest request, not the 9 given to DispatchHolder. mapOf keeps
        // insertion order, and true becomes 0 (granted) while false becomes -1 (denied).
        assertEquals(listOf("7 [android.permission.CAMERA, android.permission.RECORD_AUDIO] [0, -1]"), delivered)
        // A served request is removed from the queue, and a successful delivery logs nothing.
        assertEquals(1, manager.launchedRequests.size)
        assertTrue(logs("FragmentManager").isEmpty())
        // The second call takes the request for "gone", which has no active fragment and is
        // logged. The third finds the queue empty and logs the holder's toString.
        results.onResultReceived(grants)
        results.onResultReceived(grants)
        assertEquals(0, manager.launchedRequests.size)
        assertEquals(listOf("Permission request result delivered for unknown Fragment gone", "No permissions were requested for $results"), logs("FragmentManager"))
    }

    @Test
    fun billingResultReachesTheReceiverAndTheActivityFinishes() {
        val received = ArrayList<Pair<Int, Bundle?>>()
        val receiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                received += resultCode to resultData
            }
        }
        // The first case is an OK result whose intent carries code 0, with a receiver. The second
        // is a canceled result with no data, with a receiver, and code 6 is expected. The third is
        // the same canceled result without a receiver, which must still finish the activity.
        for ((result, receiverSet) in listOf(ResultData(-1, Intent().putExtra("RESPONSE_CODE", 0)) to true, ResultData(0, null) to true, ResultData(0, null) to false)) {
            val activity = Robolectric.buildActivity(ProxyBillingActivityV2::class.java).get()
            activity.H = if (receiverSet) receiver else null
            // As Any: an Activity is a Context, whose constructor takes another role.
            DispatchHolder(activity as Any, 0).onResultReceived(result)
            assertTrue(activity.isFinishing)
        }
        // Only the two runs with a receiver deliver, so the third adds nothing.
        assertEquals(listOf(0, 6), received.map { it.first })
        assertEquals(0, received[0].second!!.getInt("RESPONSE_CODE"))
        assertNull(received[1].second)
        val warning = "Alternative billing only dialog finished with resultCode 0 and billing's responseCode: 6"
        // The warning is logged once for each resultCode 0 run, including the one without a
        // receiver, and never for the OK run.
        assertEquals(listOf(warning, warning), logs("ProxyBillingActivityV2"))
    }
}
