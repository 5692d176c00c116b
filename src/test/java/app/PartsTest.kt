/*
 * Checks the app's small helper classes under Robolectric, mostly through instances selected by an
 * integer kind. It covers AppHelpers, CrossProcessLock, ApiModule, ReplyHandler, and the
 * initializer and factory classes. One class name can stand for several unrelated behaviors chosen
 * by its constructor argument, so each assertion pins one kind and input to one result.
 */
package app

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import app.pigeon.ThemeModeCodec
import app.utils.AppHelpers
import app.utils.CrossProcessLock
import com.applovin.impl.v4_2
import com.zipoapps.premiumhelper.R
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import proxy.CapturingInitializer
import proxy.Initializer
import proxy.ProxyFactory
import proxy.ReplyHandler
import proxy.http.ApiModule
import java.io.File
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

@RunWith(RobolectricTestRunner::class)
class PartsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Wraps a fixed value as a T7.a_2 whose get always returns it, to feed the factories below.
     */
    private fun <T> provider(value: T) = object : T7.a_2<T> { override fun get() = value }

    @Test
    fun appHelpersValidatorsFactoriesAndMapping() {
        // For kind 13, 0.0 and 1.0 pass and 1.01 fails; given a Long, it throws ClassCastException
        // instead of answering.
        assertEquals(listOf(true, true, false), listOf(0.0, 1.0, 1.01).map { AppHelpers(13).h(it) })
        // Kind 17 rejects 0.0, kind 14 rejects -1, and kind 15 rejects an empty list.
        assertFalse(AppHelpers(17).h(0.0) || AppHelpers(14).h(-1L) || AppHelpers(15).d(emptyList()))
        assertTrue(runCatching { AppHelpers(13).h(1L) }.exceptionOrNull() is ClassCastException)
        // Kind 0's e gives the text 34 for the Robolectric application context.
        assertEquals("34", AppHelpers(0).e(context))
        // The container answers each lookup with the requested type's simple name, so the
        // publisher's set shows which type kind 1 asked for.
        val container = object : c3.v_2 { override fun d(qualified: c3.u_2) = setOf<Any?>(qualified.type.simpleName) }
        val publisher = AppHelpers(1).c(container) as L3.b_2
        assertEquals(setOf<Any?>("d_2"), publisher.a)
        // Kinds 1 and 2 build separate publishers that share the same b.
        assertSame(publisher.b, (AppHelpers(2).c(container) as L3.b_2).b)
        val ad = v4_2("native", "banner")
        // Kind 8 returns the ad's second constructor value and kind 1 its first.
        assertEquals(listOf<Any?>("banner", "native"), listOf(AppHelpers(8).apply(ad), AppHelpers(1).apply(ad)))
    }

    @Test
    fun appHelpersStaticHelpers() {
        assertEquals(2 + 3, AppHelpers.computeSize(300, 1, 2))
        // The label follows the existing text after a space, with the view's description, then its
        // adapter, layout and context; unset parts print as null.
        assertTrue(AppHelpers.appendExceptionLabel(RecyclerView(context), StringBuilder("x")).let { it.startsWith("x androidx.recyclerview.widget.RecyclerView{") && it.contains(", adapter:null, layout:null, context:") })
        assertEquals("text", AppHelpers.readType(b6.f_2(), "env", JSONObject(), "json", JSONObject("""{"type":"text"}""")))
        assertEquals("Value for key 'type' is missing", runCatching { AppHelpers.readType(b6.f_2(), "env", JSONObject(), "json", JSONObject()) }.exceptionOrNull()?.message)
        // readType's errors name the key and, when the type is wrong, the bad value itself.
        assertEquals("Value '5' for key 'type' is not valid", runCatching { AppHelpers.readType(b6.f_2(), "env", JSONObject(), "json", JSONObject("""{"type":5}""")) }.exceptionOrNull()?.message)
        // With a null first argument, the error text includes the env argument.
        assertTrue(runCatching { AppHelpers.readType(null, "env", JSONObject(), "json", JSONObject()) }.exceptionOrNull()!!.message!!.contains("env"))
        // joinWithNumbers alternates text and numbers in order; appendAll appends to the builder
        // it is given; a missing key yields an empty array.
        assertEquals("a1b2c", AppHelpers.joinWithNumbers("a", 1, "b", 2, "c"))
        assertEquals("0xyz", AppHelpers.appendAll(StringBuilder("0"), "x", "y", "z"))
        assertEquals(0, AppHelpers.optJsonArray("missing", JSONObject()).length())
    }

    @Test
    fun crossProcessLockFilePreferencesProvidersAndLazyValue() {
        // acquire creates generatefid.lock in filesDir and holds a valid FileLock on it until
        // release.
        val lock = CrossProcessLock.acquire(context)!!
        assertTrue(File(context.filesDir, "generatefid.lock").exists() && (lock.value as java.nio.channels.FileLock).isValid)
        lock.release()
        assertFalse((lock.value as java.nio.channels.FileLock).isValid)
        val database = Room.inMemoryDatabaseBuilder(context, WorkDatabase::class.java).allowMainThreadQueries().build()
        val preferences = CrossProcessLock(database)
        // After the 42 preference is stored, the same key reads back 42 and an unknown key reads
        // null.
        preferences.a(Preference("last_cancel_all_time_ms", 42L))
        assertEquals(42L, preferences.b("last_cancel_all_time_ms"))
        assertNull(preferences.b("unknown"))
        database.close()
        val (a, b) = V3.m_2("a") to V3.m_2("b")
        // Kind 1 with two providers yields V3.i applied to their two values.
        assertEquals(V3.i(a, b), CrossProcessLock(1, provider(a), provider(b)).get())
        var computed = 0
        val lazy = CrossProcessLock { Thread.currentThread().name.also { computed++ } }
        // runOnIo computes on another thread, shown by a thread name that differs from the
        // caller's; the later get reuses that value, so the block runs only once.
        assertTrue(runBlocking { lazy.runOnIo() } as String != Thread.currentThread().name)
        lazy.get()
        assertEquals(1, computed)
    }

    @Test
    fun apiModuleCachesPerClassAndTypeArgumentsAndAFailureOnce() {
        var calls = 0
        // The loader fails on its second call only. Each class and type-argument pair is loaded
        // once and cached, failure included, so four lookups make exactly two calls.
        val module = ApiModule { _, _ -> calls++; if (calls == 2) error("no serializer") else ListSerializer(String.serializer()) as KSerializer<Any?> }
        val found = List(2) { module.a(String::class as KClass<Any>, arrayListOf()) }
        val failed = List(2) { module.a(List::class as KClass<Any>, arrayListOf(typeOf<String>())) }
        assertTrue(found[0].getOrThrow() === found[1].getOrThrow() && failed.all { it.isFailure } && calls == 2)
    }

    @Test
    fun replyHandlerShowsPricesAndCancelsAnAnimator() {
        val screen = C6.l_2(context)
        // Kind 1 given a_2 makes view h visible.
        ReplyHandler(screen, 1)(C6.p_2.b_2.a_2)
        assertEquals(View.VISIBLE, screen.h.value!!.visibility)
        ReplyHandler(screen, 1)(C6.p_2.b_2.b_3("1", "2", "3", "4"))
        // Given b_3 with four values, d, e, f and g show the third, fourth, second and first; h is
        // hidden, and exactly one event is recorded.
        assertEquals(listOf("3", "4", "2", "1"), listOf(screen.d, screen.e, screen.f, screen.g).map { it.value!!.text.toString() })
        assertEquals(View.GONE, screen.h.value!!.visibility)
        assertEquals(listOf("First_start_like_a_pro_price_shown"), d_2.a_2.a().k.events)
        val animator = ValueAnimator.ofFloat(0f, 1f).apply { start() }
        // Kind 2 stops the running animator even with a null argument.
        ReplyHandler(animator, 2)(null)
        assertFalse(animator.isStarted)
    }

    @Test
    fun initializersAndProxyFactoryProviders() {
        // Kind 1 returns the first element's b(), and kind 2 finds img_splash_new in the splash
        // activity that was set up.
        assertEquals("value", CapturingInitializer(listOf(object : o8.k_2 { override fun b() = "value" }), 1)())
        val splash = Robolectric.buildActivity(PHSplashActivity::class.java).setup().get()
        assertSame(splash.findViewById(R.id.img_splash_new), CapturingInitializer(splash, 2)())
        // Initializer kinds 1, 2 and 3 return Unit, L8.F_2.b and a ThemeModeCodec.
        assertEquals(listOf(Unit, L8.F_2.b), listOf(Initializer(1)(), Initializer(2)()))
        assertTrue(Initializer(3)() is ThemeModeCodec)
        val g = Y7.g_2()
        val i = d0.i()
        // Built from an n6.a_2 of two providers, or from the two providers directly, ProxyFactory
        // gives an R3.H_2 holding the very same g and i.
        val built = ProxyFactory(n6.a_2(provider(g), provider(i))).get() as R3.H_2
        assertTrue(built.a === g && built.b === i)
        assertSame(g, (ProxyFactory(provider(g), provider(i)).get() as R3.H_2).a)
    }
}
