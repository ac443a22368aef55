/*
 * Binds the five views that a FindListActivity's layout must contain to its fields. Clicks on the
 * back view and the search button go to the target's one onClick, with debouncing. bind expects
 * the content view to be set already, and unbind nulls each field it assigned.
 */
package com.alnolin.ylportal.activity.interaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnevex.clearedittext.ClearEditText;
import com.calnevex.hzwlistview.xlist.XListView;
import com.alnolin.ylportal.R;

public class FindListActivity$$ViewBinder<T extends FindListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is not in the layout. The view is
    // then cast into its field and given a click listener.
    view = finder.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onClick'");
    target.btnback = finder.castView(view, R.id.btnback, "field 'btnback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // The input box only gets its field bound; it has no click handler.
    view = finder.findRequiredView(source, R.id.filter_editresult, "field 'filterEdit'");
    target.filterEdit = finder.castView(view, R.id.filter_editresult, "field 'filterEdit'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    // The debouncing listener ignores a repeat tap that arrives before the first is handled, so
    // one tap cannot send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnback = null;
    target.txtTitle = null;
    target.filterEdit = null;
    target.btnSearch = null;
    target.listview = null;
  }
}
