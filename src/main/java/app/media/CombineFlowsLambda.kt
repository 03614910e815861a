/*
 * Unpacks the first five array elements as lists, passes them in order to transform, and emits its
 * result to this collector.
 */
package app.media

import kotlinx.coroutines.flow.FlowCollector

suspend fun <R> FlowCollector<R>.combineFlows(
    value: Array<Any?>,
    transform: suspend (List<Any?>, List<Any?>, List<Any?>, List<Any?>, List<Any?>) -> R
) {
    // A missing element throws an index error, and a non-list element fails this cast.
    val left = value[0] as List<Any?>
    val center = value[1] as List<Any?>
    val right = value[2] as List<Any?>
    val fourth = value[3] as List<Any?>
    val fifth = value[4] as List<Any?>
    val library = transform(left, center, right, fourth, fifth)
    emit(library)
}
