package app.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import app.ad.getDataLoop
import app.vpn.AdManager

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixrono.freefast.R
import com.ixrono.freefast.RapApp

import i5.cz

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import w9.a1_2
import w9.o0_2

abstract class BaseNativeActivity<T : ViewDataBinding?> : BaseActivity<T>() {
  var nativeAd: o4.b_2? = null

  abstract val adContainer: FrameLayout
  abstract val adState: AdManager.ScreenState
  abstract val shouldLoadAd: Boolean

  fun loadNativeAd() {
    // The flag is cleared first, so onResume reloads only after something sets it again.
    RapApp.reloadNativeAd = false
    val state = adState
    val onFinished: () -> Unit = {
      val currentState = adState
      val activity: Activity = this@BaseNativeActivity
      val host = this@BaseNativeActivity
      var currentAd = host.nativeAd
      val layout = host.adContainer
      AdManager.findAdForState(currentState)?.let { loadedAd ->
        AdManager.removeAd(loadedAd)
        // The ad being replaced is released before its view is dropped.
        currentAd?.a()
        val ad = loadedAd.ad as o4.b_2
        currentAd = ad
        // Inflated with no parent; the container receives it below.
        val adView = activity.layoutInflater.inflate(R.layout.ad_home, null) as NativeAdView
        adView.findViewById<MediaView?>(R.id.ad_media)?.let { mediaView ->
          ad.f()?.let { mediaContent ->
            mediaView.setMediaContent(mediaContent)
            adView.mediaView = mediaView
          }
        }
        adView.findViewById<ImageFilterView?>(R.id.ad_app_icon)?.let { imageView ->
          ad.e()?.let { icon ->
            imageView.setImageDrawable((icon as cz).b)
            adView.iconView = imageView
          }
        }
        adView.findViewById<AppCompatTextView?>(R.id.ad_headline)?.let { textView ->
          textView.setText(ad.d())
          adView.headlineView = textView
        }
        adView.findViewById<AppCompatTextView?>(R.id.ad_body)?.let { textView ->
          textView.setText(ad.b())
          adView.bodyView = textView
        }
        adView.findViewById<AppCompatTextView?>(R.id.ad_call_to_action)?.let { button ->
          if (ad.c() == null) {
            button.visibility = View.INVISIBLE
          } else {
            button.setText(ad.c())
            adView.callToActionView = button
          }
        }
        // Binds the ad after every asset view is registered, so those views are tied to this ad.
        adView.setNativeAd(ad)
        layout.removeAllViews()
        layout.addView(adView)
      }
      host.nativeAd = currentAd
    }

    a1_2.r.launch(
      o0_2.c
    ) {
      getDataLoop(0, state, onFinished)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (shouldLoadAd) {
      loadNativeAd()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the native ad still held when the activity is destroyed.
    nativeAd?.a()
  }

  override fun onResume() {
    super.onResume()
    if (RapApp.reloadNativeAd) {
      lifecycleScope.launch {
        // Waits 200 ms and rechecks the foreground state before reloading.
        delay(200L)
        if (this@BaseNativeActivity.isForeground) {
          val i = BaseNativeActivity.Companion.ZERO_INDEX
          loadNativeAd()
        }
      }
    }
  }

  companion object {
    const val ZERO_INDEX: Int = 0
  }
}
