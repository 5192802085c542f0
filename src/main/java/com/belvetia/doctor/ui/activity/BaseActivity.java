/*
 * Base for most screens. onCreate stores the activity as mContext, sets the layout the subclass
 * returns, binds ButterKnife fields and then calls initViews, so views and bindings exist before
 * initViews runs.
 */
package com.belvetia.doctor.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

/**
 * 大部分界面的基类：设置布局，绑定视图，再调用initViews
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayout());
        // Binding must follow setContentView, since the views it looks up come from that layout.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 界面的布局
     */
    protected abstract int getLayout();

    /**
     * 查找并设置界面中的视图，子类通过super调用
     */
    protected void initViews() {
    }

    /**
     * Empty defaults let subclasses register this activity as a listener and override only the
     * callbacks they use.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
