/*
 * Implements one object that can stand in for many unrelated callback interfaces; the constructor
 * used fixes both the stored target and a numeric kind. Each override casts the shared target to
 * the type its role expects and, where one interface serves several roles, branches on kind.
 * Because the casts are unchecked `as` casts, calling a method that belongs to a different role
 * than the one the holder was built for throws a ClassCastException. The roles include Flutter
 * channel handlers, Firebase startup state, task listeners that release a latch, toolbar and popup
 * menu routing, native ad rendering, and activity results for fragment permissions and a billing
 * proxy.
 */
package app.bridge

import adfactory.VideoCallbacks
import analytics.AnalyticsLoggerImpl
import appbar.ToolbarBar
import catalog.CatalogEntry
import channel.CallEncoding
import channel.CallHandler
import channel.CallResult
import channel.Channel
import channel.ChannelCall
import channel.MessageEncoding
import compat.ContextHelper
import components.Dependency
import consent.ConsentUpdateListener
import crash.CrashController
import engine.MessageBus
import events.EventListener
import fragments.FragmentHostManager
import fragments.FragmentMenuProvider
import inject.InstanceProvider
import logging.AdLog
import media.AdMediaContent
import mediation.NativeAdMapper
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.PopupCascade
import menu.PopupInfo
import messaging.MessageChannel
import nativead.AdLoadedListener
import nativeplugin.NativeAdHolder
import paid.PaidEventRelay
import plugin.ChannelPluginState
import processtext.ProcessTextHandler
import providers.DeferredInstance
import reply.ReplyResult
import result.ResultCallback
import result.ResultData
import runnables.DispatchRunnable
import settings.AppSettings
import source.SourceHolder
import startup.StartupContext
import strings.StringHelper
import templates.TemplateStyleSettings
import textsupport.TextViewWrapper
import video.VideoControl
import widget.ItemHoverCallback
import widget.ToolbarItemClickListener
import widget.ToolbarMenuCallback

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.SharedPreferences
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.work.impl.WorkDatabase

