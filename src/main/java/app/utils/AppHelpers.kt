/*
 * Implements several unrelated callback interfaces in one class, and the kind given at
 * construction picks the branch each method takes. Inputs arrive as Any and are cast inside a
 * branch, so a caller that passes another type gets a ClassCastException. The component factory c
 * reuses one lazily created c_2 held in c_2.b. The companion object adds stateless helpers for
 * building strings, creating maps and reading JSON.
 */
package app.utils

import L3.c_2

import android.content.Context
import android.content.pm.ApplicationInfo

import androidx.arch.core.util.Function
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.exceptionLabel

import c3.u_2
import c3.v_2

import com.ai.looksmax.MainActivity
import com.applovin.impl.q2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.impl.v4_2
import com.google.android.gms.internal.ads.zzgya
import com.google.firebase.installations.FirebaseInstallationsRegistrar

import io.flutter.plugin.common.BasicMessageChannel

import java.util.HashMap

import kotlin.jvm.internal.Intrinsics

import org.json.JSONArray
import org.json.JSONObject

class AppHelpers(@JvmField val kind: Int) :
    c3.d_2<Any>,
    L3.f_2.a_2<Context>,
    Function<Any?, Any?>,
    J5.n_2<Any?>,
    J5.h_2<Any>,
    BasicMessageChannel.MessageHandler<Any?> {

    /**
     * The activity argument is not kept; kind 26 matches no explicit case, so apply, c and h all
     * take their else branches.
     */
    constructor(activity: MainActivity) : this(26)

    override fun apply(input: Any?): Any? {
        // The cast runs before the kind check, so any input that is not a v4_2 fails for every
        // kind.
        val ad = input as v4_2
        return when (kind) {
            8 -> q2_2.y(ad)
            else -> AppLovinNativeAdImpl.u(ad)
        }
    }

    override fun c(container: v_2): Any {
        when (kind) {
            0 -> return FirebaseInstallationsRegistrar.a(container)
            else -> {
                val set = container.d(u_2.a(L3.d_2::class.java))
                // Double-checked creation: the unlocked read skips the monitor once c_2.b is set,
                // and the repeated read inside the lock stops a thread that waited from replacing
                // an instance another thread has just stored.
                var instance = c_2.b
                if (instance == null) {
                    synchronized(c_2::class.java) {
                        instance = c_2.b
                        if (instance == null) {
                            instance = c_2()
                            c_2.b = instance
                        }
                    }
                }
                return L3.b_2(set, instance)
            }
        }
    }

    override fun d(list: List<Any?>): Boolean {
        return when (kind) {
            // Each kind accepts any list with at least one element, so an empty list gives false.
            15 -> list.size >= 1
            18 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun e(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        if (applicationInfo != null) {
            return applicationInfo.targetSdkVersion.toString()
        }
        // A context without application info yields an empty string rather than a version number
        // such as "34".
        return ""
    }

    override fun h(input: Any): Boolean {
        // Kinds 13 and 16 accept a Double in the closed range 0.0 to 1.0, so 0.5 passes and 1.2
        // fails. Kind 17 needs a strictly positive Double, so 0.0 fails, while 19 accepts 0.0. All
        // other kinds accept any non-negative Long.
        return when (kind) {
            13 -> {
                val doubleValue = input as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            14 -> (input as Long) >= 0L
            16 -> {
                val doubleValue = input as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            17 -> (input as Double) > 0.0
            19 -> (input as Double) >= 0.0
            20 -> (input as Long) >= 0L
            21 -> (input as Long) >= 0L
            22 -> (input as Long) >= 0L
            23 -> (input as Long) >= 0L
            else -> (input as Long) >= 0L
        }
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val args = message as List<Any?>
        // Only the first element is read and it must be a String; an empty list or another type
        // throws before any reply is sent.
        val value = args[0] as String
        com.zipoapps.premiumhelper.d_2.a_2.a().k.s(value)
        val error = Result.success(Unit).exceptionOrNull()
        if (error != null) {
            reply.reply(errors.ErrorArgs.wrapError(error))
            return
        }
        reply.reply(messages.MessageArgs.wrapResult(null))
    }

    companion object {

        @JvmStatic
        fun computeSize(value: Int, first: Int, second: Int): Int {
            return zzgya.zzD(value) + first + second
        }

        @JvmStatic
        fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
            // Appends to the caller's builder, so the label stays in it after return, and the
            // whole accumulated text is returned.
            builder.append(view.exceptionLabel())
            return builder.toString()
        }

        @JvmStatic
        fun readType(env: b6.f_2?, envName: String, json: JSONObject?, jsonName: String, data: JSONObject): String {
            // Each check throws, naming envName or jsonName, when env or json is null, and it does
            // so before data is read.
            Intrinsics.checkNotNullParameter(env, envName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            // A missing type field throws the exception built by X5.f_2.g; a present value that is
            // not a String throws the one from X5.f_2.l.
            val value = F0.e_2.f("type", data) ?: throw X5.f_2.g("type", data)
            try {
                return value as String
            } catch (e: ClassCastException) {
                throw X5.f_2.l(data, "type", value)
            } catch (e: Exception) {
                throw X5.f_2.f(data, "type", value, e)
            }
        }

        @JvmStatic
        fun joinWithNumbers(start: String, first: Int, middle: String, second: Int, end: String): String {
            // For example, ("w=", 3, ", h=", 4, "") gives "w=3, h=4".
            return StringBuilder(start).append(first).append(middle).append(second).append(end).toString()
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String, second: String, third: String): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun singletonHashMap(type: Class<*>, value: x3.a_2.a_3): HashMap<Any?, Any?> {
            val map = HashMap<Any?, Any?>()
            map[type] = value
            return map
        }

        @JvmStatic
        fun optJsonArray(key: String, json: JSONObject): JSONArray {
            return JsonUtils.getJSONArray(json, key, JSONArray())
        }
    }
}
