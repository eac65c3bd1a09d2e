/*
 * Wraps an ActivityResultLauncher so that it registers itself in the owner's onCreate and takes a
 * callback with each launch, not one fixed at registration. Every constructor ends in the
 * four-argument one, which stores the contract, caller, optional registry and owner, then observes
 * the owner's lifecycle. onCreate registers through the caller, passing the explicit registry when
 * one was given, and onStart throws if that never happened, so an instance must be built before
 * its owner reaches STARTED. launchWithOptions stores the callback and fires the launcher, and the
 * result comes back through onActivityResult to whichever callback was stored last.
 */
package com.dc.tc101_ancel.util

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ActivityResultLauncherCompat<I, O> : DefaultLifecycleObserver, ActivityResultCallback<O> {

    private var resultLauncher: ActivityResultLauncher<I>? = null

    private val contract: ActivityResultContract<I, O>
    private val caller: ActivityResultCaller
    private val registry: ActivityResultRegistry?
    private val owner: LifecycleOwner
    /**
     * Only the latest launch's callback is kept, so a second launch before the first result
     * arrives makes the first result go to the newer callback.
     */
    private var callback: ActivityResultCallback<O>? = null


    constructor(
        caller: ActivityResultCaller,
        contract: ActivityResultContract<I, O>,
        lifecycleOwner: LifecycleOwner
    ) : this(caller, contract, null, lifecycleOwner)

    constructor(
        activity: FragmentActivity,
        contract: ActivityResultContract<I, O>,
    ) : this(activity, contract, activity)

    constructor(
        fragment: Fragment,
        contract: ActivityResultContract<I, O>,
    ) : this(fragment, contract, fragment)

    constructor(
        caller: ActivityResultCaller,
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry?,
        lifecycleOwner: LifecycleOwner
    ) {
        this.contract = contract
        this.caller = caller
        this.registry = registry
        this.owner = lifecycleOwner

        // Registering the observer here is what makes onCreate run and create the launcher.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onActivityResult(result: O) {
        callback?.onActivityResult(result)
    }

    override fun onCreate(owner: LifecycleOwner) {
        resultLauncher =
            registry?.run {
                caller.registerForActivityResult(contract, this, this@ActivityResultLauncherCompat)
            } ?: kotlin.run {
                caller.registerForActivityResult(contract, this@ActivityResultLauncherCompat)

            }
    }

    override fun onStart(owner: LifecycleOwner) {
        if (resultLauncher == null) {
            throw IllegalStateException("ActivityResultLauncherCompat must initialize before they are STARTED.")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        this.owner.lifecycle.removeObserver(this)
    }

    fun launch(input: I, callback: ActivityResultCallback<O>) {
        this.launchWithOptions(input, null, callback)
    }


    fun launchWithOptions(
        input: I,
        options: ActivityOptionsCompat?, callback: ActivityResultCallback<O>
    ) {
        this.callback = callback
        // Before onCreate the launcher is null, so the launch does nothing, although the callback
        // is still stored.
        resultLauncher?.launch(input, options)
    }
}
