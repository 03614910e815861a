/*
 * A title-and-artist callback that ignores both values.
 */
package app.dialog

object NoOpTitleArtistCallback : (String, String) -> Unit {

    override fun invoke(title: String, artist: String) {
        // no|op
    }
}
