/*
 * Binds each view of the consult detail screen into the matching field of a ConsultDetailActivity,
 * and clears those fields again. bind looks up every view by resource id through the ButterKnife
 * Finder, casts it to the field's declared type and stores it on the target. The back and submit
 * views also get debounced click listeners, and both forward to target.onClick. unbind nulls the
 * same fields, so the activity stops holding references to the views. bind must run after the
 * activity's layout is set, because every lookup is required.
 */
package com.alnolin.ylportal.activity.interaction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnolin.ylportal.R;

public class ConsultDetailActivity$$ViewBinder<T extends ConsultDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is not in the view hierarchy under source, and the
   * description string names the field in that error. Every id listed here must therefore exist in
   * the inflated layout, or binding stops at the first missing one and later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; the click listeners capture the final target rather
    // than this variable, so reassigning it later does not affect them.
    View view;
    view = finder.findRequiredView(source, R.id.btnback, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.btnback, "field 'imgBack'");
    // DebouncingOnClickListener ignores a further click posted before the previous one has been
    // handled, so a double tap on back does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.mcontent, "field 'mcontent'");
    target.mcontent = finder.castView(view, R.id.mcontent, "field 'mcontent'");
    view = finder.findRequiredView(source, R.id.mtitle, "field 'mtitle'");
    target.mtitle = finder.castView(view, R.id.mtitle, "field 'mtitle'");
    view = finder.findRequiredView(source, R.id.mtitle_content, "field 'mtitleContent'");
    target.mtitleContent = finder.castView(view, R.id.mtitle_content, "field 'mtitleContent'");
    view = finder.findRequiredView(source, R.id.mneirong, "field 'mneirong'");
    target.mneirong = finder.castView(view, R.id.mneirong, "field 'mneirong'");
    view = finder.findRequiredView(source, R.id.mneirong_content, "field 'mneirongcontent'");
    target.mneirongcontent = finder.castView(view, R.id.mneirong_content, "field 'mneirongcontent'");
    view = finder.findRequiredView(source, R.id.mdate, "field 'mdate'");
    target.mdate = finder.castView(view, R.id.mdate, "field 'mdate'");
    view = finder.findRequiredView(source, R.id.mdate_content, "field 'mdateContent'");
    target.mdateContent = finder.castView(view, R.id.mdate_content, "field 'mdateContent'");
    view = finder.findRequiredView(source, R.id.hcontent, "field 'hcontent'");
    target.hcontent = finder.castView(view, R.id.hcontent, "field 'hcontent'");
    view = finder.findRequiredView(source, R.id.hdepart, "field 'hdepart'");
    target.hdepart = finder.castView(view, R.id.hdepart, "field 'hdepart'");
    view = finder.findRequiredView(source, R.id.hcontent_content, "field 'hcontentContent'");
    target.hcontentContent = finder.castView(view, R.id.hcontent_content, "field 'hcontentContent'");
    view = finder.findRequiredView(source, R.id.hdate, "field 'hdate'");
    target.hdate = finder.castView(view, R.id.hdate, "field 'hdate'");
    view = finder.findRequiredView(source, R.id.hdate_content, "field 'hdateContent'");
    target.hdateContent = finder.castView(view, R.id.hdate_content, "field 'hdateContent'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.content_content, "field 'contentContent'");
    target.contentContent = finder.castView(view, R.id.content_content, "field 'contentContent'");
    view = finder.findRequiredView(source, R.id.pj, "field 'pj'");
    target.pj = finder.castView(view, R.id.pj, "field 'pj'");
    view = finder.findRequiredView(source, R.id.myd, "field 'myd'");
    target.myd = finder.castView(view, R.id.myd, "field 'myd'");
    view = finder.findRequiredView(source, R.id.pf, "field 'pf'");
    target.pf = finder.castView(view, R.id.pf, "field 'pf'");
    view = finder.findRequiredView(source, R.id.rbt_spec_score, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rbt_spec_score, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.cxm, "field 'cxm'");
    target.cxm = finder.castView(view, R.id.cxm, "field 'cxm'");
    view = finder.findRequiredView(source, R.id.cxm_content, "field 'cxmContent'");
    target.cxmContent = finder.castView(view, R.id.cxm_content, "field 'cxmContent'");
    // The submit button shares the same onClick as the back button; the activity tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cxm_ly, "field 'cxm_ly'");
    target.cxm_ly = finder.castView(view, R.id.cxm_ly, "field 'cxm_ly'");
    // cxm_view is declared as a plain View, so the found view is stored directly without a
    // castView step.
    view = finder.findRequiredView(source, R.id.cxm_view, "field 'cxm_view'");
    target.cxm_view = view;
    view = finder.findRequiredView(source, R.id.pj_ly, "field 'pj_ly'");
    target.pj_ly = finder.castView(view, R.id.pj_ly, "field 'pj_ly'");
  }

  /**
   * Clears exactly the fields bind assigned, including the two with click listeners; the listeners
   * themselves remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.mcontent = null;
    target.mtitle = null;
    target.mtitleContent = null;
    target.mneirong = null;
    target.mneirongcontent = null;
    target.mdate = null;
    target.mdateContent = null;
    target.hcontent = null;
    target.hdepart = null;
    target.hcontentContent = null;
    target.hdate = null;
    target.hdateContent = null;
    target.content = null;
    target.contentContent = null;
    target.pj = null;
    target.myd = null;
    target.pf = null;
    target.ratingBar = null;
    target.cxm = null;
    target.cxmContent = null;
    target.btnSubmit = null;
    target.cxm_ly = null;
    target.cxm_view = null;
    target.pj_ly = null;
  }
}
