package com.velnono.base.config

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import base.IPresenter
import mvp.BaseView

/** T is the screen's presenter: an IPresenter or a presenter contract (those extend IPresenter). */
abstract class BaseMvpActivity<T : Any> : BaseActivity() , BaseView {
    lateinit var presenter: T
    @JvmName("presenterOf") fun getPresenter(): T = presenter
    /** The same presenter under the name some screens use. */
    val mPresenter: T get() = presenter
    open fun initData() {}
    open fun dismissLoading() {}
    /** Wires the views once the layout and presenter exist. */
    open fun setupViews() {}
    open fun loadData() {}
    open fun onReady() {}
    /** Screens that wire their listeners separately override this. */
    open fun initEvents() {}
    init {
        // This runs in the constructor, before any layout is inflated. It is a process-wide
        // AppCompat setting.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun createPresenter(): T

    open fun initView() {}
    /** Screens that let go of their view-held work when the presenter detaches override this. */
    open fun onDetachView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout id of 0 skips setContentView, so the tracking helpers are never attached.
        if (getLayoutId() != 0) setContentView(getLayoutId())

        // initView runs before the presenter exists and must not touch it.
        initView()
        presenter = createPresenter()
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        (presenter as? IPresenter)?.onDestroy()
    }
}
