/*
 * Kotlin Random backed by ThreadLocalRandom. It extends the stdlib's internal
 * AbstractPlatformRandom, and the Suppress annotation silences the visibility errors that would
 * otherwise block this.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.random

import kotlin.random.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class PlatformRandom : AbstractPlatformRandom() {

    /**
     * The getter runs on every access, so each call uses the generator of the thread making it.
     */
    override val impl: Random get() {
        return ThreadLocalRandom.current()
    }

}
