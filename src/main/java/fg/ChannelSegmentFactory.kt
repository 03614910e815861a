@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package fg

import kotlinx.coroutines.channels.ChannelSegment

/**
 * Each new segment links to prev and copies prev's channel, which must be non-null.
 */
internal val createSegment: (id: Long, prev: ChannelSegment<Any?>) -> ChannelSegment<Any?> =
  { id, prev -> ChannelSegment(id, prev, prev.channel, 0) }
