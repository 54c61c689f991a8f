package app.util

import java.io.EOFException
import java.io.IOException
import java.util.Collections
import k8.IoFailure
import k8.JsonValue
import k8.NullValue
import k8.ParseFailure
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import m8.ElementAdapters
import m8.ValueAdapter
import n8.SyntaxError
import n8.TokenReader

// An end of input before the first token yields the null value; any later one is a parse failure.
fun readResponse(reader: TokenReader): JsonValue {
    // Stays true only until beginDocument returns, so an EOF there means the input was empty.
    var endOfInput = true
    return try {
        reader.beginDocument()
        endOfInput = false
        (ElementAdapters.JSON_ELEMENT as ValueAdapter).read(reader)
    } catch (eof: EOFException) {
        // Empty input maps to the shared null value; EOF after the document began is a truncated
        // body.
        if (endOfInput) NullValue.instance else throw ParseFailure(eof)
    } catch (syntax: SyntaxError) {
        throw ParseFailure(syntax)
    } catch (io: IOException) {
        throw IoFailure(io)
    } catch (num: NumberFormatException) {
        throw ParseFailure(num)
    }
}

// Runs the block directly in this coroutine and returns its result, or COROUTINE_SUSPENDED
// when it suspends or still waits for children; failures are rethrown.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
fun <T, R> ScopeCoroutine<in T>.runSafely(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        // Runs the block without a dispatcher in this coroutine's context; a thrown exception
        // becomes an exceptional result so completion handles both paths alike.
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // Completes this coroutine at most once; children still running leave it in a waiting state.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

fun <T> singletonSet(value: T): MutableSet<T> {
    // The returned set is immutable despite the MutableSet type; adding or removing throws
    // UnsupportedOperationException.
    return Collections.singleton(value)
}
