package app.lyrics

import lyrics.ListenerWrapper

/**
 * Set on the LrcView so a tap on its time indicator seeks this fragment's player (the gesture
 * listener does the seek through [fragment]).
 */
class LyricsTapCallback(@JvmField val fragment: LyricsFragment) : ListenerWrapper
