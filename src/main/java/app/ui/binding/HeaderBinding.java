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

/**
 * Binding of the two-line media rows: item_media_row (cover, title, subtitle, more and check
 * buttons; albums, genres, folders and artists in the library and select lists, albums in search)
 * and item_video_path (a video folder with its path, name, count and check; built by
 * VideoPathAdapter). Views a layout does not have are null.
 */
public final class HeaderBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final ViewGroup clRoot;
    public final ShapeableImageView ivIcon;
    public final ImageView ivCheck;
    public final ImageView ivMore;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvContent;
    public final TextView tvCount;

    /** item_media_row. */
    public HeaderBinding(ConstraintLayout rootView, ShapeableImageView ivIcon, ImageView ivCheck, ImageView ivMore,
            TextView tvTitle, TextView tvSubtitle) {
        this.rootView = rootView;
        this.clRoot = rootView;
        this.ivIcon = ivIcon;
        this.ivCheck = ivCheck;
        this.ivMore = ivMore;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvContent = null;
        this.tvCount = null;
    }

    /** item_video_path. */
    public HeaderBinding(ConstraintLayout rootView, ConstraintLayout clRoot, ImageView ivCheck, TextView tvContent,
            TextView tvCount, TextView tvTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivIcon = null;
        this.ivCheck = ivCheck;
        this.ivMore = null;
        this.tvTitle = tvTitle;
        this.tvSubtitle = null;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Album row of the search results. */
    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflateRow(inflater, parent);
    }

    /** Folder row of the Library tab. */
    public static HeaderBinding inflateAlternate(LayoutInflater inflater, ViewGroup parent) {
        return inflateRow(inflater, parent);
    }

    /** Album and genre row of the select screen. */
    public static HeaderBinding inflateAlbum(LayoutInflater inflater, ViewGroup parent) {
        return inflateRow(inflater, parent);
    }

    /** Folder row of the select screen. */
    public static HeaderBinding inflateFolder(LayoutInflater inflater, ViewGroup parent) {
        return inflateRow(inflater, parent);
    }

    private static HeaderBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_media_row, parent, false);
        int id;
        missingId: {
            id = R.id.iv_icon;
            ShapeableImageView ivIcon = ViewFinder.findChildViewById(root, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.iv_check;
            ImageView ivCheck = ViewFinder.findChildViewById(root, id);
            if (ivCheck == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewFinder.findChildViewById(root, id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewFinder.findChildViewById(root, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewFinder.findChildViewById(root, id);
            if (tvSubtitle == null) {
                break missingId;
            }
            return new HeaderBinding((ConstraintLayout) root, ivIcon, ivCheck, ivMore, tvTitle, tvSubtitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
