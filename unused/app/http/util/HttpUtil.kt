package app.http.util

import android.content.ComponentCallbacks
import androidx.activity.w_2
import androidx.activity.x_2
import app.model.Message
import buffer.TextBuffer
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole
import com.google.android.play.core.appupdate.t_2
import com.google.android.play.core.assetpacks.c2_2
import content.OutgoingBody
import coroutines.ChannelBuilders
import db.OpenHelper
import db.framework.FrameworkOpenHelper
import di.platform.AndroidScopeOwner
import di.platform.KoinOwner
import di.resolution.Scope
import di.scope.ScopeOwner
import ext.Extensions
import factory.Builders
import io.ktor.utils.io.a_2
import io.ktor.utils.io.internal.d_2
import java.net.IDN
import java.net.InetAddress
import java.util.ArrayDeque
import java.util.Locale
import java.util.UUID
import json.JsonEncoder
import json.JsonFormat
import json.internal.Composer
import json.internal.JsonWriter
import json.internal.PrettyComposer
import json.internal.StreamingJsonEncoder
import json.internal.WriteMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.reflect.KType
import kotlinx.coroutines.d1_2
import kotlinx.coroutines.internal.h_2
import kotlinx.coroutines.r0_2
import kotlinx.serialization.KSerializer
import logging.ObservedBody
import net.HostChars
import objects.InstanceConstructor
import serial.SerializerModule
import serial.cache.SerializerCaches
import url.EncodedParametersBuilder
import url.Url
import url.UrlBuilder

/**
 * Builds a [Url] from a copy of [builder].
 * 先把构建器复制一份，再用副本生成 URL
 */
fun buildUrl(builder: UrlBuilder): Url {
    // Building from a copy leaves the caller's builder unchanged by build().
    val builder2 = UrlBuilder(null)
    // 把原来的字段都拷到新构造器里
    builder2.copyFrom(builder)
    return builder2.build()
}

/**
 * Parses [input] between [pos] and [limit] as an IPv6 address string. For the purpose of this
 * method, an IPv6 address string has eight segments delimited by ':'. Any segment may be shortened
 * by omitting leading zeros, and one consecutive sequence of zero-valued segments may be replaced
 * with the string "::". The address may end with an IPv4 address like "1:2:3:4:5:6:7.8.9.10".
 *
 * @return the parsed address, or null if [input] is not a valid IPv6 address string.
 */
fun parseIpv6(input: String, pos: Int, limit: Int): InetAddress? {
    // The address consists of 16 bytes, 8 big-endian two-byte chunks.
    val address = ByteArray(16)
    var addressIndex = pos
    var chunkIndex = 0 // Array index following the most recently read chunk.
    var compress = -1 // Array index where the zero run of "::" starts.
    var groupOffset = -1 // Input index where the most recently read hextet starts.
    ipv6@ while (addressIndex < limit) {
        if (chunkIndex == address.size) return null // Address is too long.
        when {
            addressIndex + 2 <= limit && input.startsWith("::", addressIndex) -> {
                if (compress != -1) return null // Can't have multiple occurrences of "::".
                addressIndex += 2
                // "::" reserves at least one zero group, and compress marks where the bytes after
                // it begin. The gap is widened to its full size at the end. The same "::" may also
                // stand for exactly one group.
                chunkIndex += 2
                compress = chunkIndex
                // '::' is the end of the address. No more input will be read.
                if (addressIndex == limit) break@ipv6
            }
            // Error if we are not at the beginning and we don't see ':' or "::".
            chunkIndex != 0 -> when {
                input.startsWith(":", addressIndex) -> addressIndex++
                input.startsWith(".", addressIndex) -> {
                    // Re-read the last hextet as the start of an IPv4 suffix.
                    if (!decodeIpv4Suffix(input, groupOffset, limit, address, chunkIndex - 2)) return null
                    // The suffix wrote four bytes starting two bytes before chunkIndex, so
                    // chunkIndex advances by two to reach its end.
                    chunkIndex += 2
                    break@ipv6 // Address ends with an IPv4 address like "1:2:3:4:5:6:7.8.9.10".
                }
                else -> return null // Address contains an invalid character.
            }
        }
        // Read a hex short. A short must be followed by a colon or the end of the input.
        var hextet = 0
        groupOffset = addressIndex
        while (addressIndex < limit) {
            val hexDigit = HostChars.parseHexDigit(input[addressIndex])
            if (hexDigit == -1) break
            hextet = (hextet shl 4) + hexDigit
            addressIndex++
        }
        val hextetLength = addressIndex - groupOffset
        if (hextetLength == 0 || hextetLength > 4) return null // No digits or too many digits.

        // Save this hextet as two bytes.
        address[chunkIndex++] = (hextet ushr 8 and 0xff).toByte()
        address[chunkIndex++] = (hextet and 0xff).toByte()
    }

    // All done. If the address was compressed, move the suffix to the end and zero-fill the gap.
    when {
        chunkIndex != address.size -> when {
            // Without "::" all 16 bytes must have been written explicitly.
            compress == -1 -> return null // Address didn't have compression or enough bytes.
            else -> {
                // For "::1", compress is 2 and chunkIndex is 4. Bytes 2-3 move to 14-15, and bytes
                // 2-13 are zeroed.
                val uncompressedSuffixSize = chunkIndex - compress
                address.copyInto(
                        destination = address,
                        destinationOffset = address.size - uncompressedSuffixSize,
                        startIndex = compress,
                        endIndex = compress + uncompressedSuffixSize)
                address.fill(element = 0, fromIndex = compress, toIndex = address.size - uncompressedSuffixSize)
            }
        }
    }
    return InetAddress.getByAddress(address)
}

