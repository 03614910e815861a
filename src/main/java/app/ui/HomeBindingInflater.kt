/*
 * Inflates the home screen layout and wraps it in a FragmentHomeBinding, resolving each required
 * child view by id in one fixed order. Each lookup runs only if the previous one found its view,
 * so the first null ends the chain and falls through to a single throw at the end. Before every
 * lookup the id is written to i, which lets that throw name the exact view that was missing. Of
 * the 44 ids checked, 33 are passed to the binding constructor together with the root; the other
 * 11 only have to exist.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.oblator.mp3musicplayer.R
import app.ui.binding.FragmentHomeBinding

/**
 * Holds no state, so this single instance can be passed wherever a function is expected that takes
 * an inflater, an optional parent and an attach flag and returns the binding.
 */
object HomeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {

    /**
     * Each call inflates a fresh view hierarchy and repeats every lookup, with nothing cached
     * between calls. The result is either a complete binding or a NullPointerException, never a
     * binding with a missing view.
     */
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bool: Boolean): FragmentHomeBinding {
        val layoutInflater2 = layoutInflater
        val viewGroup2 = viewGroup
        val booleanValue = bool
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, and the lookups and the FrameLayout cast below depend on that; a non-null parent
        // still supplies layout parameters for that root.
        val viewInflate = layoutInflater2.inflate(R.layout.fragment_home, viewGroup2, false)
        // Attaching is done by hand and before any lookup, so if a lookup fails afterwards the new
        // view is already in the parent when the exception leaves. A true flag with a null parent
        // throws at the !! instead.
        if (booleanValue) {
            viewGroup2!!.addView(viewInflate)
        }
        // i starts at the first id checked, so a layout lacking ad_container reports that id. Each
        // step below assigns i before its lookup, and only the throw at the end reads it.
        var i = R.id.ad_container
        // ad_container must be present, yet it is not among the binding constructor arguments;
        // only its presence gates the rest of the chain.
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(viewInflate, R.id.ad_container)
        if (linearLayout != null) {
            i = R.id.cl_content
            // The content holder is expected to be a NestedScrollView and becomes the first
            // binding argument after the root.
            val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(viewInflate, R.id.cl_content)
            if (nestedScrollView != null) {
                i = R.id.cl_empty
                // Of the empty-state views, cl_empty and fl_empty are stored in the binding, while
                // iv_empty and tv_empty are only checked for presence.
                val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(viewInflate, R.id.cl_empty)
                if (constraintLayout != null) {
                    i = R.id.cl_featured_albums
                    // Stored views are passed to the constructor in the same order in which they
                    // are checked here, so adding or removing a view means changing both the chain
                    // and the argument list at matching positions.
                    val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(viewInflate, R.id.cl_featured_albums)
                    if (constraintLayout2 != null) {
                        i = R.id.cl_featured_artists
                        // The featured album and artist containers must exist even when their
                        // lists turn out empty, because hiding an empty section happens later in
                        // the listeners, not here.
                        val constraintLayout3 = ViewBindings.findChildViewById<ConstraintLayout>(viewInflate, R.id.cl_featured_artists)
                        if (constraintLayout3 != null) {
                            i = R.id.cl_featured_playlists
                            // Each featured section has a container here, a list among the
                            // RecyclerView lookups and a title among the text views; the titles
                            // are required but not kept.
                            val constraintLayout4 = ViewBindings.findChildViewById<ConstraintLayout>(viewInflate, R.id.cl_featured_playlists)
                            if (constraintLayout4 != null) {
                                i = R.id.cl_featured_songs
                                // cl_featured_songs is the last of the four featured containers,
                                // and its place before cl_list is set by the constructor's
                                // parameter order, not by the layout file.
                                val constraintLayout5 = ViewBindings.findChildViewById<ConstraintLayout>(viewInflate, R.id.cl_featured_songs)
                                if (constraintLayout5 != null) {
                                    i = R.id.cl_list
                                    // cl_list is stored like the other containers, but no
                                    // RecyclerView with a matching name is among the lookups.
                                    val constraintLayout6 = ViewBindings.findChildViewById<ConstraintLayout>(viewInflate, R.id.cl_list)
                                    if (constraintLayout6 != null) {
                                        i = R.id.cl_most_played
                                        val constraintLayout7 = ViewBindings.findChildViewById<ConstraintLayout>(viewInflate, R.id.cl_most_played)
                                        if (constraintLayout7 != null) {
                                            i = R.id.cl_my_favourite
                                            // A missing cl_my_favourite stops the chain here and
                                            // none of the later ids is looked up, so only the
                                            // first absent view is ever reported.
                                            val constraintLayout8 = ViewBindings.findChildViewById<ConstraintLayout>(viewInflate, R.id.cl_my_favourite)
                                            if (constraintLayout8 != null) {
                                                i = R.id.cl_recently_added
                                                val constraintLayout9 = ViewBindings.findChildViewById<ConstraintLayout>(viewInflate, R.id.cl_recently_added)
                                                if (constraintLayout9 != null) {
                                                    i = R.id.cl_recently_played
                                                    // cl_recently_played closes a run of ten
                                                    // ConstraintLayout lookups, which fill the ten
                                                    // binding arguments between the scroll view and the
                                                    // first frame layout.
                                                    val constraintLayout10 = ViewBindings.findChildViewById<ConstraintLayout>(viewInflate, R.id.cl_recently_played)
                                                    if (constraintLayout10 != null) {
                                                        i = R.id.fl_empty
                                                        // Four FrameLayouts follow, each stored in the
                                                        // binding in the order fl_empty, fl_favourite,
                                                        // fl_root, fl_shuffle.
                                                        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(viewInflate, R.id.fl_empty)
                                                        if (frameLayout != null) {
                                                            i = R.id.fl_favourite
                                                            val frameLayout2 = ViewBindings.findChildViewById<FrameLayout>(viewInflate, R.id.fl_favourite)
                                                            if (frameLayout2 != null) {
                                                                i = R.id.fl_root
                                                                // findChildViewById searches the children of the
                                                                // inflated root and their descendants but never the
                                                                // root itself, so fl_root has to be a view nested
                                                                // inside the layout; a root carrying that id would
                                                                // still fail here.
                                                                val frameLayout3 = ViewBindings.findChildViewById<FrameLayout>(viewInflate, R.id.fl_root)
                                                                if (frameLayout3 != null) {
                                                                    i = R.id.fl_shuffle
                                                                    val frameLayout4 = ViewBindings.findChildViewById<FrameLayout>(viewInflate, R.id.fl_shuffle)
                                                                    if (frameLayout4 != null) {
                                                                        i = R.id.iv_empty
                                                                        // The empty-state image is required but dropped, and
                                                                        // the binding receives no ImageView at all.
                                                                        val imageView = ViewBindings.findChildViewById<ImageView>(viewInflate, R.id.iv_empty)
                                                                        if (imageView != null) {
                                                                            i = R.id.ll_top_container
                                                                            // ll_top_container is the only LinearLayout stored,
                                                                            // and it takes the slot right after the frame
                                                                            // layouts.
                                                                            val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(viewInflate, R.id.ll_top_container)
                                                                            if (linearLayout2 != null) {
                                                                                i = R.id.rv_featured_albums
                                                                                // Eight RecyclerViews are checked in a row, matching
                                                                                // the featured albums, artists, playlists and songs,
                                                                                // most played, my favourite, recently added and
                                                                                // recently played containers, and they are stored in
                                                                                // that order.
                                                                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(viewInflate, R.id.rv_featured_albums)
                                                                                if (recyclerView != null) {
                                                                                    i = R.id.rv_featured_artists
                                                                                    val recyclerView2 = ViewBindings.findChildViewById<RecyclerView>(viewInflate, R.id.rv_featured_artists)
                                                                                    if (recyclerView2 != null) {
                                                                                        i = R.id.rv_featured_playlists
                                                                                        val recyclerView3 = ViewBindings.findChildViewById<RecyclerView>(viewInflate, R.id.rv_featured_playlists)
                                                                                        if (recyclerView3 != null) {
                                                                                            i = R.id.rv_featured_songs
                                                                                            val recyclerView4 = ViewBindings.findChildViewById<RecyclerView>(viewInflate, R.id.rv_featured_songs)
                                                                                            if (recyclerView4 != null) {
                                                                                                i = R.id.rv_most_played
                                                                                                val recyclerView5 = ViewBindings.findChildViewById<RecyclerView>(viewInflate, R.id.rv_most_played)
                                                                                                if (recyclerView5 != null) {
                                                                                                    i = R.id.rv_my_favourite
                                                                                                    val recyclerView6 = ViewBindings.findChildViewById<RecyclerView>(viewInflate, R.id.rv_my_favourite)
                                                                                                    if (recyclerView6 != null) {
                                                                                                        i = R.id.rv_recently_added
                                                                                                        // rv_recently_added is the seventh list, and its
                                                                                                        // position between rv_my_favourite and
                                                                                                        // rv_recently_played must match the constructor's
                                                                                                        // parameter order.
                                                                                                        val recyclerView7 = ViewBindings.findChildViewById<RecyclerView>(viewInflate, R.id.rv_recently_added)
                                                                                                        if (recyclerView7 != null) {
                                                                                                            i = R.id.rv_recently_played
                                                                                                            val recyclerView8 = ViewBindings.findChildViewById<RecyclerView>(viewInflate, R.id.rv_recently_played)
                                                                                                            // After the last list is found, every remaining
                                                                                                            // lookup is a TextView, so a layout that renames any
                                                                                                            // list id fails before any text view is examined.
                                                                                                            if (recyclerView8 != null) {
                                                                                                                i = R.id.tv_empty
                                                                                                                // The result is only tested against null and then
                                                                                                                // discarded, which is the pattern for each view that
                                                                                                                // must exist but is not stored.
                                                                                                                if (ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_empty) != null) {
                                                                                                                    i = R.id.tv_featured_albums
                                                                                                                    // The four featured section titles are checked this
                                                                                                                    // way, and none of them reaches the binding.
                                                                                                                    if (ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_featured_albums) != null) {
                                                                                                                        i = R.id.tv_featured_artists
                                                                                                                        if (ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_featured_artists) != null) {
                                                                                                                            i = R.id.tv_featured_playlists
                                                                                                                            if (ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_featured_playlists) != null) {
                                                                                                                                i = R.id.tv_featured_songs
                                                                                                                                if (ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_featured_songs) != null) {
                                                                                                                                    i = R.id.tv_more_featured_albums
                                                                                                                                    // Seven tv_more texts are stored, one for each
                                                                                                                                    // section except featured songs, which has
                                                                                                                                    // tv_shuffle_featured_songs at the end of the chain
                                                                                                                                    // instead.
                                                                                                                                    val textView = ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_more_featured_albums)
                                                                                                                                    if (textView != null) {
                                                                                                                                        i = R.id.tv_more_featured_artists
                                                                                                                                        val textView2 = ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_more_featured_artists)
                                                                                                                                        if (textView2 != null) {
                                                                                                                                            i = R.id.tv_more_featured_playlists
                                                                                                                                            val textView3 = ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_more_featured_playlists)
                                                                                                                                            if (textView3 != null) {
                                                                                                                                                i = R.id.tv_more_most_played
                                                                                                                                                val textView4 = ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_more_most_played)
                                                                                                                                                if (textView4 != null) {
                                                                                                                                                    i = R.id.tv_more_my_favourite
                                                                                                                                                    val textView5 = ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_more_my_favourite)
                                                                                                                                                    if (textView5 != null) {
                                                                                                                                                        // These ids are R constants, so an id removed from
                                                                                                                                                        // every resource breaks compilation, while an id
                                                                                                                                                        // that exists elsewhere but not in this layout only
                                                                                                                                                        // fails at run time through the throw below.
                                                                                                                                                        i = R.id.tv_more_rencently_added
                                                                                                                                                        val textView6 = ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_more_rencently_added)
                                                                                                                                                        if (textView6 != null) {
                                                                                                                                                            i = R.id.tv_more_rencently_played
                                                                                                                                                            // tv_more_rencently_played is the last stored text
                                                                                                                                                            // before the four section titles that are only
                                                                                                                                                            // checked.
                                                                                                                                                            val textView7 = ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_more_rencently_played)
                                                                                                                                                            if (textView7 != null) {
                                                                                                                                                                i = R.id.tv_most_played
                                                                                                                                                                // The titles of the most played, favourite, recently
                                                                                                                                                                // added and recently played sections are the last
                                                                                                                                                                // four views that are only checked and not stored.
                                                                                                                                                                if (ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_most_played) != null) {
                                                                                                                                                                    i = R.id.tv_my_favourite
                                                                                                                                                                    if (ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_my_favourite) != null) {
                                                                                                                                                                        i = R.id.tv_rencently_added
                                                                                                                                                                        if (ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_rencently_added) != null) {
                                                                                                                                                                            i = R.id.tv_rencently_played
                                                                                                                                                                            if (ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_rencently_played) != null) {
                                                                                                                                                                                i = R.id.tv_scan
                                                                                                                                                                                // tv_scan and tv_shuffle_featured_songs are the last
                                                                                                                                                                                // two lookups and become the final two constructor
                                                                                                                                                                                // arguments, in that order.
                                                                                                                                                                                val textView8 = ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_scan)
                                                                                                                                                                                if (textView8 != null) {
                                                                                                                                                                                    i = R.id.tv_shuffle_featured_songs
                                                                                                                                                                                    val textView9 = ViewBindings.findChildViewById<TextView>(viewInflate, R.id.tv_shuffle_featured_songs)
                                                                                                                                                                                    // A binding is built only inside this innermost
                                                                                                                                                                                    // block, and every other path leaves through the
                                                                                                                                                                                    // closing braces to the throw.
                                                                                                                                                                                    if (textView9 != null) {
                                                                                                                                                                                        // The root must be a FrameLayout; any other root
                                                                                                                                                                                        // type fails this cast with ClassCastException after
                                                                                                                                                                                        // all lookups have passed, not with the missing-view
                                                                                                                                                                                        // message. The call passes 34 arguments, the root
                                                                                                                                                                                        // first.
                                                                                                                                                                                        return FragmentHomeBinding(viewInflate as FrameLayout, nestedScrollView, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, frameLayout, frameLayout2, frameLayout3, frameLayout4, linearLayout2, recyclerView, recyclerView2, recyclerView3, recyclerView4, recyclerView5, recyclerView6, recyclerView7, recyclerView8, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9)
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form, so a missing cl_list produces a
        // message ending in :id/cl_list. This line runs only when some lookup returned null, and
        // at that point i holds that lookup's id.
        throw NullPointerException("Missing required view with ID: " + viewInflate.resources.getResourceName(i))
    }
}
