package com.ixrono.freefast.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

// A screen that reloads the config through its view model when it is told the config is missing
open class BaseActivity : AppCompatActivity() {
    /**
     * Each call looks up the same activity-scoped instance, so the observer and loadConfig share
     * one view model.
     */
    fun viewModel(): BaseViewModel = ViewModelProvider(this)[BaseViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this activity as owner, the reload stops once the screen is destroyed.
        viewModel().configEmpty.observe(this) { empty -> if (empty) viewModel().loadConfig() }
    }
}