/** Decodes the IPv4 suffix of an IPv6 address into [address], starting at [addressOffset]. */
private fun decodeIpv4Suffix(input: String, pos: Int, limit: Int, address: ByteArray, addressOffset: Int): Boolean {
    var b = addressOffset
    var i = pos
    while (i < limit) {
        if (b == address.size) return false // Too many groups.

        // Every group but the first is preceded by a '.'.
        if (b != addressOffset) {
            if (input[i] != '.') return false
            i++
        }

        // Read decimal digits for a value in 0..255.
        var value = 0
        val digitsOffset = i
        while (i < limit) {
            val c = input[i]
            if (c < '0' || c > '9') break
            // Rejects a second digit after a leading zero, so "01" fails but "0" is accepted.
            if (value == 0 && digitsOffset != i) return false // Leading '0's are not allowed.
            value = value * 10 + c.code - '0'.code
            if (value > 255) return false // Value out of range.
            i++
        }
        if (i - digitsOffset == 0) return false // No digits.

        address[b++] = value.toByte()
    }
    // The suffix must fill exactly 4 bytes.
    return b == addressOffset + 4
}

fun JsonFormat.encodeObject(output: JsonWriter, serializer: KSerializer<Any?>, value: Any?) {
    val mode = WriteMode.OBJ
    val result = arrayOfNulls<JsonEncoder>(WriteMode.values().size)
    val encoder = when {
        configuration.prettyPrint -> PrettyComposer(output, this)
        else -> Composer(output)
    }
    StreamingJsonEncoder(encoder, this, mode, result).encodeSerializableValue(serializer, value)
}

/**
在对象的Koin环境中获取对应的KoinScope */

fun ComponentCallbacks.getKoinScope(): Scope =
        when (this) {
            is ScopeOwner -> this.getScope()
            is AndroidScopeOwner -> this.getScope()
            is KoinOwner -> getKoin().scopeRegistry.rootScope
            else -> (c2_2.e ?: error("KoinApplication has not been started")).scopeRegistry.rootScope
        }

/**
 * Writes [body] to [channel] and returns a body that can still be read.
 * 字节数组直接写入并关闭通道；通道类型的内容会同时复制到一个新的通道里
 * */
