/*
 * Attaches MessageListActivity's four view fields to their layout ids and sends clicks on the back
 * and write buttons to the activity's onClick. bind finds and casts each view from source; unbind
 * sets all four back to null.
 */
package com.alnolin.ylportal.activity.interaction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnolin.ylportal.R;

public class MessageListActivity$$ViewBinder<T extends com.alnolin.ylportal.activity.interaction.MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onClick'");
    target.btnback = finder.castView(view, R.id.btnback, "field 'btnback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // The field name differs from the id btnsearch, so the description used in a missing-view
    // error names the field, btnSearchResult.
    view = finder.findRequiredView(source, R.id.btnsearch, "field 'btnSearchResult' and method 'onClick'");
    target.btnSearchResult = finder.castView(view, R.id.btnsearch, "field 'btnSearchResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  /**
   * After this the activity's view fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.btnback = null;
    target.txtTitle = null;
    target.btnSearchResult = null;
    target.listview = null;
  }
}
