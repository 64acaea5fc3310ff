/*
 * Wires MainActivity's toolbar and toolbar title fields to views found by id in the given source,
 * casting each view to its field's type; unbind clears both fields so the activity stops referring
 * to those views.
 */
package hu.sydanor.Activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import hu.sydanor.R;

public class MainActivity$$ViewBinder<T extends hu.sydanor.Activities.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.tv_toolbarTitle, "field 'toolbarTitle'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbarTitle = null;
  }
}