suspend fun writeBody(body: OutgoingBody, channel: a_2): OutgoingBody {
    when (body) {
        is OutgoingBody.ByteArrayBody -> {
            val bytes = body.bytes()
            channel.h(bytes, bytes.size)
            Extensions.close(channel)
        }
        is OutgoingBody.ReadChannelBody -> {
            val copy = a_2(false, d_2.c, 8)
            // The source channel is read once here. Its content goes to both channel and copy, and
            // the returned body is built on copy so it can still be read.
            w_2.p(body.readFrom(), channel, copy)
            return ObservedBody(body, copy)
        }
        is OutgoingBody.WriteChannelBody -> {
            val copy = a_2(false, d_2.c, 8)
            // The write-style body is run in a writer coroutine so its output can be handled as a
            // readable channel.
            val source = ChannelBuilders.writer(d1_2.c, r0_2.a, false) {
                body.writeTo(this.channel)
            }.channel
            w_2.p(source, channel, copy)
            return ObservedBody(body, copy)
        }
        else -> Extensions.close(channel)
    }

    // Byte-array bodies can be read again, so the original is returned. Any other body kind writes
    // nothing and only closes channel.
    return body
}


/**
 * Resumes the intercepted [continuation] with [Unit], cancellably.
 * If that throws, [fatalCompletion] is resumed with the failure and the exception is rethrown.
 */
fun startCancellable(continuation: Continuation<Unit>, fatalCompletion: Continuation<*>) {
    try {
        t_2.u(continuation.intercepted(), Unit, null)
    } catch (e: Throwable) {
        fatalCompletion.resumeWith(Result.failure(e))
        // Rethrows after reporting, so the caller also sees the failure.
        throw e
    }
}

/**
 * Adds [element] to [list], which is either empty (null), a single element or an [ArrayList].
 */
fun appendElement(list: Any?, element: h_2): Any =
        when (list) {
            null -> element // 还没有元素时直接保存这个元素
            is ArrayList<*> -> {
                (list as ArrayList<Any?>).add(element)
                list
            }
            else -> ArrayList<Any?>(4).apply {
                add(list)
                add(element)
            }
        }

/**
 * 查找 [type] 对应的 KSerializer，先查缓存，再查 [module]
 *
 * */
fun serializerForType(
        module: SerializerModule,
        type: KType,
        failOnMissingTypeArgSerializer: Boolean
): KSerializer<Any?>? {
    val rootClass = Extensions.rootClassOf(type)
    val nullableKType = type.isMarkedNullable
    val typeArguments = type.arguments.map {
        // A star projection has no type and is rejected with IllegalArgumentException.
        requireNotNull(it.type) { "Star projections in type arguments are not allowed, but had $type" }
    }
    val cachedSerializer = if (typeArguments.isEmpty()) {
        if (!nullableKType) {
            SerializerCaches.serializers.find(rootClass)
        } else {
            SerializerCaches.nullableSerializers.find(rootClass)
        }
    } else {
        val result = if (!nullableKType) {
            SerializerCaches.parametrizedSerializers.find(rootClass, typeArguments)
        } else {
            SerializerCaches.nullableParametrizedSerializers.find(rootClass, typeArguments)
        }
        // With the flag set, a failed cached lookup falls through to the lookup below. Without it,
        // the whole function returns null at once.
        if (failOnMissingTypeArgSerializer) result.getOrNull() else result.getOrElse { return null }
    }
    cachedSerializer?.let { return it }

    val serializer = if (typeArguments.isEmpty()) {
        module.getContextual(rootClass, emptyList())
    } else {
        val argSerializers = x_2.B(module, typeArguments, failOnMissingTypeArgSerializer) ?: return null
        x_2.u(rootClass, typeArguments, argSerializers) ?: module.getContextual(rootClass, argSerializers)
    }

    return serializer?.let {
        // Only serializers found outside the cache are wrapped, because cached ones come from the
        // nullable caches already.
        if (nullableKType) Extensions.nullable(it) else it
    }
}

/**
 * Copies all fields from the supplied URL into this builder.
 * 把传入的 URL 各字段复制到当前的构建器里，用现成的 URL 当基础接着修改，而不用每次都从头拼
 */
