/*
 * Home screen of a VPN client: it binds an OpenVPN API service and a shadowsocks service, sets up
 * the screen's click handlers, and turns taps into connect or disconnect flows. toggleConnection
 * checks the network and a country block list, then asks for VPN permission through vpnLauncher;
 * when already connected it sets STOP_ING and calls connect(false). connect gets a server from the
 * view model and runs ConnectJob behind a MobileReveal step; handleConnectResult updates the state
 * and opens the result screen unless the attempt failed. OpenVPN status updates arrive through
 * statusCallback and reach the UI only after a 200 ms delay that follows registration. onDestroy
 * undoes what setupViews registered and resets the shared stateListener.
 */
package com.ixrono.freefast

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ad.MobileReveal
import app.base.BaseNativeActivity
import app.ui.ConnectResultHandler
import app.ui.VpnCallbacks
import app.ui3.ClickListener
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.ProxyService
import com.github.shadowsocks.bg.TransproxyService
import com.github.shadowsocks.bg.VpnService
import com.google.android.gms.ads.nativead.NativeAd
import com.ixrono.freefast.event.NativeLoadSuccessEvent
import com.ixrono.freefast.manager.AppAdManager
import com.ixrono.freefast.ui.SmartResultActivity
import contract.VpnPermissionContract
import app.binding.MainActivityBinding
import de.blinkt.openvpn.api.ExternalOpenVPNService
import de.blinkt.openvpn.api.IOpenVPNAPIService
import de.blinkt.openvpn.api.IOpenVPNStatusCallback
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import listener.TitleClickListener
import model.ProfileConfig
import app.vpn.Prefs
import status.StatusRunnable
import app.vpn.AdManager
import app.vpn.Analytics
import app.vpn.BackKeyListener
import app.vpn.ServerList
import util.BottomBarClickListener
import app.vpn.DialogClickListener
import app.vpn.DrawerListener
import app.vpn.SmartClickListener
import app.vpn.SpeedClickListener
import util.VersionClickListener
import app.vpn.VpnHelper
import app.vpn.VpnManager
import app.model.VpnConnector

class MainActivity : BaseNativeActivity<MainActivityBinding>() {

    /**
     * A companion field outlives each activity instance, so setupViews replaces it with a lambda
     * bound to this activity and onDestroy puts DefaultStateListener back.
     */
    companion object {
        // Receives a chosen server: selects it (or keeps it pending while connected) and toggles the connection
        var stateListener: (ProfileConfig) -> Unit = DefaultStateListener
    }

    val viewModel: VpnConnector by viewModels()

    /**
     * Its started flag makes setupViews bind the shadowsocks service only once per connection
     * object.
     */
    private val vpnController = ShadowsocksConnection(true)


    override val adContainer: FrameLayout get() {
        return binding.contentFrame
    }

    override val adState: AdManager.ScreenState get() {
        return AdManager.ScreenState.HOME
    }

    /**
     * Native ads for this screen are placed by onNativeLoadSuccess when the ad manager posts a
     * HOME event.
     */
    override val shouldLoadAd: Boolean get() {
        return false
    }


    /**
     * startImmediately is true for a connect and false for the disconnect path from
     * toggleConnection. A connect whose server has an empty host fails at once with FAILED and
     * never reaches the ad step, while a disconnect always goes on even with an empty host.
     */
    fun connect(startImmediately: Boolean) {
        viewModel.findServer(startImmediately) { config: ProfileConfig ->
            if (startImmediately && config.host == "") {
                handleConnectResult(ConnectResult.FAILED)
            } else {
                val connectTask =
                    MobileReveal(AdManager.ScreenState.CONNECT, this@MainActivity)
                connectTask.show(ConnectJob(this@MainActivity, startImmediately, config) as () -> Unit)
            }
        }
    }

    fun showResult() {
        // The id is read before a pending selectedServer is swapped in, so the result screen gets
        // the server that was just used.
        val code = viewModel.server.get()?.id
        viewModel.selectedServer?.let { viewModel.setServer(it) }
        // The swap above still happens when the screen is in the background; only the navigation
        // is skipped.
        if (!isForeground) return
        val intent = Intent(this, SmartResultActivity::class.java)
        startActivity(intent.putExtra("code", code))
    }

