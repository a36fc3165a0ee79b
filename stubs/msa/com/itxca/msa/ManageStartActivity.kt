// Stand-in (a working replacement) for msa (com.itxca.msa, the 1.0.2-1.0.4 shape): starts
// activities, and starts them for a result through the Activity Result API (the launcher is
// registered in initManageStartActivity, which the host calls while it is being created).
package com.itxca.msa

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.reflect.KClass

typealias StartActivityResult = (Int, Intent?) -> Unit

data class Result(val resultCode: Int, val data: Intent?)

interface IManageStartActivity {
    fun <Host : LifecycleOwner> Host.initManageStartActivity()
    fun Intent.start()
    fun <C : KClass<out Activity>> C.start(block: Intent.() -> Unit = {})
    fun startActivity(target: KClass<out Activity>, block: Intent.() -> Unit = {})
    fun startActivityForResult(intent: Intent, result: StartActivityResult)
    fun startActivityForResult(target: KClass<out Activity>, block: Intent.() -> Unit = {}, result: StartActivityResult)
    suspend fun startActivityForResultSync(intent: Intent): Result
    suspend fun startActivityForResultSync(target: KClass<out Activity>, block: Intent.() -> Unit = {}): Result
    fun Intent.startForResult(result: StartActivityResult)
    fun <C : KClass<out Activity>> C.startForResult(block: Intent.() -> Unit = {}, result: StartActivityResult)
    suspend fun Intent.startForResultSync(): Result
    suspend fun <C : KClass<out Activity>> C.startForResultSync(block: Intent.() -> Unit = {}): Result
}

fun msa() = ManageStartActivity()

class ManageStartActivity : IManageStartActivity {
    private var host: LifecycleOwner? = null
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var pending: StartActivityResult? = null

    private val context: Context
        get() = when (val h = host) {
            is Activity -> h
            is Fragment -> h.requireContext()
            else -> error("initManageStartActivity() was not called")
        }

    override fun <Host : LifecycleOwner> Host.initManageStartActivity() {
        host = this
        launcher = (this as ActivityResultCaller).registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { r -> pending?.also { pending = null }?.invoke(r.resultCode, r.data) }
    }

    private fun intentOf(target: KClass<out Activity>, block: Intent.() -> Unit) =
        Intent(context, target.java).apply(block)

    override fun Intent.start() = context.startActivity(this)

    override fun <C : KClass<out Activity>> C.start(block: Intent.() -> Unit) = intentOf(this, block).start()

    override fun startActivity(target: KClass<out Activity>, block: Intent.() -> Unit) = target.start(block)

    override fun startActivityForResult(intent: Intent, result: StartActivityResult) {
        pending = result
        checkNotNull(launcher) { "initManageStartActivity() was not called" }.launch(intent)
    }

    override fun startActivityForResult(target: KClass<out Activity>, block: Intent.() -> Unit, result: StartActivityResult) =
        startActivityForResult(intentOf(target, block), result)

    override suspend fun startActivityForResultSync(intent: Intent): Result = suspendCancellableCoroutine { c ->
        startActivityForResult(intent) { code, data -> if (c.isActive) c.resume(Result(code, data)) }
    }

    override suspend fun startActivityForResultSync(target: KClass<out Activity>, block: Intent.() -> Unit) =
        startActivityForResultSync(intentOf(target, block))

    override fun Intent.startForResult(result: StartActivityResult) = startActivityForResult(this, result)

    override fun <C : KClass<out Activity>> C.startForResult(block: Intent.() -> Unit, result: StartActivityResult) =
        startActivityForResult(this, block, result)

    override suspend fun Intent.startForResultSync() = startActivityForResultSync(this)

    override suspend fun <C : KClass<out Activity>> C.startForResultSync(block: Intent.() -> Unit) =
        startActivityForResultSync(this, block)
}
