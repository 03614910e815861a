package events

/** Posted when the song selection screen closes with nothing queued; nothing in the tree subscribes. */
class ActionMenuPresenterHolder
