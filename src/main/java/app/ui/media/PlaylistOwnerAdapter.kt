package app.ui.media

/**
 * The search page a result list belongs to; the "View all" row (ItemClickListener kind 13) reads
 * it to switch the search screen to the matching tab.
 */
internal class PlaylistOwnerAdapter(val fragment: SearchTabFragment)
