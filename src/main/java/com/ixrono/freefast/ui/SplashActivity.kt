/*
 * Runs the launch screen: a ten-second progress animation plays while the ad manager loads a
 * launch ad and preloads the others, and remote config or the server list is requested when
 * missing. The screen registers itself as the manager's loading callback, and a failed load, a
 * failed show or a dismissed ad each lead to goMainActivity. Navigation asked for while the app is
 * in the background is recorded in mainPending and retried in onResume, which also tries to show a
 * cached loading ad. onDestroy stops the animator and detaches the callback.
 */
package com.ixrono.freefast.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import app.ads.core.impl.AdCache
import app.vpn.AdManager
import app.vpn.ServerList
import com.google.android.gms.ads.AdActivity
import com.ixrono.freefast.MainActivity
import com.ixrono.freefast.base.BaseActivity
import com.ixrono.freefast.config.AppConfig
import com.ixrono.freefast.databinding.ActivitySplashBinding
import com.ixrono.freefast.manager.AppAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(),
    AppAdManager.OnAppAdCallBack {
    private lateinit var binding: ActivitySplashBinding
    private var progressAnimator: ValueAnimator? = null
    private lateinit var appAdManager: AppAdManager
    private var mainPending = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.transparentStatusBar(this)
        viewModel().configResult.observe(this, ConfigResultObserver(this))
        viewModel().serverResult.observe(this, ServerResultObserver(this))
        viewModel().errorResult.observe(this, ErrorResultObserver(this))

        appAdManager = AppAdManager.getInstance()
        appAdManager.loadingCallBack = this

        // On a new instance the field is still null, so this cancel does nothing; it matters only
        // if an animator already exists.
        val progressAnimator = this@SplashActivity.progressAnimator
        progressAnimator?.cancel()
        this@SplashActivity.progressAnimator = ValueAnimator.ofInt(0, 100)
        this@SplashActivity.progressAnimator?.apply {
            // The bar counts 0 to 100 over 10000 ms, about 10 points a second, unless
            // finishProgress cancels it first.
            duration = 10000
            addUpdateListener(ProgressUpdateListener(this@SplashActivity))
            start()
        }
        appAdManager.loadLoadingAd()

        appAdManager.preloadConnectAd()
        appAdManager.preloadMainAd()
        appAdManager.preloadResultAd()

        // With no remote config, the view model is told through configEmpty; with config present,
        // servers are fetched only when the list is null or empty, so an existing list is reused.
        if (TextUtils.isEmpty(AppConfig.remoteConfig)) {
            viewModel().configEmpty.postValue(true)
        } else {
            if (ServerList.servers.isNullOrEmpty()) {
                viewModel().loadServers()
            }
        }
    }

    fun goMainActivity() {
        if (AppUtils.isAppForeground()) {
            lifecycleScope.launch(Dispatchers.Main) {
                finishProgress()
                // If MainActivity is already in the stack, the splash only closes, without a
                // transition animation, so a second MainActivity is not stacked.
                if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                    ActivityUtils.finishActivity(this@SplashActivity, false)
                } else {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            }
        } else {
            // onResume goes on to Main then
            mainPending = true
        }
    }

    fun showIfCan() {
        // Any one of these four guards stops the show: no cached loading ad, an ad screen already
        // on top, the app in the background, or this screen closing.
        if (AdCache.loadingAdCache.isEmpty()) return
        if (ActivityUtils.getTopActivity() is AdActivity) return
        if (!AppUtils.isAppForeground()) return
        if (isDestroyed || isFinishing) return

        // Let the progress bar reach 100% before the loading ad is shown
        lifecycleScope.launch(Dispatchers.Main) {
            finishProgress()
            // The 800 ms wait matches the 800 ms fill animation in finishProgress.
            delay(800)
            appAdManager.showAd(AdManager.ScreenState.START, this@SplashActivity)
        }
    }

    override fun onAdLoaded() {}
    override fun onAdFailedToLoad() {
        goMainActivity()
    }

    override fun onAdDismissedFullScreenContent() {
        goMainActivity()
    }

    override fun onAdFailedToShowFullScreenContent() {
        goMainActivity()
    }

    override fun onAdShowedFullScreenContent() {}
    override fun onResume() {
        super.onResume()
        showIfCan()
        if (mainPending) goMainActivity()
    }
    companion object {
        const val CODE = 0
    }

    private fun finishProgress() {
        progressAnimator?.cancel()
        progressAnimator = null
        // Whatever value the animator had reached, the bar eases to 100 over 800 ms.
        binding.circularProgressBar.setProgressWithAnimation(100F, 800)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an intent carrying "recreate" set to true rebuilds the screen, which runs onCreate
        // again.
        if (intent?.getBooleanExtra("recreate", false) == true) {
            recreate()
        }
    }
    override fun onDestroy() {
        this@SplashActivity.progressAnimator?.cancel()
        this@SplashActivity.progressAnimator = null
        // The manager outlives this screen: it keeps no callback into it
        if (appAdManager.loadingCallBack === this) appAdManager.loadingCallBack = null
        super.onDestroy()
    }
}
