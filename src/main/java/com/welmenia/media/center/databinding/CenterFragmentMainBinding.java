/*
 * Holds typed references to the 23 views of the center_fragment_main layout plus its FrameLayout
 * root. Both inflate overloads end in bind. bind searches the root for each view by id in the
 * order the fields are declared, and calls the private constructor only after that, so an instance
 * never holds a null view. Views are found once, at binding, and later changes to the hierarchy
 * are not reflected in the fields.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welmenia.media.center.R;

/**
 * View binding for the personal center layout. bind either returns an instance with every view
 * set or throws naming the first missing one.
 */
public final class CenterFragmentMainBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAdb;

  @NonNull
  public final TextView btnIntegral;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivInform;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout loginRoot;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * SmartRefreshLayout container; it is bound by id like the others, and nothing in this class
   * configures it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ImageView titleBarHeader;

  @NonNull
  public final LinearLayout titleRoot;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvAttribution;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCurrentIntegral;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every lookup has succeeded; the arguments are stored unchanged, so
   * their order must match the parameter list exactly, as bind's call shows.
   */
  private CenterFragmentMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAdb,
      @NonNull TextView btnIntegral, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivHeader, @NonNull ImageView ivInform, @NonNull ImageView ivSettings,
      @NonNull LinearLayout loginRoot, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull StateLayout stateLayout, @NonNull ImageView titleBarHeader,
      @NonNull LinearLayout titleRoot, @NonNull TextView titleView, @NonNull FrameLayout toolbar,
      @NonNull TextView tvAppointment, @NonNull TextView tvAttribution, @NonNull TextView tvComment,
      @NonNull TextView tvCurrentIntegral, @NonNull TextView tvFavorites,
      @NonNull TextView tvHistory, @NonNull TextView tvUserName) {
    // Plain assignments in parameter order with no checks, because bind has already ensured that
    // every view is non-null.
    this.rootView = rootView;
    this.btnAdb = btnAdb;
    this.btnIntegral = btnIntegral;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivInform = ivInform;
    this.ivSettings = ivSettings;
    this.loginRoot = loginRoot;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleBarHeader = titleBarHeader;
    this.titleRoot = titleRoot;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvAppointment = tvAppointment;
    this.tvAttribution = tvAttribution;
    this.tvComment = tvComment;
    this.tvCurrentIntegral = tvCurrentIntegral;
    this.tvFavorites = tvFavorites;
    this.tvHistory = tvHistory;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root that bind received, typed as FrameLayout rather than View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params of the root in the layout file are not applied,
   * and the root is attached nowhere.
   */
  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, inflation uses it to build the root's layout params; attachToParent then adds
   * the root to it, which requires a non-null parent.
   */
  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: LayoutInflater would otherwise return the parent, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.center_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on one just inflated here.
   */
  @NonNull
  public static CenterFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the error code below it. Success returns from
    // inside the block, so the code after it runs only with id set to the first missing view.
    missingId: {
      // Example: if btnAdb and btnIntegral are found but ivAvatar is not, id is R.id.ivAvatar at
      // the break, and the remaining 20 lookups never run.
      id = R.id.btnAdb;
      // findViewById searches the whole subtree, including the root itself, so a view may sit at
      // any depth.
      ImageView btnAdb = rootView.findViewById(id);
      if (btnAdb == null) {
        break missingId;
      }

      id = R.id.btnIntegral;
      TextView btnIntegral = rootView.findViewById(id);
      if (btnIntegral == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivInform;
      ImageView ivInform = rootView.findViewById(id);
      if (ivInform == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.loginRoot;
      LinearLayout loginRoot = rootView.findViewById(id);
      if (loginRoot == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Typed lookup: if a view with this id has another class, the assignment throws
      // ClassCastException instead of breaking out.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBarHeader;
      ImageView titleBarHeader = rootView.findViewById(id);
      if (titleBarHeader == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayout titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppointment;
      TextView tvAppointment = rootView.findViewById(id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tvAttribution;
      TextView tvAttribution = rootView.findViewById(id);
      if (tvAttribution == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCurrentIntegral;
      TextView tvCurrentIntegral = rootView.findViewById(id);
      if (tvCurrentIntegral == null) {
        break missingId;
      }

      id = R.id.tvFavorites;
      TextView tvFavorites = rootView.findViewById(id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups; a root that is not a FrameLayout throws
      // ClassCastException even when every view exists.
      return new CenterFragmentMainBinding((FrameLayout) rootView, btnAdb, btnIntegral, ivAvatar,
          ivBack, ivHeader, ivInform, ivSettings, loginRoot, recycleView, refreshLayout, scrollView,
          stateLayout, titleBarHeader, titleRoot, titleView, toolbar, tvAppointment, tvAttribution,
          tvComment, tvCurrentIntegral, tvFavorites, tvHistory, tvUserName);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message names the
    // layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull return true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
