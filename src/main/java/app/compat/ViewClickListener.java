/*
 * Handles view clicks by an integer kind, casting target to the object that kind drives. The kinds
 * cover dialog buttons, toolbar collapse, track selection toggling, finishing a screen, cancelling
 * a sheet dialog on an outside touch, switching a date picker mode, navigation menu items, or
 * forwarding to the listener from a TextFlowLayout's getMOutsideListener. Kind 2 is the involved
 * one: it edits the override map P of a TrackSelectionView and then calls a() on it. Kind must
 * agree with target's type, or the cast throws ClassCastException.
 */
package app.compat;

import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.TrackSelectionView;

import app.collect.ListUtil;
import app.menu.MenuEntry;
import app.navigation.NavItemView;
import app.navigation.NavMenuView;
import app.screen.ScreenController;
import app.sheet.SheetDialog;
import app.textwatch.ToolbarExpandedState;
import app.trackui.TrackViewTag;
import app.tracks.TrackGroupInfo;
import app.tracks.TrackKey;
import app.tracks.TrackSelectionOverride;
import app.util.CoreUtils;

import com.oblator.mp3musicplayer.view.TextFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; values above 6 and negative values take the TextFlowLayout
     * branch.
     */
    public int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Both locals start as null, so a button without a stored message and a toolbar without an
        // expanded item fall through without acting.
        Message message = null;
        MenuEntry expandedItem = null;
        switch (kind) {
            case 0:
                // Each button's stored Message is copied with Message.obtain so the original stays
                // usable for later clicks. After that, message 1 carrying the dialog is always
                // posted to the handler, even when the clicked button had no message.
                ActionMenuPresenterHolder actionMenuPresenterHolder = (ActionMenuPresenterHolder) target;
                if (view == actionMenuPresenterHolder.firstButton && actionMenuPresenterHolder.firstButtonMessage != null) {
                    message = Message.obtain(actionMenuPresenterHolder.firstButtonMessage);
                } else if (view == actionMenuPresenterHolder.secondButton && actionMenuPresenterHolder.secondButtonMessage != null) {
                    message = Message.obtain(actionMenuPresenterHolder.secondButtonMessage);
                } else if (view == actionMenuPresenterHolder.thirdButton && actionMenuPresenterHolder.thirdButtonMessage != null) {
                    message = Message.obtain(actionMenuPresenterHolder.thirdButtonMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                actionMenuPresenterHolder.handler.obtainMessage(1, actionMenuPresenterHolder.dialog).sendToTarget();
                return;
            case 1:
                Toolbar toolbar = (Toolbar) target;
                // Collapses the action view of y0's expandedItem; if y0 or its item is null,
                // nothing happens.
                ToolbarExpandedState toolbarExpandedState = toolbar.y0;
                if (toolbarExpandedState != null) {
                    expandedItem = toolbarExpandedState.expandedItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            case 2:
                TrackSelectionView trackSelectionView = (TrackSelectionView) target;
                CheckedTextView checkedTextView = trackSelectionView.L;
                HashMap hashMap = trackSelectionView.P;
                // A click on L sets U to true and clears every override, and a click on M sets U
                // to false and clears them. Any other view is treated as a track row whose tag
                // must be a TrackViewTag.
                if (view == checkedTextView) {
                    trackSelectionView.U = true;
                    hashMap.clear();
                } else if (view == trackSelectionView.M) {
                    trackSelectionView.U = false;
                    hashMap.clear();
                } else {
                    trackSelectionView.U = false;
                    Object tag = view.getTag();
                    tag.getClass();
                    TrackViewTag trackTag = (TrackViewTag) tag;
                    TrackGroupInfo trackGroupInfo = trackTag.group;
                    TrackKey trackKey = trackGroupInfo.trackGroup;
                    TrackSelectionOverride trackSelectionOverride = (TrackSelectionOverride) hashMap.get(trackKey);
                    int trackIndex = trackTag.trackIndex;
                    // With no override yet for this group, the clicked track becomes its only
                    // index. When R is false, all other groups' overrides are cleared first, so
                    // only one group keeps an override.
                    if (trackSelectionOverride == null) {
                        if (!trackSelectionView.R) {
                            if (hashMap.size() > 0) {
                                hashMap.clear();
                            }
                        }
                        hashMap.put(trackKey, new TrackSelectionOverride(trackKey, ListUtil.of(trackIndex)));
                    } else {
                        ArrayList arrayList = new ArrayList(trackSelectionOverride.trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        boolean adaptiveAllowed = trackSelectionView.Q;
                        boolean adaptive = adaptiveAllowed && trackGroupInfo.adaptiveSupported;
                        // A checked track is removed only when adaptive selection is both allowed
                        // and supported by the group, or when R is true and O holds more than one
                        // entry. For example, with an adaptive override of [0, 2], clicking
                        // checked track 2 leaves [0]; clicking checked track 0 next removes the
                        // group's entry entirely.
                        boolean removable = adaptive || (trackSelectionView.R && trackSelectionView.O.size() > 1);
                        if (!isChecked || !removable) {
                            // A checked track that cannot be removed keeps the current selection.
                            if (!isChecked) {
                                // An unchecked track is appended when adaptive, or else replaces
                                // the selection: a non-adaptive override of [1] followed by a
                                // click on track 3 becomes [3].
                                TrackSelectionOverride newOverride;
                                if (adaptive) {
                                    arrayList.add(Integer.valueOf(trackIndex));
                                    newOverride = new TrackSelectionOverride(trackKey, arrayList);
                                } else {
                                    newOverride = new TrackSelectionOverride(trackKey, ListUtil.of(trackIndex));
                                }
                                hashMap.put(trackKey, newOverride);
                            }
                        } else {
                            arrayList.remove(Integer.valueOf(trackIndex));
                            if (arrayList.isEmpty()) {
                                hashMap.remove(trackKey);
                            } else {
                                hashMap.put(trackKey, new TrackSelectionOverride(trackKey, arrayList));
                            }
                        }
                    }
                }
                // a() runs after every branch, including the two clears.
                trackSelectionView.a();
                return;
            case 3:
                ScreenController controller = (ScreenController) target;
                // state is set to 2 before finish is called.
                controller.state = 2;
                controller.activity.finish();
                return;
            case 4:
                SheetDialog dialog = (SheetDialog) target;
                // Cancels only when the dialog is cancelable, showing, and
                // windowCloseOnTouchOutside allows it. That attribute defaults to true when the
                // theme does not define it.
                if (dialog.cancelable && dialog.isShowing()) {
                    // Read the close-on-touch-outside attribute once and cache it.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) target;
                // Toggles N between 1 and 2 through m(); any other value leaves the picker
                // unchanged.
                int mode = picker.N;
                if (mode == 2) {
                    picker.m(1);
                    return;
                } else {
                    if (mode == 1) {
                        picker.m(2);
                        return;
                    }
                    return;
                }
            case 6:
                MenuEntry itemData = ((NavItemView) view).getItemData();
                NavMenuView navMenuView = (NavMenuView) target;
                // The item is marked checked here only when performItemAction with flag 0 returns
                // false.
                if (!navMenuView.menu.performItemAction(itemData, navMenuView.presenter, 0)) {
                    itemData.setChecked(true);
                    return;
                }
                return;
            default:
                // The view is null-checked first; without an outside listener, the click is
                // dropped.
                CoreUtils.checkParameterIsNotNull(view, "v");
                TextFlowLayout textFlowLayout = (TextFlowLayout) target;
                if (textFlowLayout.getMOutsideListener() != null) {
                    OnClickListener mOutsideListener = textFlowLayout.getMOutsideListener();
                    CoreUtils.checkNotNull(mOutsideListener);
                    mOutsideListener.onClick(view);
                    return;
                }
                return;
        }
    }

    public ViewClickListener(TrackSelectionView trackSelectionView) {
        this.kind = 2;
        this.target = trackSelectionView;
    }

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
