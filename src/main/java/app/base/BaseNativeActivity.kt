/*
 * Base for activities that show a native ad inside a container supplied by the subclass.
 * loadNativeAd starts a coroutine that calls getDataLoop, which waits until an ad is cached for
 * adState or preloading stops. It then binds the cached ad into an inflated NativeAdView on the
 * main thread and replaces the container's content. The replaced ad is destroyed, and so is the
 * current one in onDestroy. Loading starts in onCreate when shouldLoadAd is true, and again on
 * resume while RapApp.reloadNativeAd is set.
 */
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

import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseNativeActivity<T : ViewDataBinding?> : BaseActivity<T>() {
  var nativeAd: NativeAd? = null

  abstract val adContainer: FrameLayout
  abstract val adState: AdManager.ScreenState
  abstract val shouldLoadAd: Boolean

  fun loadNativeAd() {
    // Cleared here so onResume does not start another load until the flag is set again.
    RapApp.reloadNativeAd = false
    val state = adState
    // Runs on the main thread after polling and reads adState again at that point; when no ad is
    // cached, the container is left unchanged.
    val onFinished: () -> Unit = {
      val currentState = adState
      val activity: Activity = this@BaseNativeActivity
      val host = this@BaseNativeActivity
      var currentAd = host.nativeAd
      val layout = host.adContainer
      AdManager.findAdForState(currentState)?.let { loadedAd ->
        AdManager.removeAd(loadedAd)
        // The previously shown ad is released before its view is replaced.
        currentAd?.destroy()
        val ad = loadedAd.ad as NativeAd
        currentAd = ad
        val adView = activity.layoutInflater.inflate(R.layout.ad_home, null) as NativeAdView
        adView.findViewById<MediaView?>(R.id.ad_media)?.let { mediaView ->
          ad.mediaContent?.let { mediaContent ->
            mediaView.setMediaContent(mediaContent)
            // An asset view is registered only when the layout has it and the ad supplies the
            // content.
            adView.mediaView = mediaView
          }
        }
        adView.findViewById<ImageFilterView?>(R.id.ad_app_icon)?.let { imageView ->
          ad.icon?.let { icon ->
            imageView.setImageDrawable(icon.drawable)
            adView.iconView = imageView
          }
        }
        adView.findViewById<AppCompatTextView?>(R.id.ad_headline)?.let { textView ->
          textView.setText(ad.headline)
          adView.headlineView = textView
        }
        adView.findViewById<AppCompatTextView?>(R.id.ad_body)?.let { textView ->
          textView.setText(ad.body)
          adView.bodyView = textView
        }
        adView.findViewById<AppCompatTextView?>(R.id.ad_call_to_action)?.let { button ->
          if (ad.callToAction == null) {
            // INVISIBLE keeps the button's space in the layout.
            button.visibility = View.INVISIBLE
          } else {
            button.setText(ad.callToAction)
            adView.callToActionView = button
          }
        }
        // Called after all asset views are registered so they are tied to this ad.
        adView.setNativeAd(ad)
        layout.removeAllViews()
        layout.addView(adView)
      }
      host.nativeAd = currentAd
    }

    // Tied to the activity's lifecycle, so polling stops when the activity is destroyed.
    lifecycleScope.launch(
      Dispatchers.IO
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
    nativeAd?.destroy()
  }

  override fun onResume() {
    super.onResume()
    if (RapApp.reloadNativeAd) {
      // Waits briefly, then loads only if the activity is still in the foreground.
      lifecycleScope.launch {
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
