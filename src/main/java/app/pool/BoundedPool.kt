/*
 * Keeps up to maxSize reusable objects in a fixed array used as a stack: release pushes at index
 * count and acquire pops from count - 1. Mode 0 only checks capacity on release; any other mode
 * first scans the stored instances by identity and throws IllegalStateException on a repeat.
 */
package app.pool

import androidx.core.util.Pools

/**
 * A bounded LIFO object pool. In mode 1, releasing an instance that is already
 * in the pool throws; any other mode only checks the capacity.
 */
class BoundedPool(maxSize: Int, val mode: Int) : Pools.Pool<Any> {

    val pool: Array<Any?>
    var count: Int = 0

    /**
     * Both branches reject a maxSize of zero or less with IllegalArgumentException before any slot
     * is allocated.
     */
    init {
        when (mode) {
            1 -> {
                if (maxSize <= 0) {
                    throw IllegalArgumentException("The max pool size must be > 0")
                } else {
                    pool = arrayOfNulls(maxSize)
                }
            }
            else -> {
                if (maxSize <= 0) {
                    throw IllegalArgumentException("The max pool size must be > 0")
                } else {
                    pool = arrayOfNulls(maxSize)
                }
            }
        }
    }

    /**
     * A full pool keeps nothing and returns false: with maxSize 2, releasing a and b fills it, and
     * releasing c returns false.
     */
    override fun release(instance: Any): Boolean {
        var released = false
        when (mode) {
            0 -> if (count < pool.size) {
                pool[count++] = instance
                released = true
            }
            else -> if (isInPool(instance)) {
                throw IllegalStateException("Already in the pool!")
            } else if (count < pool.size) {
                pool[count++] = instance
                released = true
            }
        }
        return released
    }

    /**
     * Comparison is by ===, so an equal but distinct object is not treated as pooled; the scan
     * walks only the count occupied slots.
     */
    private fun isInPool(instance: Any): Boolean {
        var inPool = false
        var i = 0
        while (i < count) {
            if (pool[i] === instance) {
                inPool = true
                break
            }
            i++
        }
        return inPool
    }

    /**
     * Returns the most recently released instance, or null when empty, and nulls the slot so the
     * pool no longer references it; continuing the example, acquire returns b and leaves count at
     * 1.
     */
    override fun acquire(): Any? {
        return when (mode) {
            0 -> {
                var instance: Any? = null
                val top = count
                if (top > 0) {
                    instance = pool[top - 1]
                    pool[top - 1] = null
                    count = top - 1
                }
                instance
            }
            else -> {
                var instance: Any? = null
                val top = count
                if (top > 0) {
                    instance = pool[top - 1]
                    pool[top - 1] = null
                    count = top - 1
                }
                instance
            }
        }
    }
}
