/*
 * Builds the binding for one video grid cell. The cell has a cover, a check mark, a "more" icon, a
 * title and a duration label. The static inflate inflates the layout and adds it to parent only
 * when asked. It then looks up the five children in a fixed order and builds the binding from
 * them. If any child is missing it throws a NullPointerException naming that child. The
 * constructor just stores the views, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.oblator.mp3musicplayer.R;

import helpers.ViewFinder;

/** Binding of item_video_grid, one cell of the video grid (VideoListAdapter view type 1). */
public final class ItemVideoGridBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView ivIcon;
    public final ImageView ivCheck;
    public final ImageView ivMore;
    public final TextView tvTitle;
    public final TextView tvDuration;

    public ItemVideoGridBinding(ConstraintLayout root, ShapeableImageView ivIcon, ImageView ivCheck, ImageView ivMore,
            TextView tvTitle, TextView tvDuration) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.ivCheck = ivCheck;
        this.ivMore = ivMore;
        this.tvTitle = tvTitle;
        this.tvDuration = tvDuration;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemVideoGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. Attaching, when asked, happens just below through addView,
        // so parent is used for layout parameters here either way.
        View view = inflater.inflate(R.layout.item_video_grid, parent, false);
        // With attachToParent true, parent must be non-null or addView throws. The view is added
        // before the checks below, so a failed lookup can leave it attached to parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // Assigned before each lookup, so a break leaves id set to the view that was not found.
        int id;
        // A labeled block: any missing view breaks out to the throw after the block. Success
        // returns from inside the block, so the throw is reached only on failure.
        missingId: {
            // Lookups run in the order icon, check, more, title, duration. If only tv_duration is
            // missing, the first four succeed and the message names tv_duration.
            id = R.id.iv_icon;
            ShapeableImageView ivIcon = ViewFinder.findChildViewById(view, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.iv_check;
            ImageView ivCheck = ViewFinder.findChildViewById(view, id);
            if (ivCheck == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewFinder.findChildViewById(view, id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewFinder.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_duration;
            TextView tvDuration = ViewFinder.findChildViewById(view, id);
            if (tvDuration == null) {
                break missingId;
            }
            // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
            // ClassCastException here.
            return new ItemVideoGridBinding((ConstraintLayout) view, ivIcon, ivCheck, ivMore, tvTitle, tvDuration);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
