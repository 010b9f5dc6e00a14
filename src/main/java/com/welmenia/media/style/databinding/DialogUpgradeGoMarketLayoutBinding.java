/*
 * Binds the four views of an upgrade prompt laid out in a ConstraintLayout: one image view and
 * three text views. Both inflate methods build the tree and pass it to bind, which resolves every
 * view before the private constructor runs. A binding therefore either holds all four references
 * or is not created.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class DialogUpgradeGoMarketLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView upgradeCancel;

  @NonNull
  public final AppCompatTextView upgradeCommit;

  @NonNull
  public final AppCompatTextView upgradeContent;

  @NonNull
  public final AppCompatTextView upgradeTitle;

  /**
   * Only bind calls this, after each view has been found, so these fields are non-null.
   */
  private DialogUpgradeGoMarketLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView upgradeCancel, @NonNull AppCompatTextView upgradeCommit,
      @NonNull AppCompatTextView upgradeContent, @NonNull AppCompatTextView upgradeTitle) {
    this.rootView = rootView;
    this.upgradeCancel = upgradeCancel;
    this.upgradeCommit = upgradeCommit;
    this.upgradeContent = upgradeContent;
    this.upgradeTitle = upgradeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeGoMarketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeGoMarketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching separately below keeps the
    // returned view the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_upgrade_go_market_layout, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeGoMarketLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Checks run cancel, commit, content, title in order; if upgrade_commit is missing, the
    // message names it and content and title are never searched.
    missingId: {
      id = R.id.upgrade_cancel;
      AppCompatImageView upgradeCancel = rootView.findViewById(id);
      if (upgradeCancel == null) {
        break missingId;
      }

      id = R.id.upgrade_commit;
      AppCompatTextView upgradeCommit = rootView.findViewById(id);
      if (upgradeCommit == null) {
        break missingId;
      }

      id = R.id.upgrade_content;
      AppCompatTextView upgradeContent = rootView.findViewById(id);
      if (upgradeContent == null) {
        break missingId;
      }

      id = R.id.upgrade_title;
      AppCompatTextView upgradeTitle = rootView.findViewById(id);
      if (upgradeTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogUpgradeGoMarketLayoutBinding((ConstraintLayout) rootView, upgradeCancel,
          upgradeCommit, upgradeContent, upgradeTitle);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
