/*
 * Butter Knife view binder for AppointmentFragment. The constructor finds each required view,
 * assigns it to the fragment's field and routes the search button and add button clicks through
 * debouncing listeners to onClick. unbind clears those fields and listeners; it may run only once,
 * since a second call throws.
 */
package com.torlevex.musen.android.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevex.musen.R;
import com.torlevex.musen.view.DragFloatActionButton;
import com.zhy.android.percent.support.PercentLinearLayout;

public class AppointmentFragment_ViewBinding implements Unbinder {
  private AppointmentFragment target;

  /**
   * Kept so that unbind can detach their click listeners.
   */
  private View tvSearchBtnView;
  private View fabAddView;

  public AppointmentFragment_ViewBinding(final AppointmentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, with a message naming the field, if the id is absent or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.plSearch = Utils.findRequiredViewAsType(source, R.id.pl_search, "field 'plSearch'", PercentLinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onClick'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    tvSearchBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onClick'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", DragFloatActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.plSearch = null;
    target.edtSearch = null;
    target.tvSearchBtn = null;
    target.fabAdd = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment through the
    // surviving views.
    tvSearchBtnView.setOnClickListener(null);
    tvSearchBtnView = null;
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
