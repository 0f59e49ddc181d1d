package app.rate

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import app.rate.k_2
import cg.b1_2
import cg.c2_2
import cg.e_2
import cg.j1_2
import cg.l0_2
import cg.n0_2
import cg.r1_2
import cg.s1_2
import cg.u0
import cg.w0_2
import com.google.android.gms.internal.ads.dm
import com.google.android.gms.internal.ads.f30
import com.google.android.gms.internal.measurement.ja_2
import common.SharedState
import app.decoding.AbstractDivDecoder
import measurement.FlagRegistry
import measurement.RemoteValueProvider
import provider.PlaceholderProvider
import java.io.Closeable
import java.lang.reflect.Field
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.internal.y_2
import kotlinx.serialization.KSerializer
import l1.b0_2
import zip.gpt.ai.chat.R

object AppUtils : RateBarDialog.RatingIconProvider, PlaceholderProvider, RemoteValueProvider {
    @JvmField
    val sharedState: SharedState = SharedState()

    @JvmField
    val blurOverlayAttrs = intArrayOf(R.attr.blurOverlayColor)

    @JvmStatic
    fun logDebug(msg: String) {
        if (dm.a.d() as Boolean) {
            f30.b(msg)
        }
    }

    @JvmStatic
    fun callUndeliveredElement(
        onUndeliveredElement: (Any?) -> Unit,
        element: Any?,
        caughtException: y_2?
    ): y_2? {
        return try {
            onUndeliveredElement(element)
            caughtException
        } catch (cause: Throwable) {
            // A new y_2 wraps the failure when there was none yet, or when the earlier one already
            // has this same throwable as its cause; otherwise the earlier one is kept with the
            // failure attached as suppressed.
            if (caughtException === null || caughtException.cause === cause) {
                y_2("Exception in undelivered element handler for $element", cause)
            } else {
                caughtException.addSuppressed(cause)
                caughtException
            }
        }
    }

