/*
 * Connects a WriteMessageActivity instance to the views of its layout. bind looks up each field's
 * view by resource id, casts it to the field's type and stores it on the target. It also attaches
 * click forwarding for the back arrow, captcha image, submit button and category selector. unbind
 * clears the same 26 fields. bind needs the layout already set on the source, since every lookup
 * is required, so the activity calls it right after setContentView.
 */
package com.alnolin.ylportal.activity.interaction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnolin.ylportal.R;

/**
 * The type bound T lets the same binder fill a subclass of the activity, because every field is
 * reached through the target reference.
 */
public class WriteMessageActivity$$ViewBinder<T extends com.alnolin.ylportal.activity.interaction.WriteMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are searched, and source is the object searched (the activity itself
   * when called as ButterKnife.bind(this)). One local view variable is reused for each lookup, so
   * each listener is attached to the view just found before the variable is overwritten.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error carrying the quoted description when the id is absent,
    // so a layout missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.btnback, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.btnback, "field 'imgBack'");
    // DebouncingOnClickListener collapses rapid repeat taps. doClick hands the tapped view to the
    // activity's single onClick, which branches on the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // These label and input pairs are bound the same way but get no listener, so taps on them
    // never reach onClick.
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
    // The captcha image is clickable so that a tap reaches onClick, which draws a new code image.
    view = finder.findRequiredView(source, R.id.verificationimage, "field 'verifiImage' and method 'onClick'");
    target.verifiImage = finder.castView(view, R.id.verificationimage, "field 'verifiImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Submit taps also go through the debounced listener, so quick double taps are collapsed
    // before they reach validation and the network request.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_tv, "field 'idTv'");
    target.idTv = finder.castView(view, R.id.id_tv, "field 'idTv'");
    view = finder.findRequiredView(source, R.id.id_edit, "field 'idEdit'");
    target.idEdit = finder.castView(view, R.id.id_edit, "field 'idEdit'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    // The category text view acts as a button, and its tap opens the category list dialog in
    // onClick.
    view = finder.findRequiredView(source, R.id.select_type, "field 'selectType' and method 'onClick'");
    target.selectType = finder.castView(view, R.id.select_type, "field 'selectType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on the views and
   * still point at the target.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.txtTitle = null;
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
    target.verifiImage = null;
    target.btnSubmit = null;
    target.idTv = null;
    target.idEdit = null;
    target.typeTv = null;
    target.selectType = null;
  }
}
