package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.DownloadProgressButton;

/**
 * View binding for the in-app update prompt dialog layout. bind either returns an instance with
 * both views set or throws naming the first missing one.
 */
public final class DialogUpdatePromptLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final DownloadProgressButton dialogUpdate;

  /**
   * Private: only bind creates an instance, and only after both views are found.
   */
  private DialogUpdatePromptLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dialogTitle, @NonNull DownloadProgressButton dialogUpdate) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogUpdate = dialogUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePromptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePromptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_update_prompt_layout, parent, false);
    if (attachToParent) {
      // The view is added here rather than by inflate; a null parent with attachToParent true
      // throws at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePromptLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Labelled block: a break skips the return and reaches the exception with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_update;
      DownloadProgressButton dialogUpdate = rootView.findViewById(id);
      if (dialogUpdate == null) {
        break missingId;
      }

      // The root view must be a LinearLayout.
      return new DialogUpdatePromptLayoutBinding((LinearLayout) rootView, dialogTitle,
          dialogUpdate);
    }
    // Reached only through a break: id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, package:id/name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
