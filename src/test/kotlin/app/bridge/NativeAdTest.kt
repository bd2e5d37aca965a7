/*
 * Checks how a loaded native ad becomes views. The DispatchHolder around a NativeAdHolder reports
 * the load with the ad id and ResponseInfo, sets a PaidEventRelay on the ad, and fills either a
 * TemplateView or the factory's NativeAdView. load does this for ad id 7 and asserts the report
 * and the relay each time, so the tests themselves check views, styles, video binding and logging.
 * Smaller tests cover a collected holder, the response relay and the media view's completion
 * listener.
 */
package app.bridge

import adfactory.NativeAdFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.RemoteException
import android.view.View
import android.widget.TextView
import com.facebook.ads.MediaView
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzbrx
import com.google.android.gms.internal.ads.zzdde
import media.AdMediaContent
import mediation.NativeAdMapper
import nativeplugin.AdEventReporter
import nativeplugin.FontStyle
import nativeplugin.NativeAdHolder
import nativeplugin.NativeTemplateStyle
import nativeplugin.NativeTextStyle
import nativeplugin.TemplateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import paid.PaidEventRelay
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    private val context = RuntimeEnvironment.getApplication()
    private val info = ResponseInfo()
    private val loaded = ArrayList<Pair<Int, ResponseInfo?>>()
    /**
     * Records every load report as a pair of ad id and response info.
     */
    private val reporter = object : AdEventReporter {
        override fun onAdLoaded(adId: Int, responseInfo: ResponseInfo?) {
            loaded += adId to responseInfo
        }
    }

    private fun load(factoryKind: Int, style: NativeTemplateStyle?, ad: zzbrx): NativeAdHolder {
        // factoryKind picks the layout that is filled when style is null.
        val holder = NativeAdHolder(context, 7, NativeAdFactory(context, factoryKind), style, reporter)
        DispatchHolder(holder).onNativeAdLoaded(ad)
        assertEquals(listOf(7 to info), loaded)
        // The paid-event relay must point back at this same holder.
        assertSame(holder, (ad.paidEventListener as PaidEventRelay).holder)
        return holder
    }

    /**
     * These helpers read a child view's text or visibility by resource id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.visibility(id: Int) = findViewById<View>(id).visibility

    @Test
    fun templateStyleSetsOnlyItsNonNullFields() {
        val red = ColorDrawable(Color.RED)
        val cta = NativeTextStyle(null, ColorDrawable(Color.WHITE), FontStyle.BOLD, 14f)
        // Primary and secondary styles are null, and the tertiary style sets only a size, so their
        // other settings must stay null.
        val style = NativeTemplateStyle(TemplateType.MEDIUM, red, cta, null, null, NativeTextStyle(null, null, null, 10f))
        val ad = zzbrx("Headline", null, null, null, null, info)
        val view = load(0, style, ad).templateView!!
        val settings = view.styleSettings!!
        assertSame(red, settings.mainBackground)
        assertNull(settings.ctaBackground)
        // The text color is stored as the drawable's color int, not as the drawable.
        assertEquals(Color.WHITE, settings.ctaTextColor)
        // FontStyle.BOLD maps to Typeface.DEFAULT_BOLD.
        assertSame(Typeface.DEFAULT_BOLD, settings.ctaTypeface)
        assertEquals(14f, settings.ctaTextSize)
        assertNull(settings.primaryTextColor)
        assertNull(settings.tertiaryTypeface)
        assertEquals(10f, settings.tertiaryTextSize)
        // The template keeps the ad it was given.
        assertSame(ad, view.ad)
    }

    @Test
    fun mediumLayoutIsFilledAndBindsTheVideoController() {
        val video = Any()
        val media = AdMediaContent(zzbgc(video))
        // As the assertions below show, this ad has a headline, no body, "Install" as its call to
        // action, an icon image and media content.
        val ad = zzbrx("Headline", null, "Install", NativeAd.Image(ColorDrawable(Color.BLUE)), media, info)
        val view = load(0, null, ad).nativeAdView!!
        assertEquals("Headline", view.text(R.id.ad_headline))
        // A missing body is made INVISIBLE, so it still takes up its space in the medium layout.
        assertEquals(View.INVISIBLE, view.visibility(R.id.ad_body))
        assertEquals("Install", view.text(R.id.ad_call_to_action))
        assertEquals(View.VISIBLE, view.visibility(R.id.ad_icon))
        assertSame(media, view.media!!.content)
        // The video controller is bound to the object the delegate was built with.
        assertSame(video, media.videoController.controller)
        assertNotNull(media.videoController.callbacks)
        assertSame(ad, view.ad)
    }

    @Test
    fun delegateFailureIsLoggedAndMissingIconIsGone() {
        val media = AdMediaContent(object : zzbgc(null) {
            // The delegate throws RemoteException when the video controller is asked for.
            override fun zzh(): Any? = throw RemoteException("dead")
        })
        val view = load(0, null, zzbrx("Headline", "Body", null, null, media, info)).nativeAdView!!
        // In the medium layout a missing icon is GONE, while a missing call to action is only
        // INVISIBLE.
        assertEquals(View.GONE, view.visibility(R.id.ad_icon))
        assertEquals(View.INVISIBLE, view.visibility(R.id.ad_call_to_action))
        // The failure leaves the controller unbound, but the callbacks are still set, and the
        // exception is logged once under the "Ads" tag that AdLog.e uses.
        assertNull(media.videoController.controller)
        assertNotNull(media.videoController.callbacks)
        assertEquals("Exception occurred while getting video controller", ShadowLog.getLogsForTag("Ads").single().msg)
    }

    @Test
    fun smallLayoutHidesMissingParts() {
        // Kind 1 fills the small layout, whose view ids start with small_.
        val view = load(1, null, zzbrx("Headline", "Body", null, null, null, info)).nativeAdView!!
        assertEquals("Headline", view.text(R.id.small_ad_headline))
        assertEquals("Body", view.text(R.id.small_ad_body))
        assertEquals(View.VISIBLE, view.visibility(R.id.small_ad_body))
        // Unlike the medium layout, a missing icon here is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, view.visibility(R.id.small_ad_icon))
        assertEquals(View.INVISIBLE, view.visibility(R.id.small_ad_call_to_action))
    }

    @Test
    fun collectedHolderIgnoresTheAd() {
        val ad = zzbrx("Headline", null, null, null, null, info)
        // A cleared WeakReference makes the kind-26 holder drop the ad: no relay is set and
        // nothing is reported.
        DispatchHolder(WeakReference<NativeAdHolder>(null), 26).onNativeAdLoaded(ad)
        assertNull(ad.paidEventListener)
        assertTrue(loaded.isEmpty())
    }

    @Test
    fun responseRelayHandsOnThePayloadOrTheErrorMessage() {
        val receiver = zzdde()
        val relay = DispatchHolder(receiver, 0)
        val payload = ResponsePayload("{}")
        // zzb hands the payload on as the same object, while zza passes on only the exception's
        // message.
        relay.zzb(payload)
        relay.zza(IllegalStateException("timeout"))
        assertSame(payload, receiver.payload)
        assertEquals("timeout", receiver.errorMessage)
    }

    @Test
    fun mediaViewCompletionTellsTheMappersListener() {
        var completed = 0
        val mapper = NativeAdMapper()
        val listener = DispatchHolder(mapper, 0)
        val view = MediaView(context)
        // Completion while the mapper has no listener set is ignored.
        listener.onComplete(view)
        mapper.eventListener = object : MediationNativeAdCallback {
            override fun onVideoComplete() {
                completed++
            }
        }
        listener.onComplete(view)
        // Only completion is passed on; onPlay leaves the count at one.
        listener.onPlay(view)
        assertEquals(1, completed)
    }
}
