/*
 * Binds the four views that a ConsultListActivity's layout must contain to its fields, and sends
 * clicks on the back and write-message views to its single onClick. bind runs after the content
 * view is set, and unbind nulls every field it filled.
 */
package com.alnolin.ylportal.activity.interaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnevex.hzwlistview.xlist.XListView;
import com.alnolin.ylportal.R;

public class ConsultListActivity$$ViewBinder<T extends ConsultListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is missing. The same view then gets
    // its field cast and its click listener.
    view = finder.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onClick'");
    target.btnback = finder.castView(view, R.id.btnback, "field 'btnback'");
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // tap does not act twice.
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
    view = finder.findRequiredView(source, R.id.btnsearch, "field 'btnSearchResult' and method 'onClick'");
    target.btnSearchResult = finder.castView(view, R.id.btnsearch, "field 'btnSearchResult'");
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
   * Clears only the fields; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnback = null;
    target.txtTitle = null;
    target.btnSearchResult = null;
    target.listview = null;
  }
}
