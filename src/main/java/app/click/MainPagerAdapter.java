/*
 * One ViewPager2 adapter serves six screens. The constructor used sets kind, and source holds the
 * matching owner, so every later cast of source depends on that pairing. createFragment and
 * getItemCount both branch on kind: kinds 0, 2 and 5 build fixed pages, while kinds 1, 3 and 4
 * hand out entries of the owner's fragments list and report its size. Kind 5 also reads the
 * owner's search keyword when building its search page.
 */
package app.click;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.gallery.ImageSearchFragment;
import app.gallery.ImageGalleryFragment;
import app.lyrics.LyricsFragment;
import app.lyrics.PlayerFragment;
import app.scan.SongFragment;
import app.ui.PagerFragment;
import app.ui.RecyclerListFragment;
import app.ui.SkeletonLoadingFragment;
import app.ui.media.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

import com.oblator.mp3musicplayer.MainActivity;
import com.oblator.mp3musicplayer.player.PlayerActivity;
import com.oblator.mp3musicplayer.search.SearchActivity;
import com.oblator.mp3musicplayer.selectimage.SelectImageActivity;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public final Object source;
    /**
     * Fixed at construction: 0 main, 1 pager fragment, 2 player, 3 search activity, 4 search
     * fragment, 5 image selection.
     */
    public final int kind;

    /**
     * The FragmentActivity passed to super hosts the pages; the MainActivity is kept only to read
     * its binding when counting pages.
     */
    public MainPagerAdapter(final MainActivity mainActivity, final FragmentActivity fragmentManager) {
        super(fragmentManager);
        this.kind = 0;
        this.source = mainActivity;
    }


    public MainPagerAdapter(final PlayerActivity playerActivity, final FragmentActivity fragmentManager) {
        super(fragmentManager);
        this.kind = 2;
        this.source = playerActivity;
    }

    public MainPagerAdapter(final PagerFragment pagerFragment) {
        super(pagerFragment);
        this.kind = 1;
        this.source = pagerFragment;
    }

    public MainPagerAdapter(final SearchActivity searchActivity) {
        super(searchActivity);
        this.kind = 3;
        this.source = searchActivity;
    }

    public MainPagerAdapter(final SearchFragment searchFragment) {
        super(searchFragment);
        this.kind = 4;
        this.source = searchFragment;
    }

    public MainPagerAdapter(final SelectImageActivity selectImageActivity, final FragmentActivity fragmentManager) {
        super(fragmentManager);
        this.kind = 5;
        this.source = selectImageActivity;
    }

    @Override
    public final Fragment createFragment(final int n) {
        switch (this.kind) {
            case 0: {
                switch (n) {
                    // Position 0 and any position above 4 give the skeleton page; positions 1 to 4
                    // map to the pager, list, search and song pages.
                    default: {
                        return new SkeletonLoadingFragment();
                    }
                    case 1: {
                        return new PagerFragment();
                    }
                    case 2: {
                        return new RecyclerListFragment();
                    }
                    case 3: {
                        return new SearchFragment();
                    }
                    case 4: {
                        return new SongFragment();
                    }
                }
            }
            case 1: {
                // The list entry at position n is returned directly, so n must stay below the list
                // size that getItemCount reports.
                return (Fragment) ((PagerFragment) this.source).fragments.get(n);
            }
            case 2: {
                // Position 1 is the lyrics page and every other position a player page; with the
                // default count of 2, only positions 0 and 1 occur.
                switch (n) {
                    default: {
                        return new PlayerFragment();
                    }
                    case 1: {
                        return new LyricsFragment();
                    }
                    case 0: {
                        return new PlayerFragment();
                    }
                }
            }
            case 3: {
                return (Fragment) ((SearchActivity) this.source).fragments.get(n);
            }
            case 4: {
                return (Fragment) ((SearchFragment) this.source).fragments.get(n);
            }
            default: {
                // Position 1 is the gallery; position 0 builds an image search page whose
                // arguments carry the keyword under COVER_SEARCH_KEY.
                if (n == 1) {
                    return new ImageGalleryFragment();
                }
                final String searchKeyword = ((SelectImageActivity) this.source).mSearchKeyWord;
                // mSearchKeyWord has to be set before page 0 is created. Otherwise Kotlin's
                // UninitializedPropertyAccessException is thrown, and the throw null after it is
                // never reached.
                if (searchKeyword == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSearchKeyWord");
                    throw null;
                }
                final ImageSearchFragment imageSearchFragment = new ImageSearchFragment();
                final Bundle bundle = new Bundle();
                bundle.putString("COVER_SEARCH_KEY", searchKeyword);
                imageSearchFragment.setArguments(bundle);
                return imageSearchFragment;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0: {
                int n;
                // The main screen shows 3 pages when its layout has the toolbar (which carries search
                // and settings) and 5 otherwise. With 3 pages,
                // positions 3 and 4 are never requested.
                if (((MainActivity) this.source).getBinding().mainToolbar != null) {
                    n = 3;
                }
                else {
                    n = 5;
                }
                return n;
            }
            case 1: {
                return ((PagerFragment) this.source).fragments.size();
            }
            case 3: {
                return ((SearchActivity) this.source).fragments.size();
            }
            case 4: {
                return ((SearchFragment) this.source).fragments.size();
            }
            // Kinds 2 and 5 both fall here and always have two pages.
            default:
                return 2;
        }
    }
}
