/*
 * Keeps one shared manager that preloads native and full-screen ads through AdLoader into AdCache
 * queues, shows them from the head of those queues, and watches app-wide activity lifecycle to
 * restart through SplashActivity after a long absence. Each preload method guards itself with a
 * loading flag and an empty-queue check, then clears the flag in the loader listener; native loads
 * announce success on EventBus, while connect and splash loads report to callBack or
 * loadingCallBack. Full-screen display wraps the chosen callback in FullScreenAdListener, and
 * native display inflates and binds a NativeAdView. The lifecycle hooks share backgroundTimestamp:
 * onActivityStopped sets it and onActivityResumed reads and clears it.
 */
package com.ixrono.freefast.manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.ads.core.impl.AdCache
import app.ads.core.impl.AdLoader
import app.vpn.AdManager
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixrono.freefast.MainActivity
import com.ixrono.freefast.R
import com.ixrono.freefast.RapApp
import com.ixrono.freefast.ad.LoaderListener
import com.ixrono.freefast.bean.AdCacheInstance
import com.ixrono.freefast.event.NativeLoadSuccessEvent
import com.ixrono.freefast.ui.SplashActivity
import org.greenrobot.eventbus.EventBus

//广告管理类
class AppAdManager : Application.ActivityLifecycleCallbacks {
    /**
     * True from the start of a HOME native load until the loader listener reports success or total
     * failure.
     */
    var mainLoading: Boolean = false
    var resultLoading: Boolean = false
    var connectLoading: Boolean = false
    /**
     * Receives load and display events for the START (splash) ad only; every other position
     * reports to callBack.
     */
    var loadingCallBack: OnAppAdCallBack? = null
    var callBack: OnAppAdCallBack? = null
    var application: Application? = null
    var initialized: Boolean = false
    /**
     * Wall-clock milliseconds when the app was last seen fully in the background, or 0 when no
     * background period is pending.
     */
    var backgroundTimestamp: Long = 0
    /**
     * Set true when a resume comes 5 seconds or more after backgrounding; nothing in this class
     * resets it.
     */
    var recreatePending: Boolean = false

