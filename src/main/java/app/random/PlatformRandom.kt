package app.random

import random.base.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class PlatformRandom : AbstractPlatformRandom() {

    override fun createRandom(): Random {
        // The instance belongs to the calling thread and must not be passed to another thread.
        return ThreadLocalRandom.current()
    }

}
