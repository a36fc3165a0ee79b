/*
 * Helpers for activities and intents: putting extras by value type, reading string extras, hiding
 * the keyboard, inflating a binding from a generic superclass, asking for permissions through
 * PermissionX, and small number and size conversions. The permission forms pass down to one call
 * that casts to FragmentActivity and reports whether everything was granted.
 */
package com.talrozo.mvvmlibs.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.permissionx.guolindev.PermissionX
import java.io.Serializable
import java.lang.reflect.ParameterizedType

/**
 * Puts each pair into the intent's extras under its type; a null value is left out.
 */
fun Intent.fillIntentArguments(vararg params: Pair<String, Any?>): Intent {
    // Branches are tried in order and the first match picks the putExtra overload: a String
    // already matches CharSequence, and a value that is both Parcelable and Serializable goes in
    // as Parcelable. A type that matches nothing throws.
    params.forEach { (key, value) ->
        when (value) {
            null -> Unit
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is String -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Byte -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is IntArray -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is FloatArray -> putExtra(key, value)
            is DoubleArray -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            is Array<*> -> @Suppress("UNCHECKED_CAST") when {
                // Arrays are told apart by component type: String and Parcelable arrays get their
                // own overloads, and any other array goes in as Serializable.
                value.isArrayOf<String>() -> putExtra(key, value as Array<String>)
                value.isArrayOf<Parcelable>() -> putExtra(key, value as Array<Parcelable>)
                else -> putExtra(key, value)
            }
            is Serializable -> putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
    // Returns the same intent so calls can be chained.
    return this
}

/**
 * The string extra under key, or defaultValue when there is none.
 */
fun Intent.getString(key: String, defaultValue: String = ""): String = getStringExtra(key) ?: defaultValue

/**
 * The extension and the top-level function would both compile to hideSoftInput(Activity), so this
 * one is renamed on the JVM.
 */
@JvmName("hideSoftInputOf")
fun Activity.hideSoftInput() = hideSoftInput(this)

fun hideSoftInput(activity: Activity) {
    // With no focused view the decor view's window token is used, so the keyboard still closes.
    val view = activity.currentFocus ?: activity.window.decorView
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Inflates the ViewBinding type argument of the receiver's generic superclass into parent (not attached).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateWithGeneric(parent: ViewGroup): VB {
    // Uses the first type argument that is a ViewBinding class; it must sit on the receiver's
    // direct superclass, or the cast or first() throws.
    val vbClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        .first { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>
    // Boolean::class.java is the primitive boolean, which matches the static
    // inflate(LayoutInflater, ViewGroup, boolean); passing false leaves adding the view to the
    // caller.
    return vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
}

/**
 * Asks for the permissions and runs granted once all are given.
 */
fun permissions(activity: FragmentActivity, vararg permissions: String, granted: () -> Unit) =
    activity.permissions(*permissions, granted = granted)

/**
 * Renamed for the JVM because it would have the same signature as the top-level
 * permissions(FragmentActivity, String..., granted).
 */
@JvmName("permissionsOf")
fun FragmentActivity.permissions(vararg permissions: String, granted: () -> Unit) =
    permissions(this, arrayOf(*permissions)) { if (it) granted() }

/**
 * The cast throws for an Activity that is not a FragmentActivity; only PermissionX's all-granted
 * flag is passed on.
 */
fun permissions(activity: Activity, permissions: Array<String>, result: (Boolean) -> Unit) =
    PermissionX.init(activity as FragmentActivity).permissions(*permissions).request { allGranted, _, _ -> result(allGranted) }

/**
 * 手机号中间四位显示为*
 */
fun String.hideNumber(): String = if (length >= 11) replaceRange(3, 7, "****") else this

/**
 * "12" gives 12, "12.9" gives 12 and "-3.7" gives -3, both by truncation, and text that is not a
 * number gives 0.
 */
fun String.parseInt(): Int = toIntOrNull() ?: toDoubleOrNull()?.toInt() ?: 0

fun String.parseDouble(): Double = toDoubleOrNull() ?: 0.0

/**
 * Adding 0.5 before truncating rounds to the nearest pixel for positive values, e.g. 10 dp at
 * density 2.75 gives 27.5 + 0.5 = 28.
 */
fun View.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