    /**
     * Routes full-screen display events to the manager's loadingCallBack when isLoading is true,
     * otherwise to callBack, reading the field at event time so a callback swapped in after show()
     * still gets the event.
     */
    class FullScreenAdListener(
        val isLoading: Boolean,
        val manager: AppAdManager,
        val adPos: AdManager.ScreenState
    ) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            // If the selected callback is null, the event is dropped without error.
            val cb: OnAppAdCallBack = if (isLoading) manager.loadingCallBack ?: return else manager.callBack ?: return
            cb.onAdDismissedFullScreenContent()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            val cb: OnAppAdCallBack = if (isLoading) manager.loadingCallBack ?: return else manager.callBack ?: return
            cb.onAdFailedToShowFullScreenContent()
        }

        override fun onAdShowedFullScreenContent() {
            val tag = when (adPos) {
                AdManager.ScreenState.START -> "loadingAd"
                AdManager.ScreenState.CONNECT -> "connectAd"
                AdManager.ScreenState.HOME -> "mainAd"
                AdManager.ScreenState.RESULT -> "resultAd"
            }
            tag + " ---ad showed---"
            val cb: OnAppAdCallBack = if (isLoading) manager.loadingCallBack ?: return else manager.callBack ?: return
            cb.onAdShowedFullScreenContent()
        }
    }

    // 预加载主界面原生广告
    fun preloadMainAd() {
        // Nothing to load when no HOME ad sources are configured, and no reload while an ad is
        // still queued, so the cache holds at most one fresh batch.
        if (AdCache.mainPreloadAds.isEmpty()) return
        if (AdCache.mainAdCache.isNotEmpty()) return

        // A load already in flight blocks a new one only while SplashActivity is on top; from any
        // other screen a second request is issued.
        if (mainLoading) {
            // 如果当前是 Splash 页触发，一般不重复触发
            val top = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            if (top is SplashActivity) return
        }
        mainLoading = true

        AdLoader.load(
            AdManager.ScreenState.HOME,
            object : LoaderListener {
                override fun onLoadAllFailed() {
                    mainLoading = false
                }

                override fun onLoadSuccess() {
                    mainLoading = false
                    // Screens waiting for a HOME native ad learn through this event that
                    // mainAdCache now has an entry to pass to showNativeAd.
                    EventBus.getDefault().post(NativeLoadSuccessEvent(AdManager.ScreenState.HOME))
                }
            }
        )
    }

    // 预加载Result页原生广告
    fun preloadResultAd() {
        // Same guards and flag handling as preloadMainAd, applied to the RESULT queue.
        if (AdCache.resultPreloadAds.isEmpty()) return
        if (AdCache.resultAdCache.isNotEmpty()) return

        if (resultLoading) {
            val top = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            if (top is SplashActivity) return
        }
        resultLoading = true

        AdLoader.load(
            AdManager.ScreenState.RESULT,
            object : LoaderListener {
                override fun onLoadAllFailed() {
                    resultLoading = false
                }

                override fun onLoadSuccess() {
                    resultLoading = false
                    EventBus.getDefault().post(NativeLoadSuccessEvent(AdManager.ScreenState.RESULT))
                }
            }
        )
    }

    // 预加载 Connect 全屏广告：仅缓存，不展示
    fun preloadConnectAd() {
        // Only fills connectAdCache; showing happens later through showConnectAdOnMain or showAd.
        if (AdCache.connectPreloadAds.isEmpty()) return
        if (AdCache.connectAdCache.isNotEmpty()) return

        if (connectLoading) {
            val top = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            if (top is SplashActivity) return
        }
        connectLoading = true

        AdLoader.load(
            AdManager.ScreenState.CONNECT,
            object : LoaderListener {
                override fun onLoadAllFailed() {
                    connectLoading = false
                    // Unlike the native preloads, the outcome goes straight to callBack rather
                    // than EventBus.
                    callBack?.onAdFailedToLoad()
                }

                override fun onLoadSuccess() {
                    connectLoading = false
                    callBack?.onAdLoaded()
                }
            }
        )
    }

    // Loads the full-screen ad the splash shows; the result goes to loadingCallBack
    fun loadLoadingAd() {
        // No loading flag or cache check here, so each call starts a new START load.
        AdLoader.load(
            AdManager.ScreenState.START,
            object : LoaderListener {
                override fun onLoadAllFailed() {
                    loadingCallBack?.onAdFailedToLoad()
                }

                override fun onLoadSuccess() {
                    loadingCallBack?.onAdLoaded()
                }
            }
        )
    }

    // 主界面展示原生广告
    fun showNativeAd(
        adPos: AdManager.ScreenState,
        context: Activity,
        adContainer: FrameLayout,
        listener: OnNativeAddedInParent
    ) {
        // Any position other than HOME, including START and CONNECT, reads from resultAdCache.
        val isMain = (adPos == AdManager.ScreenState.HOME)
        val queue = if (isMain) AdCache.mainAdCache else AdCache.resultAdCache
        // With an empty queue the container is left unchanged and the listener is not called.
        if (queue.isEmpty()) return
        val adCacheInstance = queue[0]
        // The queue head is assumed to hold a NativeAd.
        val nativeAd = adCacheInstance.ad as NativeAd
        val inflater = context.layoutInflater
        // The view IDs registered below must exist in layout_native_ad for the asset views to be
        // non-null.
        val adView = inflater.inflate(R.layout.layout_native_ad, null) as NativeAdView

        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.headline
        nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }

        // INVISIBLE keeps the body's space so the layout does not shift, while a missing icon uses
        // GONE and gives its space up.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        // Binds the ad to the view after all asset views are registered and filled.
        adView.setNativeAd(nativeAd)

        // Clears any earlier ad so the container never holds two ad views.
        adContainer.removeAllViews()
        adContainer.addView(adView)

        val tag = when (adPos) {
            AdManager.ScreenState.START -> "loadingAd"
            AdManager.ScreenState.CONNECT -> "connectAd"
            AdManager.ScreenState.HOME -> "mainAd"
            AdManager.ScreenState.RESULT -> "resultAd"
        }
        tag + " ---ad showed---"
        listener.onAdded(nativeAd)

        // The shown ad leaves the queue only after the listener has run, so each cached native ad
        // is displayed once.
        val queue2 = if (isMain) AdCache.mainAdCache else AdCache.resultAdCache
        queue2.removeAt(0)
    }

    // 触发连接广告展示（仅 MainActivity 且前台）
    fun showConnectAdOnMain(activity: Activity) {
        if (canShowConnectAd()) showAd(AdManager.ScreenState.CONNECT, activity)
    }

    // 判断连接广告展示的宿主与前后台条件
    fun canShowConnectAd(): Boolean {
        // Requires a cached connect ad, MainActivity on top, and the app in the foreground; any
        // failing check returns false.
        if (AdCache.connectAdCache.isEmpty()) return false
        val top: Activity? = com.blankj.utilcode.util.ActivityUtils.getTopActivity()

        if (top !is MainActivity) return false
        return com.blankj.utilcode.util.AppUtils.isAppForeground()
    }

    fun showFullScreenAd(activity: Activity, instance: AdCacheInstance, callback: FullScreenContentCallback) {
        // Selects the ad class by the type string stored with the cache entry; only "interstitial"
        // and "open" can be shown.
        if ("interstitial" == instance.type) {
            val ad = instance.ad as InterstitialAd
            ad.fullScreenContentCallback = callback
            ad.show(activity)
        } else if ("open" == instance.type) {
            val ad = instance.ad as AppOpenAd
            ad.fullScreenContentCallback = callback
            ad.show(activity)
        } else {
            // The flow goes on as for an ad that failed to show
            callback.onAdFailedToShowFullScreenContent(AdError(0, "Unknown ad type: " + instance.type, "com.google.android.gms.ads"))
        }
    }

    fun showAd(adPos: AdManager.ScreenState, activity: Activity) {
        // Only START counts as the loading position; it decides both the queue and which callback
        // FullScreenAdListener will use.
        val isLoading = (adPos == AdManager.ScreenState.START)
        val listener = FullScreenAdListener(
            isLoading, this,
            adPos
        )
        // 非 LOADING 位置均使用连接广告缓存
        val queue = if (isLoading) AdCache.loadingAdCache else AdCache.connectAdCache
        // When the queue is empty no callback fires at all, so callers waiting on one get no
        // event.
        if (queue.isEmpty()) return
        showFullScreenAd(activity, queue[0], listener)
        // The entry is removed right after show() is requested, whatever the display outcome, so a
        // failed ad is not retried from the cache.
        queue.removeAt(0)
    }

    @Keep
    interface OnNativeAddedInParent {
        fun onAdded(nativeAd: NativeAd)
    }

    @Keep
    interface OnAppAdCallBack {
        fun onAdDismissedFullScreenContent()

        fun onAdShowedFullScreenContent()

        fun onAdFailedToShowFullScreenContent()

        fun onAdLoaded()

        fun onAdFailedToLoad()
    }

    /**
     * 处理 Activity 生命周期回调。
     */
    override fun onActivityResumed(activity: Activity) {
        // 如果后台时间超过5秒，重新创建activity
        if (backgroundTimestamp != 0L) {
            // Example: stopped at 10000 ms and resumed at 16000 ms gives 6000, which reaches the
            // 5000 ms threshold and restarts; resumed at 13000 ms gives 3000 and nothing happens.
            val elapse = java.util.Date().time - backgroundTimestamp
            if (elapse >= 5000L) {
                // 标记待重建
                recreatePending = true
                // A full-screen ad activity is closed, and the splash is started from the
                // application context with NEW_TASK because that context has no task of its own.
                if ((activity is AdActivity)) {
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(activity, true)
                    val intent = Intent(RapApp.getApp(), SplashActivity::class.java)
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    intent.putExtra("recreate", true)
                    ContextCompat.startActivity(RapApp.getApp(), intent, null)
                }else if (activity is SplashActivity) {
                    // When the splash itself resumes, it is rebuilt in place instead of stacking
                    // another copy.
                    activity.recreate()
                } else {
                    // Any other screen launches a fresh splash on top, flagged with the "recreate"
                    // extra.
                    val intent = Intent(activity, SplashActivity::class.java)
                    intent.putExtra("recreate", true)
                    activity.startActivity(intent)
                }
            }
        }
        // Cleared on every resume so a later resume without a new background period never
        // restarts.
        backgroundTimestamp = 0L
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // 只有当应用完全进入后台时才记录时间
        if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            // Each stop of a visible activity is ignored while another app activity keeps the app
            // foreground; only the stop that leaves it in the background records the time.
            backgroundTimestamp = java.util.Date().time
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @Volatile
        @JvmField
        var instance: AppAdManager? = null

        // Made on first use
        @JvmStatic
        fun getInstance(): AppAdManager = instance ?: synchronized(this) {
            // Double-checked locking: the volatile read skips the lock once set, and the second
            // check inside the lock stops two threads from each making an instance.
            instance ?: AppAdManager().also { instance = it }
        }
    }
}
