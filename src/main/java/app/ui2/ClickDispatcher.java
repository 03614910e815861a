/*
 * Routes clicks for many unrelated screens through one listener: the kind fixed at construction
 * picks a branch, and target is cast to the type that branch expects, so a kind paired with the
 * wrong target throws ClassCastException. Kinds 0 to 2 act on the track-selection popup, its
 * player and its menus, and 6 to 8 on text fields. The others close dialogs or activities, run
 * stored callbacks, or move on from the permission and guide screens. The listener holds only kind
 * and target and handles each click on its own.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAdManager;

import app.util.CoreUtils;

import com.facebook.internal.t0_2;
import com.oblator.mp3musicplayer.MainActivity;
import com.oblator.mp3musicplayer.PermissionActivity;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.StartGuideActivity;
import com.oblator.mp3musicplayer.bean.Song;
import com.oblator.mp3musicplayer.equalizer.EQActivity;
import com.oblator.mp3musicplayer.playlist.SelectSongsActivity;
import com.oblator.mp3musicplayer.selectimage.SelectImageActivity;
import com.oblator.mp3musicplayer.setting.LanguageActivity;
import com.oblator.mp3musicplayer.setting.PrivacyActivity;

import app.dialog.ConfirmDialog;
import app.dialog.CopyInstructionsFragment;
import app.dialog.QueueDialog;
import app.dialog.SearchImageDialog;
import app.dialog.SimpleConfirmDialog;
import app.dialog.SongEditDialog;
import app.dialog.VideoInfoDialog;

import fields.ClearableField;
import fields.PasswordField;
import fields.SearchField;

import app.click.StartGuideHolder;

import items.ActionItem;
import items.BaseActionItem;
import items.BaseClickItem;
import items.ClickItem;

import helpers.MediaControllerProvider;

import app.media3.Permissions;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Util;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
          case 0: {
              PlaylistOwnerAdapter dialog = ((TrackSelectionAdapter) target).dialog;
              Player player = dialog.controller;
              // Without a controller, or when the player does not offer command 29 (setting
              // track-selection parameters), the click does nothing and the popup stays open.
              if (player == null || !player.isCommandAvailable(29)) {
                  return;
              }
              TrackSelectionParameters settings = dialog.controller.getTrackSelectionParameters();
              Player player2 = dialog.controller;
              int sdkLevel = Util.SDK_INT;
              // Clears every audio override (track type 1) and re-enables audio so the player
              // picks automatically again. The summary is then set to the auto label to match.
              player2.setTrackSelectionParameters(settings.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
              String string = dialog.getResources().getString(R.string.exo_track_selection_auto);
              dialog.labels.summaries[1] = string;
              dialog.popup.dismiss();
              return;
          }
          case 1: {
              PopupItemHolder holder = (PopupItemHolder) target;
              int i = PopupItemHolder.DEFAULT_ID;
              final int bindingAdapterPosition = holder.getBindingAdapterPosition();
              PlaylistOwnerAdapter dialog2 = holder.owner;
              View anchor = dialog2.anchor;
              RecyclerView.Adapter<?> options;
              // Row 0 opens the first options list and row 1 the second, both against the same
              // anchor; any other row only dismisses the popup.
              if (bindingAdapterPosition == 0) {
                  // getClass throws NullPointerException here if the anchor is null, before show
                  // is reached.
                  anchor.getClass();
                  options = dialog2.firstOption;
              } else if (bindingAdapterPosition == 1) {
                  anchor.getClass();
                  options = dialog2.secondOption;
              } else {
                  dialog2.popup.dismiss();
                  return;
              }
              dialog2.show(options, anchor);
              return;
          }
          case 2: {
              PlaylistOwnerAdapter dialog = ((TrackSelectionAdapter) target).dialog;
              Player player = dialog.controller;
              if (player == null || !player.isCommandAvailable(29)) {
                  return;
              }
              TrackSelectionParameters settings = dialog.controller.getTrackSelectionParameters();
              Player player2 = dialog.controller;
              // Clears text overrides (track type 3) and ignores every selection flag except
              // forced, leaving only forced text tracks eligible. This is the action behind the
              // "none" row in mode 1 of TrackSelectionAdapter.
              player2.setTrackSelectionParameters(settings.buildUpon().clearOverridesOfType(3).setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED).build());
              dialog.popup.dismiss();
              return;
          }
          case 3: {
              t0_2 dialog3 = (t0_2) target;
              int i2 = t0_2.V;
              CoreUtils.checkParameterIsNotNull(dialog3, "this$0");
              // Cancels the target dialog after the null check on it.
              dialog3.cancel();
              return;
          }
          case 4: {
              com.facebook.login.j_2 fragment = (com.facebook.login.j_2) target;
              int i3 = com.facebook.login.j_2.U;
              CoreUtils.checkParameterIsNotNull(fragment, "this$0");
              fragment.o();
              return;
          }
          case 5: {
              com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2) target;
              final int h0 = com.google.android.material.datepicker.l_2.h0;
              picker.m();
              throw null;
          }
          case 6: {
              ClearableField clearableField = (ClearableField) target;
              EditText editText = clearableField.editText;
              // With no attached edit text the click does nothing; otherwise the text is emptied
              // and the icon refreshed to match the empty field.
              if (editText != null) {
                  Editable text = editText.getText();
                  if (text != null) {
                      text.clear();
                  }
                  clearableField.refreshIconState();
              }
              return;
          }
          case 7: {
              SearchField searchField = (SearchField) target;
              // The search field decides itself what an icon click does.
              searchField.handleIconClick();
              return;
          }
          case 8: {
              PasswordField passwordField = (PasswordField) target;
              TextView editText2 = passwordField.editText;
              if (editText2 != null) {
                  // The caret position is taken before swapping the transformation method, because
                  // the swap can move it. It is put back afterwards only when it was valid (0 or
                  // more).
                  int selectionEnd = editText2.getSelectionEnd();
                  TextView editText3 = passwordField.editText;
                  // An active password mask is removed to reveal the text; any other method,
                  // including none, gets the mask.
                  if (editText3 != null && (editText3.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                      passwordField.editText.setTransformationMethod(null);
                  } else {
                      passwordField.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                  }
                  if (selectionEnd >= 0) {
                      passwordField.editText.setSelection(selectionEnd);
                  }
                  passwordField.refreshIconState();
              }
              return;
          }
          case 9: {
              PermissionActivity activity = (PermissionActivity) target;
              final int none = PermissionActivity.NONE;
              CoreUtils.checkParameterIsNotNull(activity, "this$0");
              // Moves to the main screen and closes this one only once audio permission is held;
              // otherwise the user stays here and can tap again.
              if (Permissions.hasAudioPermission(activity)) {
                  activity.startActivity(new Intent(activity, MainActivity.class));
                  activity.finish();
              }
              return;
          }
          // The activity and callback are set on the shared manager before any show attempt, so
          // the result reaches this screen. The manager is created and initialized once, then
          // reused. If showAd returns false, the guide advances here; otherwise advancing is left
          // to the callback.
          case 10: {

              StartGuideActivity activity = (StartGuideActivity) target;
              final int default_FLAG = StartGuideActivity.DEFAULT_FLAG;
              CoreUtils.checkParameterIsNotNull(activity, "this$0");
              final StartGuideHolder callback = new StartGuideHolder(activity);
              InterstitialAdManager.startGuideHolder = callback;
              // getInstance makes the activity current and creates and loads the manager once.
              final InterstitialAdManager manager = InterstitialAdManager.getInstance(activity);
              // A null manager gives null, which checkNotNull rejects, so this branch needs
              // getInstance to return a manager.
              final Boolean shown = (manager != null) ? manager.showAd(false) : null;
              CoreUtils.checkNotNull(shown);
              if (!shown) {
                  activity.goToNextScreen();
              }
              return;
          }
          case 11: {
              ClickItem clickItem = (ClickItem) target;
              final int default_ID = BaseClickItem.DEFAULT_ID;
              CoreUtils.checkParameterIsNotNull(clickItem, "this$0");
              final kotlin.jvm.functions.Function1 onClick = clickItem.onClick;
              // With no callback set the click is ignored; otherwise the clicked view is passed
              // on.
              if (onClick != null) {
                  CoreUtils.checkNotNullWithSuffix(view, "it");
                  onClick.invoke(view);
              }
              return;
          }
          case 12: {
              ActionItem actionItem = (ActionItem) target;
              final int default_ID2 = BaseActionItem.DEFAULT_ID;
              CoreUtils.checkParameterIsNotNull(actionItem, "this$0");
              final kotlin.jvm.functions.Function0 onAction = actionItem.onAction;
              // Same pattern as kind 11, but the callback takes no argument.
              if (onAction != null) {
                  onAction.invoke();
              }
              return;
          }
          case 13: {
              SongEditDialog songEditDialog = (SongEditDialog) target;
              final int default_ID3 = SongEditDialog.DEFAULT_ID;
              CoreUtils.checkParameterIsNotNull(songEditDialog, "this$0");
              final int default_INT_VALUE = SelectImageActivity.DEFAULT_INT_VALUE;
              final FragmentActivity requireActivity = songEditDialog.requireActivity();
              CoreUtils.checkNotNullWithSuffix(requireActivity, "requireActivity()");
              final Song song = songEditDialog.song;
              // The dialog's song must be set before this click; the launcher, not this dialog,
              // returns the chosen image.
              CoreUtils.checkNotNull(song);
              MediaControllerProvider.launchSelectImage(requireActivity, songEditDialog.editLauncher, song);
              return;
          }
          case 14: {
              SimpleConfirmDialog simpleConfirmDialog2 = (SimpleConfirmDialog) target;
              final int initial_CODE = SimpleConfirmDialog.INITIAL_CODE;
              CoreUtils.checkParameterIsNotNull(simpleConfirmDialog2, "this$0");
              simpleConfirmDialog2.dismiss();
              return;
          }
          case 15: {
              ConfirmDialog confirmDialog = (ConfirmDialog) target;
              final int default_ID4 = ConfirmDialog.DEFAULT_ID;
              CoreUtils.checkParameterIsNotNull(confirmDialog, "this$0");
              // onConfirm runs before dismiss, so if it throws the dialog stays open.
              confirmDialog.onConfirm.invoke();
              confirmDialog.dismiss();
              return;
          }
          case 16: {
              CopyInstructionsFragment copyInstructionsFragment2 = (CopyInstructionsFragment) target;
              final int default_ID5 = CopyInstructionsFragment.DEFAULT_ID;
              CoreUtils.checkParameterIsNotNull(copyInstructionsFragment2, "this$0");
              copyInstructionsFragment2.dismiss();
              return;
          }
          case 17: {
              SearchImageDialog searchImageDialog = (SearchImageDialog) target;
              final int default_ID6 = SearchImageDialog.DEFAULT_ID;
              CoreUtils.checkParameterIsNotNull(searchImageDialog, "this$0");
              final Uri imageUri = searchImageDialog.imageUri;
              // The dialog is always dismissed, but the image is reported only when both a URI and
              // a listener are present.
              if (imageUri != null) {
                  final kotlin.jvm.functions.Function1 onImageSelected = searchImageDialog.onImageSelected;
                  if (onImageSelected != null) {
                      onImageSelected.invoke(imageUri);
                  }
              }
              searchImageDialog.dismiss();
              return;
          }
          case 18: {
              VideoInfoDialog videoInfoDialog = (VideoInfoDialog) target;
              int default_ID7 = VideoInfoDialog.DEFAULT_ID;
              CoreUtils.checkParameterIsNotNull(videoInfoDialog, "this$0");
              videoInfoDialog.dismiss();
              return;
          }
          case 19: {
              QueueDialog queueDialog = (QueueDialog) target;
              final int default_REQUEST = QueueDialog.DEFAULT_REQUEST;
              CoreUtils.checkParameterIsNotNull(queueDialog, "this$0");
              queueDialog.dismiss();
              return;
          }
          case 20: {
              // Kinds 20 to 23 and the default each close their own activity and do nothing else.
              EQActivity eqActivity = (EQActivity) target;;
              final MediaControllerProvider controllerProvider = EQActivity.controllerProvider;
              CoreUtils.checkParameterIsNotNull(eqActivity, "this$0");
              eqActivity.finish();
              return;
          }
          case 21: {
              SelectSongsActivity selectSongsActivity = (SelectSongsActivity) target;;
              final int defaultType = SelectSongsActivity.defaultType;
              CoreUtils.checkParameterIsNotNull(selectSongsActivity, "this$0");
              selectSongsActivity.finish();
              return;
          }
          case 22: {
              SelectImageActivity selectImageActivity = (SelectImageActivity) target;;
              final int default_INT_VALUE2 = SelectImageActivity.DEFAULT_INT_VALUE;
              CoreUtils.checkParameterIsNotNull(selectImageActivity, "this$0");
              selectImageActivity.finish();
              return;
          }
          case 23: {
              LanguageActivity languageActivity = (LanguageActivity) target;
              final int default_INT_VALUE3 = LanguageActivity.DEFAULT_INT_VALUE;
              CoreUtils.checkParameterIsNotNull(languageActivity, "this$0");
              languageActivity.finish();
              return;
          }
          // Every kind above 23 lands here and so must be paired with a PrivacyActivity target.
          default: {
              PrivacyActivity privacyActivity = (PrivacyActivity) target;
              final int default_INT_VALUE4 = PrivacyActivity.DEFAULT_INT_VALUE;
              CoreUtils.checkParameterIsNotNull(privacyActivity, "this$0");
              privacyActivity.finish();
              return;
          }
        }
    }
}