    /**
     * Closes this [Closeable] if it is not `null`.
     *
     * When [cause] is given, an exception thrown while closing is added to it
     * as suppressed instead of being thrown.
     *
     * @param cause Exception thrown while the resource was used, or `null`.
     */
    @JvmStatic
    fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
        this == null -> {}
        // With no prior exception, a failure in close() is thrown to the caller.
        cause == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }

    /**
     * Creates a database builder for [klass] stored under [name].
     *
     * @param context The application context.
     * @param klass The database class.
     * @param name The database name; a missing or blank name is rejected.
     * @return A new database builder.
     */
    @JvmStatic
    public fun <T : b0_2> databaseBuilder(
        context: Context,
        klass: Class<T>,
        name: String?
    ): b0_2.a_2<T> {
        require(name !== null && !name.isBlank()) {
            "Cannot build a database with null or empty name." +
                    " If you are trying to create an in memory database," +
                    " use Room.inMemoryDatabaseBuilder"
        }
        return b0_2.a_2(context, klass, name)
    }

    @JvmStatic
    fun createCompiledSerializer(
        kClass: KClass<*>,
        types: List<KType>,
        serializers: ArrayList<KSerializer<Any?>>
    ): KSerializer<*>? = when {
        // serializers follows the order of the type arguments: element at 0, map key at 0 and
        // value at 1, Triple uses 0 to 2.
        kClass == Collection::class ||
                kClass == List::class ||
                kClass == MutableList::class
                || kClass == ArrayList::class -> e_2(serializers[0])

        kClass == HashSet::class -> n0_2(serializers[0])
        kClass == Set::class || kClass == MutableSet::class ||
                kClass == LinkedHashSet::class -> w0_2(serializers[0])

        kClass == HashMap::class -> l0_2(serializers[0], serializers[1])

        kClass == Map::class || kClass == MutableMap::class ||
                kClass == LinkedHashMap::class -> u0(
            serializers[0],
            serializers[1]
        )

        kClass == Map.Entry::class -> b1_2(serializers[0], serializers[1])
        kClass == Pair::class -> j1_2(serializers[0], serializers[1])
        kClass == Triple::class -> c2_2(serializers[0], serializers[1], serializers[2])

        // Arrays take their element class from the first type argument's classifier.
        kClass.java.isArray -> s1_2(
            types[0].classifier as KClass<Any>,
            serializers[0]
        )

        else -> null
    } ?: androidx.activity.s_2.f(kClass, *serializers.toTypedArray())

    /**
     * The map r1_2.a is consulted only when the first lookup returns null.
     */
    @JvmStatic
    fun serializerOrNull(
        kClass: KClass<*>
    ): KSerializer<*>? =
        androidx.activity.s_2.f(kClass) ?: r1_2.a[kClass]

    /**
     * Returns the serializer for [type]; a missing one is reported as not registered.
     */
    @JvmStatic
    fun AbstractDivDecoder.serializerOrFail(type: KType): KSerializer<Any?> =
        k_2.A(this, type, true) ?: j5.a_2.l(j5.a_2.j(type))

    /**
     * Returns list of serializers for [typeArguments] or `null` if any of them are not present.
     * When [failOnMissingTypeArgSerializer] is set, a missing one fails instead.
     */
    @JvmStatic
    fun AbstractDivDecoder.typeArgumentsSerializers(
        typeArguments: List<KType>,
        failOnMissingTypeArgSerializer: Boolean
    ): ArrayList<KSerializer<Any?>>? =
        if (failOnMissingTypeArgSerializer) typeArguments.mapTo(ArrayList(typeArguments.size)) { serializerOrFail(it) }
        else typeArguments.mapTo(ArrayList(typeArguments.size)) { k_2.A(this, it, false) ?: return null }

    @JvmStatic
    fun Throwable.unwrapCancellationException(): Throwable {
        var exception = this
        var unwrap: Throwable? = this
        // Follows causes while they are CancellationException and returns the first other cause,
        // or the receiver when the chain ends in null.
        while (unwrap is CancellationException) {
            val cause = unwrap.cause
            // A cancellation that is its own cause would loop forever, so the receiver is returned
            // instead.
            if (unwrap == cause) return exception
            unwrap = cause
        }
        return unwrap ?: this
    }

    @JvmStatic
    public fun pe.a_2.appendBuffer(other: pe.a_2, limit: Int): Int {
        // Never copies more than limit or more than other holds between b and c; the count copied
        // is returned.
        val bytesToCopy = minOf(other.c - other.b, limit)
        val writePosition = c
        val endGap = e - writePosition
        // Opens the reserved end gap when the data does not fit before the limit
        if (endGap <= bytesToCopy) {
            if (f - e + endGap < bytesToCopy) {
                throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
            }
            // With c=90, e=95, f=100 and 8 bytes to copy: endGap is 5, 100-95+5=10 allows the
            // copy, and 90+8 passes 95, so e moves to f.
            if (writePosition + bytesToCopy - e > 0) {
                e = f
            }
        }
        ne.b_2.a(other.a, a, other.b, bytesToCopy, writePosition)
        other.c(bytesToCopy)
        a(bytesToCopy)
        return bytesToCopy
    }

    @JvmStatic
    public fun isUtf8ContinuationByte(b: Byte): Boolean {
        return b < -64
    }

    /**
     * Every position gets the same star icon.
     */
    override fun getRatingIcon(position: Int): Int {
        return R.drawable.ic_rate_us_rating_star
    }

    override fun getPlaceholderDrawable(): Drawable? = null

    public override fun createConcurrentMap(): Any =
        ConcurrentHashMap<Any, Any>()

    @JvmField
    var viewFlagsFieldFetched = false

    @JvmField
    var viewFlagsField: Field? = null

    // Writes the visibility bits straight into the view's private mViewFlags field
    public fun setViewVisibility(viewVisibility: Int, view: View) {
        // The reflective lookup runs once; the flag is set even when it fails, so a missing field
        // is not looked up again and later calls do nothing.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField =
                    View::class.java.getDeclaredField("mViewFlags").apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // 12 masks View.INVISIBLE (4) and View.GONE (8); flags 0x1008 with View.VISIBLE
                // (0) give 0x1000, keeping every other bit.
                field.setInt(view, viewVisibility or (flags and 12.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    override fun getRemoteValue(): Any? {
        // The flag list is loaded before the value is read
        val flags = FlagRegistry.flags
        return ja_2.d.zza().v0().toInt()
    }
}