fun UrlBuilder.copyFrom(url: UrlBuilder) {
    protocol = url.protocol
    host = url.host
    port = url.port
    pathSegments = url.pathSegments
    user = url.user
    password = url.password
    // Parameters go into a fresh builder rather than being assigned. The encoded view on the next
    // lines wraps that same builder, so both views start from one set.
    val params = Builders.parametersBuilder()
    x_2.d(params, url.parameters)
    parameters = params
    encodedParameters = EncodedParametersBuilder(params)
    fragment = url.fragment
    trailingQuery = url.trailingQuery
}

/** Returns the canonical host name of [host], or null if it is invalid. */
fun canonicalHost(host: String): String? {
    // A host containing a colon is treated as an IPv6 address, with or without brackets.
    return when {
        host.contains(":") -> {
            val inetAddress = when {
                // Brackets are excluded from the parsed range. A bare host containing a colon is
                // also parsed as IPv6.
                host.startsWith("[") && host.endsWith("]") -> parseIpv6(host, 1, host.length - 1)
                else -> parseIpv6(host, 0, host.length)
            } ?: return null // Malformed IPv6 address.
            val address = inetAddress.address
            when {
                address.size == 16 -> {
                    // Find the longest run of at least two zero groups; it is written as "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0
                    while (i < address.size) {
                        val currentRunOffset = i
                        // Scans one run of zero groups starting at i. A run counts only if it
                        // covers at least two groups (4 bytes), so a single zero group is printed
                        // as "0". For 2001:db8:0:0:0:0:0:1 the run starts at byte 4 with length
                        // 10, giving "2001:db8::1".
                        while (i < 16 && address[i] == 0.toByte() && address[i + 1] == 0.toByte()) {
                            i += 2
                        }
                        val currentRunLength = i - currentRunOffset
                        // The strict comparison keeps the first run when two runs tie in length.
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = currentRunOffset
                            longestRunLength = currentRunLength
                        }
                        // Skips the nonzero group that ended the run. After a run it moves one
                        // group past the run's end, which is a nonzero group or the end of the
                        // address.
                        i += 2
                    }

                    val result = TextBuffer()
                    i = 0
                    while (i < address.size) {
                        if (i == longestRunOffset) {
                            result.writeByte(':'.code)
                            i += longestRunLength
                            // A run that reaches the end needs a second colon, as in "1::". A run
                            // at offset 0 gets its second colon from the next group's separator,
                            // as in "::1".
                            if (i == 16) result.writeByte(':'.code)
                        } else {
                            if (i > 0) result.writeByte(':'.code)
                            // Masks with 0xff because bytes are signed. Without it, byte 0x80
                            // would widen to -128 and corrupt the group.
                            val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                            result.writeHex(group.toLong())
                            i += 2
                        }
                    }
                    result.readUtf8()
                }
                address.size == 4 -> inetAddress.hostAddress // An IPv4 address.
                else -> throw AssertionError("Invalid IPv6 address: '$host'")
            }
        }
        else -> try {
            // A canonical host name never contains uppercase letters.
            val lowercase = IDN.toASCII(host).lowercase(Locale.US)
            when {
                // An empty host turns into an empty string here and is rejected.
                lowercase.isEmpty() -> null // The host was invalid.
                // IDN.toASCII may let through characters that are not allowed in host names.
                containsInvalidHostnameAsciiCodes(lowercase) -> null
                else -> lowercase
            }
        } catch (_: IllegalArgumentException) {
            null // IDN.toASCII rejected the host.
        }
    }
}

/** Returns true if this string contains any ASCII characters that aren't allowed in hostnames. */
private fun containsInvalidHostnameAsciiCodes(hostnameAscii: String): Boolean {
    for (i in hostnameAscii.indices) {
        val c = hostnameAscii[i]
        when {
            // Control characters, DEL and above, and the forbidden characters " #%/:?@[\]".
            c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1 -> return true
        }
    }
    return false
}

/** Creates framework database open helpers and empty [ArrayDeque] instances. */
class DefaultFactories : InstanceConstructor, OpenHelper.Factory {
    override fun create(configuration: OpenHelper.Configuration): OpenHelper =
        FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )

    /**
     * Each call returns a new, empty deque.
     */
    override fun construct(): Any = ArrayDeque<Any?>()
}
