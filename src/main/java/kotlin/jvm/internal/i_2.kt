/*
 * Copies a collection into an array by walking its iterator rather than trusting size, so the
 * result holds exactly the elements the iterator returned. a always allocates an Object array. b
 * follows the toArray(T[]) convention and reuses the passed array when it is large enough. Both
 * grow when more elements arrive than size reported, and trim when fewer do.
 */
package kotlin.jvm.internal

import java.util.Arrays

object i_2 {
    @JvmField
    val a: Array<Any?> = arrayOfNulls<Any?>(0)

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // An empty collection gets the shared zero-length array a instead of a new allocation.
            return a
        } else {
            val it = collection.iterator()
            // When size is positive but the iterator yields nothing, the shared empty array is
            // returned as well.
            if (!it.hasNext()) {
                return a
            } else {
                var result: Array<Any?> = arrayOfNulls(size)
                var i = 0
                while (true) {
                    val newSize2 = i + 1
                    result[i] = it.next()
                    if (newSize2 >= result.size) {
                        if (!it.hasNext()) {
                            return result
                        }

                        // The array grows by about half each time: after 4 elements, (4 * 3 + 1)
                        // ushr 1 = 6.
                        var newSize = (newSize2 * 3 + 1) ushr 1
                        if (newSize <= newSize2) {
                            // When the formula fails to exceed the current length, which happens
                            // near the int limit, the length is capped at 2147483645. If the array
                            // is already that long, OutOfMemoryError is thrown.
                            if (newSize2 >= 2147483645) {
                                throw OutOfMemoryError()
                            }

                            newSize = 2147483645
                        }

                        result = Arrays.copyOf(result, newSize)
                    } else if (!it.hasNext()) {
                        // The iterator ended early, so the array is trimmed to the count actually
                        // read.
                        result = Arrays.copyOf(result, newSize2)
                        return result
                    }

                    i = newSize2
                }
            }
        }
    }

    @JvmStatic
    fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // A null right after the last element, here at index 0, marks the end for the caller.
            if (array.size > 0) {
                array[0] = null
            }
        } else {
            val it = collection.iterator()
            if (it.hasNext()) {
                // Fills the given array when it is large enough, else a new one of the same component type
                var result: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                var i = 0
                while (true) {
                    val newSize2 = i + 1
                    result[i] = it.next()
                    if (newSize2 >= result.size) {
                        if (!it.hasNext()) {
                            return result
                        }

                        var newSize = (newSize2 * 3 + 1) ushr 1
                        if (newSize <= newSize2) {
                            if (newSize2 >= 2147483645) {
                                throw OutOfMemoryError()
                            }

                            newSize = 2147483645
                        }

                        result = Arrays.copyOf(result, newSize)
                    } else if (!it.hasNext()) {
                        // The caller's array keeps its length, and a null goes in the slot after
                        // the last element. The else branch guarantees that slot is in range.
                        if (result === array) {
                            array[newSize2] = null
                            return array
                        }
                        return Arrays.copyOf(result, newSize2)
                    }

                    i = newSize2
                }
            }
            if (array.size > 0) {
                array[0] = null
            }
        }
        return array
    }
}
