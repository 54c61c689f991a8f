package com.ixrono.freefast.event

import app.vpn.AdManager

// Posted on the event bus when a native ad was loaded for the position
data class NativeLoadSuccessEvent(val adPos: AdManager.ScreenState)