import com.android.billingclient.api.ProxyBillingActivityV2
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbrx
import com.google.android.gms.internal.ads.zzdde
import com.google.android.gms.internal.ads.zzgay
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// One holder for many callback roles; `kind` selects the role and `target` holds its state.
class DispatchHolder(@JvmField var target: Any?, @JvmField val kind: Int) :
    zzgay, CallHandler, ResultCallback, ToolbarMenuCallback, ToolbarItemClickListener, OnSuccessListener<Any?>,
    OnFailureListener, OnCanceledListener, ItemHoverCallback, InstanceProvider, MenuCallback, EventListener,
    AdLoadedListener, SuccessContinuation<Any?, Void?>, ConsentUpdateListener, MediaViewListener {

    /**
     * Stores the source's b field as the target, cast to zzco, with kind 18.
     */
    constructor(source: com.google.gson.internal.i_2) : this(source.b as zzco, 18)

    /**
     * Builds kind 17, whose target is a list of CatalogEntry objects; a null array gives an empty
     * list.
     */
    constructor(array: JSONArray?) : this(null, 17) {
        val entries = ArrayList<Any>()
        if (array != null) {
            for (i in 0 until array.length()) {
                // optJSONObject returns null for elements that are not objects, so those are
                // skipped; for example, [{...}, 5, {...}] yields two entries.
                val item = array.optJSONObject(i)
                if (item != null) {
                    entries.add(CatalogEntry(item))
                }
            }
        }
        this.target = entries
    }

    /**
     * Wires up one of three Flutter channels on the given messenger. For kinds 5 and 6 the
     * caller's kind is kept; every other kind value builds the navigation channel.
     */
    constructor(messenger: MessageBus, kind: Int) : this(null, kind) {
        when (kind) {
            5 -> {
                // For kind 5 the scribe channel is never stored, so target stays null and later
                // casts of target would fail.
                val handler = com.google.gson.internal.i_2(this, 6)
                Channel(messenger, "flutter/scribe", CallEncoding.instance, null).setHandler(handler)
            }

            6 -> {
                // For kind 6 only the message channel is kept, and no handler is set on it here.
                this.target = MessageChannel(messenger, MessageEncoding.instance, null, "flutter/system")
            }

            else -> {
                val handler = com.google.gson.internal.e_2(4)
                // The navigation channel is stored as target before its handler is attached.
                val channel = Channel(messenger, "flutter/navigation", CallEncoding.instance, null)
                this.target = channel
                channel.setHandler(handler)
            }
        }
    }

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 10)

    /**
     * Kind 25 loads the app's manifest meta-data for isSessionEnabled; every other kind opens the
     * app-id preferences and clears them after a restore from backup.
     */
    constructor(context: Context, kind: Int) : this(null, kind) {
        when (kind) {
            25 -> {
                val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                // Bundle.EMPTY stands in when the manifest has no meta-data, so isSessionEnabled
                // never sees a null bundle and simply finds no key.
                target = metaData ?: Bundle.EMPTY
            }

            else -> {
                val preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                target = preferences
                // The no-backup directory is excluded from Android backups, so a missing marker
                // file next to non-empty preferences means the preferences came back through a
                // restore.
                val noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context)
                val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
                if (!file.exists()) {
                    try {
                        // createNewFile returns false if the file appeared in the meantime; in
                        // that case the preferences are left alone.
                        if (file.createNewFile()) {
                            // Locks on this, the same monitor as the synchronized clearAll, so
                            // reading and clearing the preferences do not interleave.
                            val empty = synchronized(this) { preferences.all.isEmpty() }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state")
                                clearAll()
                            }
                        }
                    } catch (e: IOException) {
                        // A failure to create the marker is logged only at debug level; the
                        // preferences stay as they are, and the check runs again on the next
                        // construction.
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the source's value with kind 15.
     */
    constructor(source: SourceHolder) : this(source.value, 15)

    /**
     * Wraps the text view for kind 7.
     */
    constructor(textView: TextView) : this(TextViewWrapper(textView), 7)

    /**
     * Holds the ad holder only weakly (kind 26), so this listener does not keep the holder alive;
     * onNativeAdLoaded checks for a cleared reference.
     */
    constructor(holder: NativeAdHolder) : this(WeakReference(holder), 26)

    /**
     * Kind 16: a latch of count 1, released by whichever of onSuccess, onFailure or onCanceled
     * runs first.
     */
    constructor() : this(CountDownLatch(1), 16)

    /**
     * Returns a new DeferredInstance on every call, built from the dependency held in target's b
     * field.
     */
    override fun get(): Any {
        val dependency = (target as com.google.gson.internal.h_2).b as Dependency
        return DeferredInstance(dependency)
    }

    /**
     * Forwards every event bundle unchanged to the analytics logger under fixed origin and
     * event-name strings.
     */
    override fun onEvent(bundle: Bundle) {
        (target as AnalyticsLoggerImpl).logEvent("clx", "_ae", bundle)
    }

    /**
     * Continuation run with the loaded app settings. The returned task is always already complete
     * with null, so later steps do not wait on the report upload.
     */
    override fun then(settings: Any?): Task<Void?> {
        if ((settings as AppSettings?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
        } else {
            val startup = target as StartupContext
            // prepare runs before any reports are sent.
            CrashController.prepare(startup.controller)
            val controller = startup.controller
            // Sending is handed to the background worker's executor, so this callback does not
            // perform the upload itself.
            controller.reportManager.sendReports(controller.backgroundWorker.executor, null)
            // trySetResult is used so that a result already set elsewhere does not throw.
            controller.unsentReportsHandled.trySetResult(null)
        }
        return Tasks.forResult(null)
    }

    /**
     * Serves platform channel calls. Kind 2 answers localization lookups, and any kind other than
     * 1 and 2 answers process-text calls. Unknown method names get notImplemented.
     */
    override fun onMethodCall(methodCall: ChannelCall, status: CallResult) {
        when (kind) {
            1 -> {
                target as com.google.gson.internal.g_2
            }

            2 -> {
                val pluginState = target as ChannelPluginState
                if ((pluginState.handler as com.google.gson.internal.h_2?) != null) {
                    val method = methodCall.method
                    if (method != "Localization.getStringResource") {
                        (status as ReplyResult).notImplemented()
                    } else {
                        // The arguments must be a JSON object holding "key"; a missing key throws
                        // JSONException, which becomes an "error" reply carrying the exception
                        // message.
                        val arguments = methodCall.arguments as JSONObject
                        try {
                            val key = arguments.getString("key")
                            // locale is optional and passed as null when absent.
                            val locale = if (arguments.has("locale")) arguments.getString("locale") else null
                            val value = pluginState.handler.getStringResource(key, locale)
                            (status as ReplyResult).success(value)
                        } catch (e: JSONException) {
                            (status as ReplyResult).error("error", e.message, null)
                        }
                    }
                }
            }

            else -> {
                val pluginState = target as ChannelPluginState
                if ((pluginState.handler as ProcessTextHandler?) != null) {
                    val method = methodCall.method
                    val arguments = methodCall.arguments
                    if (method != "ProcessText.processTextAction") {
                        if (method != "ProcessText.queryTextActions") {
                            (status as ReplyResult).notImplemented()
                        } else {
                            try {
                                // A query that throws IllegalStateException is answered with an
                                // error reply instead of a list of actions.
                                val actions = pluginState.handler.queryTextActions()
                                (status as ReplyResult).success(actions)
                            } catch (e: IllegalStateException) {
                                (status as ReplyResult).error("error", e.message, null)
                            }
                        }
                    } else {
                        try {
                            // The arguments list is read by position: id at index 0, text at index
                            // 1 and the read-only flag at index 2.
                            val arrayList = arguments as ArrayList<*>
                            val id = arrayList[0] as String?
                            val text = arrayList[1] as String?
                            val readOnly = arrayList[2] as Boolean
                            // The reply object is handed to the handler, which answers it itself;
                            // only an IllegalStateException thrown here is turned into an error
                            // reply.
                            pluginState.handler.processTextAction(id, text, readOnly, status as ReplyResult)
                        } catch (e: IllegalStateException) {
                            (status as ReplyResult).error("error", e.message, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Schedules the follow-up for a hovered item. Pending work for every menu is dropped first,
     * then the popup stacked after the hovered menu is looked up.
     */
    override fun postDelayedCallback(menu: MenuModel?, item: MenuEntry?) {
        val popup = target as PopupCascade
        val handler = popup.handler
        // A null token removes every pending callback and message on the handler, so only the
        // newest hover stays scheduled.
        handler.removeCallbacksAndMessages(null)
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        while (true) {
            // The loop looks for the shown menu whose model is the same instance as menu; if it
            // finds none, index becomes -1.
            if (index >= size) {
                index = -1
                break
            }
            if (menu === shownMenus.get(index).menu) {
                break
            }
            index++
        }
        // A menu that is not among the shown popups schedules nothing.
        if (index == -1) {
            return
        }
        // The next popup is the one after the match. For example, with three shown menus and a
        // match at index 1, next is shownMenus[2]; a match at index 2 leaves next null.
        index++
        val next: PopupInfo? = if (index < shownMenus.size) shownMenus.get(index) else null
        val runnable = DispatchRunnable(this, next, item, menu, 24)
        // The runnable is posted to run 200 ms of uptime later, with menu as its token, so
        // cancelCallbacks(menu) can remove it before it runs.
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(runnable, menu, uptime)
    }

    /**
     * Removes only the callbacks posted with this menu as token, unlike the removal of every
     * callback in postDelayedCallback.
     */
    override fun cancelCallbacks(menu: MenuModel?, item: MenuEntry?) {
        (target as PopupCascade).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Passes the throwable's message, which may be null, to the target.
     */
    override fun zza(th: Throwable) {
        (target as zzdde).zzb(th.message)
    }

    override fun zzb(obj: Any?) {
        (target as zzdde).zza(obj as ResponsePayload)
    }

    /**
     * onSuccess, onFailure and onCanceled all release the same latch, so a thread waiting on it
     * wakes however the task ends.
     */
    override fun onSuccess(obj: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(exc: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Only completion is forwarded, and only when the mapper has an event listener; the
     * fullscreen, play, pause and volume callbacks that follow do nothing.
     */
    override fun onComplete(mediaView: MediaView) {
        val adMapper = target as NativeAdMapper
        adMapper.eventListener?.onVideoComplete()
    }

    override fun onEnterFullscreen(mediaView: MediaView) {
    }

    override fun onExitFullscreen(mediaView: MediaView) {
    }

    override fun onFullscreenBackground(mediaView: MediaView) {
    }

    override fun onFullscreenForeground(mediaView: MediaView) {
    }

    override fun onPause(mediaView: MediaView) {
    }

    override fun onPlay(mediaView: MediaView) {
    }

    override fun onVolumeChange(mediaView: MediaView, f: Float) {
    }

    /**
     * Renders a loaded native ad into the weakly held holder. The holder's template style is used
     * when set; otherwise the holder's ad factory kind chooses a medium or small layout. Both
     * paths then register the paid-event relay and report the load.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val weakReference = target as WeakReference<*>
        // If the holder has been collected, the ad is dropped without being rendered or reported.
        if (weakReference.get() == null) {
            return
        }
        val holder = weakReference.get() as NativeAdHolder
        val localNativeStyle = holder.templateStyle
        if (localNativeStyle != null) {
            val templateView = (holder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(localNativeStyle.templateType.layoutId, null) as TemplateView
            // Each style field is copied only when it is non-null, so unset values keep
            // TemplateStyleSettings' defaults; the call-to-action, primary, secondary and tertiary
            // blocks follow the same pattern.
            val settings = TemplateStyleSettings()
            val mainBackground = localNativeStyle.mainBackground
            if (mainBackground != null) {
                settings.mainBackground = mainBackground
            }
            val ctaStyle = localNativeStyle.callToActionStyle
            if (ctaStyle != null) {
                val background = ctaStyle.backgroundColor
                if (background != null) {
                    settings.ctaBackground = background
                }
                val textColor = ctaStyle.textColor
                if (textColor != null) {
                    settings.ctaTextColor = textColor.color
                }
                val fontStyle = ctaStyle.fontStyle
                if (fontStyle != null) {
                    settings.ctaTypeface = fontStyle.toTypeface()
                }
                if (ctaStyle.textSize != null) {
                    settings.ctaTextSize = ctaStyle.textSize
                }
            }
            val primaryStyle = localNativeStyle.primaryTextStyle
            if (primaryStyle != null) {
                val background = primaryStyle.backgroundColor
                if (background != null) {
                    settings.primaryBackground = background
                }
                val textColor = primaryStyle.textColor
                if (textColor != null) {
                    settings.primaryTextColor = textColor.color
                }
                val fontStyle = primaryStyle.fontStyle
                if (fontStyle != null) {
                    settings.primaryTypeface = fontStyle.toTypeface()
                }
                if (primaryStyle.textSize != null) {
                    settings.primaryTextSize = primaryStyle.textSize
                }
            }
            val secondaryStyle = localNativeStyle.secondaryTextStyle
            if (secondaryStyle != null) {
                val background = secondaryStyle.backgroundColor
                if (background != null) {
                    settings.secondaryBackground = background
                }
                val textColor = secondaryStyle.textColor
                if (textColor != null) {
                    settings.secondaryTextColor = textColor.color
                }
                val fontStyle = secondaryStyle.fontStyle
                if (fontStyle != null) {
                    settings.secondaryTypeface = fontStyle.toTypeface()
                }
                if (secondaryStyle.textSize != null) {
                    settings.secondaryTextSize = secondaryStyle.textSize
                }
            }
            val tertiaryStyle = localNativeStyle.tertiaryTextStyle
            if (tertiaryStyle != null) {
                val background = tertiaryStyle.backgroundColor
                if (background != null) {
                    settings.tertiaryBackground = background
                }
                val textColor = tertiaryStyle.textColor
                if (textColor != null) {
                    settings.tertiaryTextColor = textColor.color
                }
                val fontStyle = tertiaryStyle.fontStyle
                if (fontStyle != null) {
                    settings.tertiaryTypeface = fontStyle.toTypeface()
                }
                if (tertiaryStyle.textSize != null) {
                    settings.tertiaryTextSize = tertiaryStyle.textSize
                }
            }
            // Styles are applied before the ad is bound, and the template is stored on the holder
            // so the holder can reach it later.
            templateView.setStyles(settings)
            holder.templateView = templateView
            templateView.setNativeAd(nativeAd)
        } else {
            val factory = holder.adFactory
            val adImpl = nativeAd as zzbrx
            val nativeAdView: NativeAdView
            // Factory kind 0 inflates the medium layout with media, headline, body, call-to-action
            // and icon views; every other kind inflates the small layout without a media view.
            when (factory.kind) {
                0 -> {
                    val inflater = LayoutInflater.from(factory.context)
                    var videoControl: VideoControl? = null
                    nativeAdView = inflater.inflate(R.layout.native_ad_medium, null) as NativeAdView
                    val mediaView = nativeAdView.findViewById<com.google.android.gms.ads.nativead.MediaView>(R.id.ad_media)
                    nativeAdView.setMediaView(mediaView)
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline))
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body))
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action))
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon))
                    (nativeAdView.getHeadlineView() as TextView).setText(adImpl.getHeadline())
                    mediaView.setMediaContent(adImpl.getMediaContent())
                    val bodyView = nativeAdView.getBodyView() as TextView
                    val body = adImpl.getBody()
                    // A null body or call to action hides its view with INVISIBLE, which keeps the
                    // layout space, and setText still runs with null.
                    if (body == null) {
                        bodyView.visibility = View.INVISIBLE
                    }
                    bodyView.setText(body)
                    val button = nativeAdView.getCallToActionView() as Button
                    val callToAction = adImpl.getCallToAction()
                    if (callToAction == null) {
                        button.visibility = View.INVISIBLE
                    }
                    button.setText(callToAction)
                    val iconView = nativeAdView.getIconView() as ImageView
                    val icon = adImpl.getIcon()
                    if (icon != null) {
                        iconView.setImageDrawable(icon.drawable)
                        iconView.visibility = View.VISIBLE
                    } else {
                        // In the medium layout a missing icon uses GONE, so it takes no space,
                        // while the small layout below uses INVISIBLE.
                        iconView.visibility = View.GONE
                    }
                    nativeAdView.setNativeAd(adImpl)
                    val mediaContent = adImpl.getMediaContent()
                    if (mediaContent != null) {
                        val content = mediaContent as AdMediaContent
                        videoControl = content.videoController
                        val delegate = content.delegate
                        // The video controller is bound only when the delegate provides one; a
                        // RemoteException is logged, and callbacks are still set on the
                        // controller.
                        try {
                            if (delegate.zzh() != null) {
                                videoControl.bind(delegate.zzh())
                            }
                        } catch (e: RemoteException) {
                            AdLog.e("Exception occurred while getting video controller", e)
                        }
                    }
                    if (videoControl != null) {
                        videoControl.setCallbacks(VideoCallbacks())
                    }
                }

                else -> {
                    val inflater = LayoutInflater.from(factory.context)
                    var bodyText: TextView? = null
                    nativeAdView = inflater.inflate(R.layout.native_ad_small, null) as NativeAdView
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.small_ad_icon))
                    val iconView = nativeAdView.getIconView()
                    // The small layout checks each view's type before using it, so a view of an
                    // unexpected type is skipped instead of causing a cast failure.
                    val iconImage = if (iconView is ImageView) iconView else null
                    val icon = adImpl.getIcon()
                    if (icon != null) {
                        if (iconImage != null) {
                            iconImage.setImageDrawable(icon.drawable)
                        }
                        iconImage?.setVisibility(View.VISIBLE)
                    } else {
                        iconImage?.setVisibility(View.INVISIBLE)
                    }
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.small_ad_call_to_action))
                    val callToActionView = nativeAdView.getCallToActionView()
                    val button = if (callToActionView is Button) callToActionView else null
                    if (adImpl.getCallToAction() != null) {
                        if (button != null) {
                            button.setText(adImpl.getCallToAction())
                        }
                        button?.setVisibility(View.VISIBLE)
                    } else {
                        button?.setVisibility(View.INVISIBLE)
                    }
                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.small_ad_headline))
                    (nativeAdView.getHeadlineView() as TextView).setText(adImpl.getHeadline())
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.small_ad_body))
                    val bodyView = nativeAdView.getBodyView()
                    if (bodyView is TextView) {
                        bodyText = bodyView
                    }
                    if (adImpl.getBody() != null) {
                        if (bodyText != null) {
                            bodyText.setText(adImpl.getBody())
                        }
                        bodyText?.setVisibility(View.VISIBLE)
                    } else {
                        bodyText?.setVisibility(View.INVISIBLE)
                    }
                    nativeAdView.setNativeAd(adImpl)
                }
            }
            holder.nativeAdView = nativeAdView
        }
        val reporter = holder.eventReporter
        // Paid events from the ad are relayed to the holder's event reporter.
        nativeAd.setOnPaidEventListener(PaidEventRelay(1, reporter, holder))
        // The load is reported with the holder's ad id and the ad's response info for both the
        // template path and the factory path.
        reporter.onAdLoaded(holder.adId, nativeAd.getResponseInfo())
    }

    /**
     * Answers the pending reply with success and a null value.
     */
    override fun onConsentInfoUpdateSuccess() {
        (target as ReplyResult).success(null)
    }

    /**
     * Returns null when the manifest meta-data has no "firebase_sessions_enabled" entry, so
     * callers can tell "not set" apart from false.
     */
    fun isSessionEnabled(): Boolean? {
        val bundle = target as Bundle
        return if (bundle.containsKey("firebase_sessions_enabled")) bundle.getBoolean("firebase_sessions_enabled") else null
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Kind 22 routes a selection from the action menu view to the owning toolbar; every other kind
     * asks the toolbar's own menu callback.
     */
    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        when (kind) {
            22 -> {
                val listener = (target as ActionMenuView).M
                if (listener != null) {
                    val toolbar = (listener as com.google.gson.internal.i_2).b as Toolbar
                    var providerHandled = false
                    // Fragment menu providers get the item first; the first one that reports it
                    // handled ends the search.
                    for (provider in toolbar.S.menuProviders) {
                        if ((provider as FragmentMenuProvider).owner.handleItemSelected()) {
                            providerHandled = true
                            break
                        }
                    }
                    val selected: Boolean
                    if (providerHandled) {
                        selected = true
                    } else {
                        // When no provider handles it, the options-panel window callback is asked,
                        // reached through the toolbar's listener, which must itself be a
                        // DispatchHolder wrapping a ToolbarBar.
                        val itemListener = toolbar.U
                        selected = if (itemListener != null) {
                            ((itemListener as DispatchHolder).target as ToolbarBar).windowCallback.wrapped.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
                        } else {
                            false
                        }
                    }
                    return selected
                }
                // With no listener set, the selection counts as unhandled.
                return false
            }

            else -> {
                // The menu builder callback decides; without one the item counts as unhandled.
                val callback = (target as Toolbar).d0
                return callback != null && callback.onMenuItemSelected(menu, item)
            }
        }
    }

    /**
     * Kind 22 forwards the close to the action menu view's callback if one is set; every other
     * kind notifies fragment providers and then the toolbar's callback.
     */
    override fun onMenuClosed(menu: MenuModel?) {
        when (kind) {
            22 -> {
                val callback = (target as ActionMenuView).H
                if (callback != null) {
                    callback.onMenuClosed(menu)
                }
            }

            else -> {
                val toolbar = target as Toolbar
                val presenter = toolbar.a.F
                // Providers are told the menu closed only when no presenter exists or its overflow
                // is not showing.
                if (presenter == null || !presenter.isOverflowShowing()) {
                    for (provider in toolbar.S.menuProviders) {
                        (provider as FragmentMenuProvider).owner.handleMenuClosed()
                    }
                }
                val callback = toolbar.d0
                if (callback != null) {
                    callback.g(menu)
                }
            }
        }
    }

    /**
     * Kind 9 delivers permission results to the fragment that asked for them; every other kind
     * completes the billing proxy's result flow.
     */
    override fun onResultReceived(obj: Any?) {
        when (kind) {
            9 -> {
                val map = obj as Map<*, *>
                // The keys and values are read from the same map, so index i in both arrays refers
                // to the same permission; for example, {CAMERA=true, MIC=false} gives grantResults
                // [0, -1].
                val permissions = map.keys.map { it as String }.toTypedArray()
                val values = ArrayList(map.values)
                val grantResults = IntArray(values.size)
                for (i in 0 until values.size) {
                    grantResults[i] = if (values[i] as Boolean) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                }
                val manager = target as FragmentHostManager
                // Requests are taken in launch order, oldest first; with none pending, the result
                // is only logged.
                val request = manager.launchedRequests.pollFirst()
                if (request == null) {
                    Log.w("FragmentManager", "No permissions were requested for $this")
                } else {
                    val who = request.who
                    // The fragment is found again by its who string, because the original instance
                    // may no longer be available; an unknown who is logged and the result is
                    // dropped.
                    val fragment = manager.fragmentStore.findByWho(who)
                    if (fragment == null) {
                        Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
                    } else {
                        fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults)
                    }
                }
            }

            else -> {
                val result = obj as ResultData
                val proxyBillingActivityV2 = target as ProxyBillingActivityV2
                val intent = result.data
                // The response code is taken from the result intent, which may be null.
                val responseCode = zze.zzf(intent, "ProxyBillingActivityV2").a
                val resultReceiver = proxyBillingActivityV2.H
                if (resultReceiver != null) {
                    // The receiver gets the response code together with the intent's extras, or
                    // null extras when there is no intent.
                    resultReceiver.send(responseCode, if (intent == null) null else intent.getExtras())
                }
                val resultCode = result.resultCode
                // A result other than RESULT_OK, or a non-zero billing response, is logged but still
                // finishes normally.
                if (resultCode != Activity.RESULT_OK || responseCode != 0) {
                    zze.zzl("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode)
                }
                // The proxy activity finishes in every case, whether the result was OK or not.
                proxyBillingActivityV2.finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun formatPair(str: String, symbol: String): String {
            return StringHelper.concat(str, "|T|", symbol, "|*")
        }

        // True for the digits 0-9, '#' and '*'.
        @JvmStatic
        fun isDigitOrSymbol(code: Int): Boolean {
            // The checks use character codes; for example, 48 ('0') and 42 ('*') pass, while 65
            // ('A') fails.
            return (code in 48..57) || code == 35 || code == 42
        }
    }

    /**
     * Shares its monitor with the restore check in the constructor. commit writes synchronously,
     * and its success flag is ignored.
     */
    @Synchronized
    fun clearAll() {
        val sharedPreferences = target as SharedPreferences
        sharedPreferences.edit().clear().commit()
    }
}