    /**
     * FAILED returns early, so only SUCCESS and STOPPED reach showResult.
     */
    fun handleConnectResult(result: ConnectResult) {
        when (result) {
            ConnectResult.SUCCESS -> {
                Analytics.logEvent("rapid_vpn_succ")
                viewModel.setState(ServerList.ConnectState.START)
            }
            ConnectResult.STOPPED -> viewModel.setState(ServerList.ConnectState.STOP)
            ConnectResult.FAILED -> {
                Analytics.logEvent("rapid_vpn_false")
                Toast.makeText(this, "Connected Failed", Toast.LENGTH_SHORT).show()
                viewModel.setState(ServerList.ConnectState.STOP)
                return
            }
        }
        showResult()
    }

    override fun setupViews() {
        binding.viewModel = viewModel
        Analytics.logEvent("rapid_home_visit")
        binding.titleText.setOnClickListener(TitleClickListener(binding))

        binding.menuIcon.setOnClickListener(ClickListener(binding))

        binding.bottomBar.setOnClickListener(BottomBarClickListener)
        // Lock mode 1 is DrawerLayout's locked-closed mode, so the drawer cannot be opened by
        // swiping.
        binding.drawerLayout.setDrawerLockMode(1)
        binding.drawerLayout.addDrawerListener(DrawerListener(binding))
        binding.versionText.setOnClickListener(VersionClickListener)
        binding.smartText.setOnClickListener(SmartClickListener)
        binding.speedText.setOnClickListener(SpeedClickListener)

        binding.header.setOnClickListener {
            toggleConnection()
        }

        binding.footerText.setOnClickListener { connect(true) }

        // 绑定VPN服务
        bindService(Intent(this, ExternalOpenVPNService::class.java), mConnection, Context.BIND_AUTO_CREATE)
        val activity = this@MainActivity
        val vpnController = vpnController
        // Bind the shadowsocks service that matches the stored service mode, once
        if (!vpnController.started) {
            vpnController.started = true
            // Throws IllegalStateException if a callback is already attached while started is
            // false.
            check(vpnController.callback == null)
            vpnController.callback = VpnCallbacks(activity)
            val versionFlavor: String
            // A missing serviceMode falls back to "vpn".
            versionFlavor = Prefs.store.getString("serviceMode") ?: "vpn"
            // Any other stored mode throws UnknownError, which aborts setupViews.
            var VpnServiceClass: Class<Any> = when (versionFlavor) {
                "vpn" -> VpnService::class.java as Class<Any>
                "proxy" -> ProxyService::class.java as Class<Any>
                "transproxy" -> TransproxyService::class.java as Class<Any>
                else -> throw UnknownError()
            }
            bindService(Intent(activity, VpnServiceClass).setAction("com.github.shadowsocks.SERVICE"), vpnController, Context.BIND_AUTO_CREATE)
        }
        // While disconnected the chosen server is applied at once and the toggle connects. While
        // connected it is only stored as selectedServer, the toggle disconnects, and showResult
        // applies it after the stop.
        stateListener = { config: ProfileConfig ->
            if (!VpnManager.isConnected()) {
                viewModel.setServer(config)
            } else {
                viewModel.selectedServer = config
            }
            this@MainActivity.toggleConnection()
        }
        // The same handler class also receives the VPN permission result below, with 0 instead of
        // 1 as its second argument.
        viewModel.messageRes.observe(this, ConnectResultHandler(this, 1))
        EventBus.getDefault().register(this)
    }

