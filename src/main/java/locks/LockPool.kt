package locks

import java.util.concurrent.locks.ReentrantLock

/** A fixed set of locks; a key always maps to the same one. */
class LockPool(size: Int) {
    private val locks = List(size) { ReentrantLock() }

    fun lockFor(key: Any): ReentrantLock = locks[Math.floorMod(key.hashCode(), locks.size)]
}
