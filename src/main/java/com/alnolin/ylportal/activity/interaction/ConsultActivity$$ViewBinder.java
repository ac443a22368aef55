/*
 * Wires ConsultActivity's view fields and click handling to its inflated layout, following
 * ButterKnife's bind step. bind looks up each layout id in source and casts it into the matching
 * target field. It also attaches a debounced click listener to five of those views, and all five
 * forward to target.onClick, which dispatches on the view id. unbind clears the same 26 fields, so
 * the activity no longer references its views. bind must run after the layout is set, because
 * every lookup is required.
 */
package com.alnolin.ylportal.activity.interaction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnolin.ylportal.R;

/**
 * The type parameter lets the binder write directly to package-visible fields of ConsultActivity
 * or a subclass, so those fields must stay non-private and keep these exact names.
 */
public class ConsultActivity$$ViewBinder<T extends com.alnolin.ylportal.activity.interaction.ConsultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here uses findRequiredView, so a missing id throws with the quoted description
   * instead of leaving a field null. The first missing view stops binding, and the fields after it
   * stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error for a missing view points
    // at every use that depends on it.
    view = finder.findRequiredView(source, R.id.btnback, "field 'imgBack' and method 'onClick'");
    // castView casts to the field's declared type. A layout view of another class, for example a
    // TextView under btnback instead of an ImageView, fails here rather than later.
    target.imgBack = finder.castView(view, R.id.btnback, "field 'imgBack'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been cleared,
    // so a quick double tap on back or submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed through so onClick can tell the five sources apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.select_tv, "field 'selectTv'");
    target.selectTv = finder.castView(view, R.id.select_tv, "field 'selectTv'");
    view = finder.findRequiredView(source, R.id.select_dep, "field 'selectDep' and method 'onClick'");
    target.selectDep = finder.castView(view, R.id.select_dep, "field 'selectDep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.tel_tv, "field 'telTv'");
    target.telTv = finder.castView(view, R.id.tel_tv, "field 'telTv'");
    view = finder.findRequiredView(source, R.id.tel_edit, "field 'telEdit'");
    target.telEdit = finder.castView(view, R.id.tel_edit, "field 'telEdit'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.address_edit, "field 'addressEdit'");
    target.addressEdit = finder.castView(view, R.id.address_edit, "field 'addressEdit'");
    view = finder.findRequiredView(source, R.id.email_tv, "field 'emailTv'");
    target.emailTv = finder.castView(view, R.id.email_tv, "field 'emailTv'");
    view = finder.findRequiredView(source, R.id.email_edit, "field 'emailEdit'");
    target.emailEdit = finder.castView(view, R.id.email_edit, "field 'emailEdit'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.public_tv, "field 'publicTv'");
    target.publicTv = finder.castView(view, R.id.public_tv, "field 'publicTv'");
    // The two radio buttons and their group are bound separately because the activity listens on
    // the group but reads each button's checked state.
    view = finder.findRequiredView(source, R.id.radiobutton1, "field 'rbtButton1'");
    target.rbtButton1 = finder.castView(view, R.id.radiobutton1, "field 'rbtButton1'");
    view = finder.findRequiredView(source, R.id.radiobutton2, "field 'rbtButton2'");
    target.rbtButton2 = finder.castView(view, R.id.radiobutton2, "field 'rbtButton2'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'rdgGroup'");
    target.rdgGroup = finder.castView(view, R.id.radiogroup, "field 'rdgGroup'");
    view = finder.findRequiredView(source, R.id.verification_tv, "field 'verificationTv'");
    target.verificationTv = finder.castView(view, R.id.verification_tv, "field 'verificationTv'");
    view = finder.findRequiredView(source, R.id.verification_edit, "field 'verificationEdit'");
    target.verificationEdit = finder.castView(view, R.id.verification_edit, "field 'verificationEdit'");
    view = finder.findRequiredView(source, R.id.verificationimage, "field 'verifimage' and method 'onClick'");
    target.verifimage = finder.castView(view, R.id.verificationimage, "field 'verifimage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.select_type, "field 'selectType' and method 'onClick'");
    target.selectType = finder.castView(view, R.id.select_type, "field 'selectType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Each field set in bind is nulled here in the same order. A field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
    target.selectTv = null;
    target.selectDep = null;
    target.nameTv = null;
    target.nameEdit = null;
    target.telTv = null;
    target.telEdit = null;
    target.addressTv = null;
    target.addressEdit = null;
    target.emailTv = null;
    target.emailEdit = null;
    target.titleTv = null;
    target.titleEdit = null;
    target.contentTv = null;
    target.contentEdit = null;
    target.publicTv = null;
    target.rbtButton1 = null;
    target.rbtButton2 = null;
    target.rdgGroup = null;
    target.verificationTv = null;
    target.verificationEdit = null;
    target.verifimage = null;
    target.btnSubmit = null;
    target.typeTv = null;
    target.selectType = null;
  }
}
