package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentMediaBinding

/**
 * Binding inflater of the fragment built on HiltComponentFragmentBase: the media list page
 * (FragmentMediaBinding, as SongListFragment in this package inflates it).
 */
object InjectableFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMediaBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMediaBinding =
        FragmentMediaBinding.inflate(inflater, parent, attachToParent)
}
