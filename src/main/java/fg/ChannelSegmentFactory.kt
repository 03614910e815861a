package fg

/**
 * Each new segment links to prev and copies prev.N, which must be non-null.
 */
val createSegment: (id: Long, prev: ChannelSegment<Any?>) -> ChannelSegment<Any?> =
  { id, prev -> ChannelSegment(id, prev, prev.N!!, 0) }
