/*
 * Runs a suspending lambda at once on the calling thread, skipping the dispatcher, through
 * kotlinx.coroutines internals that the suppressions make reachable. startUndispatched runs the
 * block under the continuation's thread context and passes its result or exception to the
 * completion. callUndispatched runs it against a ScopeCoroutine and turns an immediate result into
 * the scope's final state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

import kotlin.coroutines.jvm.internal.probeCoroutineCreated

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object CoroutineStarts {

  @JvmStatic
  fun <R, T> startUndispatched(
    receiver: suspend R.() -> T,
    completedFactory: R,
    uCont: Continuation<T>
  ) {
    val completion = probeCoroutineCreated(uCont)
    val value = try {
      val context = uCont.context
      // Thread-context elements are installed before the body runs and restored in finally, even
      // when the body throws or suspends.
      val savedThreadContext = updateThreadContext(context, null)
      try {
        receiver.startCoroutineUninterceptedOrReturn(completedFactory, completion)
      } finally {
        restoreThreadContext(context, savedThreadContext)
      }
    } catch (e: Throwable) {
      completion.resumeWith(Result.failure(e))
      return
    }
    // When the body suspended, it resumes the completion itself later.
    if (value !== COROUTINE_SUSPENDED) {
      @Suppress("UNCHECKED_CAST")
      completion.resumeWith(Result.success(value as T))
    }
  }

  @JvmStatic
  fun <T, R> callUndispatched(
    completion: ScopeCoroutine<R>,
    provider: T,
    receiver: suspend T.() -> R
  ): R {
    val recovered = try {
      receiver.startCoroutineUninterceptedOrReturn(provider, completion)
    } catch (e: Throwable) {
      CompletedExceptionally(e)
    }

    return when {
      recovered === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED as R
      else -> {
        val state = completion.makeCompletingOnce(recovered)
        // If the scope still has running children, the caller must suspend until they finish.
        if (state === COMPLETING_WAITING_CHILDREN) {
          COROUTINE_SUSPENDED as R
        } else {
          if (state is CompletedExceptionally) throw state.cause
          state.unboxState() as R
        }
      }
    }
  }
}
