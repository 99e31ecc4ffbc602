/*
 * Lists documents found by a background FileScanTask over the external storage root in a
 * three-column grid with a search field and a done button. onCreate builds the views and an empty
 * adapter, creates a progress dialog, cancels any earlier scan and starts a new one with this
 * activity as its listener. onFilesFound either fills the adapter and dismisses the dialog, or, on
 * an empty result, shows a message and closes the screen. cancelFileSearch detaches the listener
 * and cancels a running scan; it runs before each new scan and again on destroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.screens;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ProgressDialog;
import app.adapter.DocumentAdapter;
import app.anim.ScaleTouchAnimator;
import app.model.DocumentModel;
import app.task.FileScanTask;
import app.task.TaskStatus;
import app.ui.listeners.BaseSettingsActivity;
import app.ui.listeners.DocumentDoneClickListener;
import app.ui.listeners.DocumentListListener;
import app.ui.listeners.DocumentSearchQueryListener;
import app.ui.listeners.DocumentSelectClickListener;
import app.helper.AppUtils;
import com.soltafen.all.languages.translator.free.voice.translation.R;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityDocumentPicker extends BaseSettingsActivity implements FileScanTask.FileScanListener {
   public RelativeLayout rlDone;
   public FileScanTask fileSearchTask;
   public DocumentAdapter documentAdapter;
   public ProgressDialog progressHelper;
   public SearchView search;
   public EditText searchEditText;
   public RecyclerView rvDocument;
   
   /**
    * Static accessor that returns the adapter of the picker passed in.
    */
   public static final DocumentAdapter getDocumentAdapter(ActivityDocumentPicker picker) {
      return picker.documentAdapter;
   }
   
   @Override
   public void onFilesFound(@NotNull ArrayList<DocumentModel> list) {
      // The full list is stored with setDocuments, while submitList receives a separate copy, so
      // the two never share one list instance.
      if(list.size() > 0) {
         this.rvDocument.setVisibility(View.VISIBLE);
         DocumentAdapter adapter = this.documentAdapter;
         adapter.setDocuments(list);
         adapter.submitList(new ArrayList<>(list));
         this.progressHelper.dismiss();
      } else {
         // An empty scan dismisses the progress dialog, tells the user no file was found and ends
         // the activity.
         this.progressHelper.dismiss();
         AppUtils.showMessageRes(this.activity, R.string.no_file_found);
         this.finish();
      }
   }
   
   @Override
   @Nullable
   public FrameLayout getAdLayout() {
      // This screen has no ad container.
      return null;
   }
   
   public final void cancelFileSearch() {
      FileScanTask task = this.fileSearchTask;
      if(task != null) {
         // The listener is cleared first, so a result delivered after this point cannot reach the
         // activity; only a task still RUNNING is cancelled.
         task.listener = null;
         if(task.getStatus() == TaskStatus.RUNNING) {
            task.cancel(true);
         }
      }
   }
   
   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_document_picker);
      
      View view = this.findViewById(R.id.rvDocument);
      this.rvDocument = (RecyclerView)view;
      view = this.findViewById(R.id.rlDone);
      this.rlDone = (RelativeLayout)view;
      view = this.findViewById(R.id.search);
      this.search = (SearchView)view;
      // Typing in the search view is handled by DocumentSearchQueryListener, which receives this
      // activity.
      this.search.setOnQueryTextListener(new DocumentSearchQueryListener(this));
      
      try {
         AppUtils.setStatusBarTint(this, this.savedVersion);
         Toolbar toolbar = this.findViewById(R.id.toolbar);
         toolbar.setBackgroundColor(this.savedVersion);
         AppUtils.tintDrawable(toolbar.getBackground(), this.savedVersion);
         this.getDelegate().setSupportActionBar(toolbar);
         
         // The toolbar's back arrow is handled by DocumentDoneClickListener.
         toolbar.setNavigationIcon(R.drawable.ic_arrow);
         
         toolbar.setNavigationOnClickListener(new DocumentDoneClickListener(this));
      } catch (Exception ignored) {
      }
      
      // These are the SearchView's internal child views; each is tinted only if the lookup found
      // it.
      AppCompatImageView closeButton = this.search.findViewById(R.id.search_close_btn);
      this.searchEditText = (EditText)this.search.findViewById(R.id.search_src_text);
      AppCompatImageView searchIcon = this.search.findViewById(R.id.search_mag_icon);
      if(closeButton != null) {
         AppUtils.tintImageView(closeButton, this.savedVersion);
      }
      if(searchIcon != null) {
         AppUtils.tintImageView(searchIcon, this.savedVersion);
      }
      if(this.searchEditText != null) {
         AppUtils.tintCursor(this.searchEditText, this.savedVersion);
         AppUtils.disableSelectionActions(this.searchEditText);
      }
      
      // The done button gets a scale press effect (20 ms press, 60 ms release) and its clicks go
      // to DocumentSelectClickListener.
      ScaleTouchAnimator animator = ScaleTouchAnimator.attach(this.rlDone);
      animator.setScale(1, 10.0F);
      animator.setPressDuration(20L);
      animator.setReleaseDuration(60L);
      AccelerateDecelerateInterpolator interpolator = ScaleTouchAnimator.DEFAULT_INTERPOLATOR;
      animator.setPressInterpolator(interpolator);
      animator.setReleaseInterpolator(interpolator);
      animator.setOnClickListener(new DocumentSelectClickListener(this));
      
      String message = getString(R.string.retrieving_files);
      this.progressHelper = new ProgressDialog(this.activity, message, this.savedVersion, true);
      
      // Three-column grid; scroll events go to DocumentListListener.
      this.rvDocument.setLayoutManager(new GridLayoutManager(this.activity, 3));
      this.rvDocument.addOnScrollListener(new DocumentListListener(this));
      
      ArrayList<DocumentModel> list = new ArrayList<>();
      // The adapter starts empty and is filled only by onFilesFound; it also receives
      // searchEditText, which may be null.
      this.documentAdapter = new DocumentAdapter(list, this.activity, this.savedVersion, this.searchEditText);
      this.rvDocument.setAdapter(this.documentAdapter);
      
      // Stops any earlier scan so that two scans never report into the same activity.
      this.cancelFileSearch();
      FileScanTask task = new FileScanTask();
      this.fileSearchTask = task;
      task.listener = this;
      if(task.getStatus() == TaskStatus.RUNNING) {
         task.cancel(true);
      }
      // The scan starts at the external storage root, passed as a one-element File array.
      this.fileSearchTask.execute(new File[]{Environment.getExternalStorageDirectory()});
   }
   
   @Override
   public void onDestroy() {
      super.onDestroy();
      // Runs after super.onDestroy, so a scan still running is cancelled and detached and cannot
      // call onFilesFound on the destroyed activity.
      this.cancelFileSearch();
   }
}
