package com.ixrono.freefast.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.net.ConfigStore
import app.net.EventUploader
import app.net.RequestBuilder
import app.net.StoreCountryCode
import app.net.StoreServerList
import app.vpn.ServerList
import model.ProfileConfig

// Loads the config and the server list again for a screen that finds them missing
class BaseViewModel : ViewModel() {
    // Set to true when the config is missing; the screen then asks for it
    val configEmpty = MutableLiveData<Boolean>()
    /**
     * The raw config answer, posted only after StoreCountryCode has taken the country from it.
     */
    val configResult = MutableLiveData<String>()
    val serverResult = MutableLiveData<List<ProfileConfig>>()
    // The code a failed request gave, -1 for a transport or parse failure
    val errorResult = MutableLiveData<Int>()

    /**
     * postValue lets the request callbacks run on any thread; setValue would need the main thread.
     */
    fun loadConfig() {
        RequestBuilder.post(RequestBuilder(), "config/", ConfigStore.instance.createParams().toString(), { config: String ->
            StoreCountryCode(EventUploader()).invoke(config)
            // Posted after the country is stored, so observers of configResult already see it
            // stored.
            configResult.postValue(config)
        }, { code: Int -> errorResult.postValue(code) }, 0)
    }

    fun loadServers() {
        RequestBuilder.post(RequestBuilder(), "servers/", ConfigStore.instance.createParams().toString(), { servers: String ->
            StoreServerList.instance.invoke(servers)
            // The list is read back from ServerList after StoreServerList stored the answer, so
            // observers get the stored form.
            serverResult.postValue(ServerList.getServers())
        }, { code: Int -> errorResult.postValue(code) }, 0)
    }
}