    // A home native ad the ad manager has just cached goes into this screen's container
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNativeLoadSuccess(event: NativeLoadSuccessEvent) {
        // Native ads loaded for other screens are ignored.
        if (event.adPos != AdManager.ScreenState.HOME) return
        AppAdManager.getInstance().showNativeAd(event.adPos, this, binding.contentFrame, object : AppAdManager.OnNativeAddedInParent {
            override fun onAdded(nativeAd: NativeAd) {
                this@MainActivity.nativeAd = nativeAd
            }
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // What setupViews bound and installed is released, so nothing keeps this screen alive
        runCatching { viewModel.service?.unregisterStatusCallback(statusCallback) }
        // Unbinding comes after the status callback is removed, because viewModel.service comes
        // from this binding.
        unbindService(mConnection)
        stateListener = DefaultStateListener
        super.onDestroy()
    }


    @JvmField
    var lastClickTime = 0L
    // VPN切换逻辑
    fun toggleConnection() {
        if (!VpnManager.isConnected()) {

            if (!VpnHelper.instance.hasNetwork()) {
                Toast.makeText(this, "Please check network status", Toast.LENGTH_SHORT).show()
                return
            }
            // The stored user country code is used when it is non-empty, otherwise the device
            // locale's country. For example, with no stored code and a locale country in the
            // excluded list, the dialog is shown and no connection starts.
            val list = VpnHelper.excludedCountries
            // 优先使用IP所在国家，否则使用系统地区
            val conutry = if (Prefs.getUserCountryCode().isNotEmpty()) list.find { it == Prefs.getUserCountryCode() } else list.find { it == Locale.getDefault().country }
            if (conutry != null) {
                //弹窗
                AlertDialog.Builder(this).create().apply {
                    // The dialog cannot be dismissed by an outside touch, and its confirm button
                    // finishes the activity.
                    setCanceledOnTouchOutside(false)
                    setOnKeyListener(BackKeyListener)
                    setTitle("Tips")
                    setMessage("Due to the policy reason , this service is not available in your country")
                    setButton(AlertDialog.BUTTON_POSITIVE, "confirm", DialogClickListener({ this@MainActivity.finish() }, 0))
                    show()
                }
                return
            }
            // The permission result is passed to ConnectResultHandler with 0 as its second
            // argument.
            vpnLauncher.launch(null)

        } else {//若已连接，则断开连接
            // STOP_ING also makes onBackPressed ignore the back key until the state changes.
            viewModel.setState(ServerList.ConnectState.STOP_ING)
            connect(false)
        }

    }

    // VPN连接管理
    private val vpnLauncher = registerForActivityResult(VpnPermissionContract(), ConnectResultHandler(this, 0) as ActivityResultCallback<Boolean>)

    override fun onBackPressed() {
        // Back is ignored while a connect or a disconnect is still in progress.
        if (viewModel.state.get() != ServerList.ConnectState.STOP_ING && viewModel.state.get() != ServerList.ConnectState.START_ING) {
            onBackPressedDispatcher.onBackPressed()
        }

    }

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            this@MainActivity.viewModel.service = service?.let { IOpenVPNAPIService.Stub.asInterface(it) }

            // runCatching swallows failures from the remote call, so a failed registration leaves
            // delayPassed false and status updates never reach the UI.
            runCatching {
                viewModel.service?.registerStatusCallback(statusCallback)
                lifecycleScope.launch {
                    // Updates that arrive during these 200 ms are still recorded in
                    // VpnManager.status but are not posted to the UI.
                    delay(200)
                    if (!delayPassed) delayPassed = true
                }
            }
        }
        override fun onServiceDisconnected(name: ComponentName?) {
            this@MainActivity.viewModel.service = null
        }
    }
    /**
     * Written from the lifecycle coroutine and read on the binder thread that delivers status
     * callbacks.
     */
    var delayPassed = false
    private val statusCallback = object : IOpenVPNStatusCallback.Stub() {
        override fun newStatus(uuid: String?, state: String?, message: String?, level: String?) {
            // A null state is stored as an empty string.
            VpnManager.status = state ?: ""
            if (delayPassed) {
                // newStatus runs on a binder thread, so the UI work is posted to the main thread.
                runOnUiThread(StatusRunnable(this@MainActivity, state))
            }
        }


    }

    override fun createBinding(): MainActivityBinding {
        return MainActivityBinding.inflate(layoutInflater)

    }

}
