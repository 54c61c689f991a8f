package com.ixrono.freefast

import model.ProfileConfig

// Does nothing until the home screen installs its own listener
internal object DefaultStateListener : (ProfileConfig) -> Unit {
    /**
     * Ignoring the call keeps invocations safe before setupViews has run.
     */
    override fun invoke(config: ProfileConfig) {}
}
