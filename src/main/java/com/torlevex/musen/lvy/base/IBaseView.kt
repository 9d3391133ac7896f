/*
 * Hooks the base classes call: layout id, view setup, then business work.
 */
package com.torlevex.musen.lvy.base

import android.os.Bundle
import android.view.View

interface IBaseView {
    fun bindLayout(): Int

    fun doBusiness()

    fun initView(savedInstanceState: Bundle?, contentView: View?)
}
