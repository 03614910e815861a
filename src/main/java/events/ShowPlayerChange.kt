package events

/** Posted when a selection screen closes with nothing selected; nothing in the tree subscribes. */
class ShowPlayerChange
