/*
 * Exercises the mvvmlibs base classes under Robolectric with a plain Application. An activity
 * built on ViewBindingActivity registers observers keyed by value class, sid and a single flag,
 * and the tests push values through its vm to check which callbacks fire and in what order. Two
 * more tests check clickWithTrigger's delay and how fillIntentArguments writes extras for each
 * value type.
 */
package com.talrozo.mvvmlibs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.talrozo.mvvmlibs.base.BaseViewModel
import com.talrozo.mvvmlibs.base.ViewBindingActivity
import com.talrozo.mvvmlibs.utils.ext.fillIntentArguments
import com.talrozo.mvvmlibs.utils.ext.widget.clickWithTrigger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The static inflate builds an empty FrameLayout on the inflater's context instead of inflating a
 * layout.
 */
class TestBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = TestBinding(FrameLayout(inflater.context))
    }
}

/**
 * This has no members of its own; the activity's vm is of this type.
 */
class TestViewModel : BaseViewModel()

class ObservingActivity : ViewBindingActivity<TestViewModel, TestBinding>() {
    val seen = mutableListOf<String>()

    override fun doCreateView(savedInstanceState: Bundle?) {
        // The String observers are split by sid: 1 has success, fail and loading callbacks, while
        // 2 has success only. The Int observer has no sid, and the Boolean one is single.
        observe(String::class.java, sid = 1, success = { seen += "s1:${it.data}" }, fail = { seen += "f1:${it.code}:${it.message}" },
            loading = { seen += "l1" })
        observe(String::class.java, sid = 2, success = { seen += "s2:${it.data}" })
        observe(Int::class.java, success = { seen += "int:${it.data}" })
        observe(Boolean::class.java, single = true, success = { seen += "once:${it.data}" })
    }

    /**
     * This registers a second single Boolean observer after a value may already have been set.
     */
    fun observeBooleanAgain() = observe(Boolean::class.java, single = true, success = { seen += "again:${it.data}" })
}

/**
 * A bare activity used only to host a view and to receive an intent.
 */
class ReceivingActivity : Activity()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MvvmLibsTest {

    @Test
    fun successReachesOnlyTheObserverOfItsClassAndSid() {
        val activity = Robolectric.buildActivity(ObservingActivity::class.java).setup().get()
        activity.vm.setSuccess(String::class.java, "a", 1)
        activity.vm.setSuccess(Int::class.java, 7)
        // "a" sent under sid 1 must not reach the sid-2 observer. The order of the list follows
        // the order of the calls.
        assertEquals(listOf("s1:a", "int:7"), activity.seen)
    }

    @Test
    fun failureAndLoadingReachTheirCallbacks() {
        val activity = Robolectric.buildActivity(ObservingActivity::class.java).setup().get()
        activity.vm.setLoading(String::class.java, 1)
        activity.vm.setFailed<String>("300", "no service area", 1)
        // The fail callback records code and message, so "300" and the text give "f1:300:no
        // service area".
        assertEquals(listOf("l1", "f1:300:no service area"), activity.seen)
    }

    @Test
    fun singleDeliversEachValueOnce() {
        val activity = Robolectric.buildActivity(ObservingActivity::class.java).setup().get()
        // Trace: true gives once:true. The observer is then added again, and false gives
        // once:false then again:false; the later observer never sees the earlier true.
        activity.vm.setSuccess(true)
        activity.observeBooleanAgain()
        activity.vm.setSuccess(false)
        assertEquals(listOf("once:true", "once:false", "again:false"), activity.seen)
    }

    @Test
    fun clickWithTriggerDropsASecondClickInsideItsDelay() {
        val view = View(Robolectric.buildActivity(ReceivingActivity::class.java).setup().get())
        var clicks = 0
        // With a 60 000 ms delay, a second click right after the first falls inside it and is
        // dropped.
        view.clickWithTrigger(60_000) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun fillIntentArgumentsWritesEachTypeForTheReceiver() {
        // The null pair must write no extra at all. The String array must come back as a String
        // array, and the ArrayList as a Serializable.
        val intent = Intent().fillIntentArguments("i" to 3, "l" to 4L, "s" to "x", "b" to true, "d" to 1.5, "n" to null,
            "a" to arrayOf("p", "q"), "list" to arrayListOf(1, 2))
        val extras = Robolectric.buildActivity(ReceivingActivity::class.java, intent).setup().get().intent
        assertEquals(3, extras.getIntExtra("i", 0))
        assertEquals(4L, extras.getLongExtra("l", 0))
        assertEquals("x", extras.getStringExtra("s"))
        assertEquals(true, extras.getBooleanExtra("b", false))
        assertEquals(1.5, extras.getDoubleExtra("d", 0.0), 0.0)
        assertEquals(false, extras.hasExtra("n"))
        assertEquals(listOf("p", "q"), extras.getStringArrayExtra("a")!!.toList())
        assertEquals(arrayListOf(1, 2), extras.getSerializableExtra("list"))
    }
}
