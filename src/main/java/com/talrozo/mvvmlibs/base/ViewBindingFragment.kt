/*
 * A fragment base that builds its view from a ViewBinding class named as a type argument, rather
 * than from a layout resource. onCreateView finds the first type argument assignable to
 * ViewBinding, invokes that class's static inflate(LayoutInflater), stores the result in the
 * lateinit field and returns its root. Reading binding before onCreateView runs throws, since the
 * field is still unset.
 */
package com.talrozo.mvvmlibs.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.LogUtils

import java.lang.reflect.ParameterizedType

abstract class ViewBindingFragment<U : BaseViewModel, T : ViewBinding> : BaseFragment<U>() {
    private lateinit var _binding : T
    val binding get() = _binding

    override fun getLayoutResId() = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Find the first type argument that is a ViewBinding and call its static inflate method
        val type = javaClass.genericSuperclass
        // Only the direct superclass of javaClass is read, so the concrete fragment itself must
        // declare the type arguments; otherwise the ParameterizedType cast fails.
        val binding = (type as ParameterizedType).actualTypeArguments.firstOrNull {
            ViewBinding::class.java.isAssignableFrom(it as Class<*>)
        }
        val vbClass: Class<*>? = binding as? Class<*>
        if (vbClass != null) {
            val m = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            try {
                _binding = m.invoke(null, LayoutInflater.from(context)) as T
            } catch (e: Exception) {
                // A failed inflate is rethrown with its cause, since _binding would stay unset.
                LogUtils.e("Failed to inflate view binding.", e)
                throw IllegalStateException("Failed to inflate view binding.", e)
            }
        } else throw IllegalStateException("You must specify a view binding class.")
        return _binding.root
    }
}
