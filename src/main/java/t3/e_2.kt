/*
 * The run() method dispatches on i to one of nine branches: 0 through 7, plus a catch-all for
 * every other value. Each branch casts the four untyped slots to the types it needs, so a slot of
 * the wrong type fails with ClassCastException only when the task runs, not when it is built. The
 * branches share no state with one another, and everything they touch arrives through the slots.
 * Several media-session branches check session.i() first and skip their main work when it returns
 * true. Several branches also catch their own failures rather than letting them escape run().
 */
package t3

import android.os.Bundle
import android.os.RemoteException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

/** Runs one of several deferred tasks; [i] selects the task and [q], [L], [M], [N] carry its arguments. */
class e_2(
    @JvmField val q: Any?,
    @JvmField val L: Any?,
    @JvmField val M: Any?,
    @JvmField val N: Any?,
    @JvmField val i: Int
) : Runnable {

    /**
     * The arguments go into the slots out of declared order: flag goes to L, otherFlag to M and
     * task to N, with the selector fixed at 0. This is the layout that branch 0 reads back.
     */
    constructor(q: g_2, flag: AtomicBoolean, task: f_2, otherFlag: AtomicBoolean) : this(q, flag, otherFlag, task, 0)

    override fun run() {
        when (i) {
            0 -> {
                val target = q as g_2
                val flag = L as AtomicBoolean
                val task = N as f_2
                val otherFlag = M as AtomicBoolean
                // The flag is read and acted on while holding target.a's monitor. The choice
                // between calling target.b(task) and setting otherFlag is therefore made under the
                // same lock as any other code that synchronizes on that object.
                synchronized(target.a) {
                    if (!flag.get()) {
                        target.b(task)
                    } else {
                        otherFlag.set(true)
                    }
                }
            }
            1 -> {
                val owner = q as a2_2
                val future = L as lb.u_2<*>
                val target = M as z1_2
                val request = N as h2_2
                try {
                    // With a zero timeout, get returns only if the future has already finished. An
                    // unfinished future throws TimeoutException at once instead of blocking this
                    // thread.
                    val controller = future.get(0L, TimeUnit.MILLISECONDS) as h0_2
                    val current = owner.a(request)
                    // The argument is true only when owner.a(request) returned non-null,
                    // current.s0().x() is false and current.y() is not 1. A null current gives
                    // false.
                    target.g(current != null && !current.s0().x() && current.y() != 1)
                    controller.d0(target)
                } catch (e: CancellationException) {
                    owner.a.g(request)
                } catch (e: ExecutionException) {
                    owner.a.g(request)
                } catch (e: InterruptedException) {
                    owner.a.g(request)
                } catch (e: TimeoutException) {
                    owner.a.g(request)
                }
            }
            2 -> {
                val owner = q as a2_2
                val controller = L as h0_2
                val action = M as String
                val extras = N as Bundle
                controller.W0()
                val connection = controller.c
                // When the connection is not connected, the search runs over n4_2.q instead. The
                // first m4 whose i is 0 and whose q equals action is kept.
                val iterator = (if (!connection.isConnected()) n4_2.q else connection.K0()).i.m_3()
                var match: m4? = null
                while (iterator.hasNext()) {
                    val candidate = iterator.next() as m4
                    if (candidate.i == 0 && candidate.q == action) {
                        match = candidate
                        break
                    }
                }
                // If no command matches, nothing is sent.
                if (match != null) {
                    controller.W0()
                    val currentConnection = controller.c
                    // The command set is read again after another W0() call instead of reusing the
                    // first read. The match must still be in this new set before a request is
                    // built.
                    val commands: n4_2 = if (!currentConnection.isConnected()) {
                        n4_2.q
                    } else {
                        currentConnection.K0()
                    }
                    if (commands.i.contains(match)) {
                        val command = m4(action, extras)
                        val emptyExtras = Bundle.EMPTY
                        controller.W0()
                        val latestConnection = controller.c
                        // If the connection is no longer connected, j_2.v(p4_2(-100)) is passed in
                        // place of the L0 call's result, so the other two arguments are the same
                        // either way.
                        com.facebook.appevents.j_2.a(
                            if (latestConnection.isConnected()) latestConnection.L0(command, emptyExtras)
                            else com.facebook.appevents.j_2.v(p4_2(-100)),
                            pg.i_2(owner, action, 13),
                            lb.n_2.INSTANCE
                        )
                    }
                }
            }
            3 -> {
                val owner = q as g3_2
                val reference = L as AtomicReference<Any?>
                val controllerInfo = M as f2_2
                val condition = N as w1.e_2
                // The value is stored before condition.e() is invoked. Any code that e() lets
                // proceed and that then reads reference therefore sees the new value, not the
                // previous one.
                reference.set(owner.T.l(controllerInfo))
                condition.e()
            }
            4 -> {
                val stub = q as x3_2
                val controllerInfo = L as f2_2
                val session = M as r2_2
                val caller = N as t_2
                val manager = stub.M
                // connected becomes true only after caller.Z1 returns without a RemoteException.
                // Every other exit, including the early returns below, reaches the finally block
                // with it false, so caller.z0(0) is sent.
                var connected = false
                try {
                    // The controller is removed from stub.N first, so it is gone from that
                    // collection even when a later step returns early or fails.
                    stub.N.remove(controllerInfo)
                    if (session.i()) {
                        return
                    }
                    val callback = controllerInfo.d as s3_2
                    cc.m1_2.i(callback)
                    val binder = callback.a.asBinder()
                    val result = session.l(controllerInfo)
                    // A repeated request is only logged; manager.a is still called with the new
                    // binder and result.
                    if (manager.h(controllerInfo)) {
                        w1.r_2.h("MediaSessionStub", "Controller $controllerInfo has sent connection request multiple times")
                    }
                    manager.a(binder, controllerInfo, result.a, result.b)
                    val futures = manager.g(controllerInfo)
                    // A null from manager.g(controllerInfo) is treated as an unknown controller.
                    // No reply is built, and the finally block calls caller.z0(0).
                    if (futures == null) {
                        w1.r_2.h("MediaSessionStub", "Ignoring connection request from unknown controller info")
                        return
                    }
                    val config = session.s
                    val playbackInfo = stub.C1(config.V0())
                    // When result.c or result.d is null, session.A or session.B is used in its
                    // place.
                    val state = j_2(
                        1003000300, 2, stub, session.t,
                        result.c ?: session.A, result.a, result.b, config.k(),
                        session.j.i.getExtras(), result.d ?: session.B, playbackInfo
                    )
                    // This second session.i() check ends the branch after the state is built. Like
                    // the first check, it leads to caller.z0(0) in the finally block.
                    if (session.i()) {
                        return
                    }
                    try {
                        val sequence = futures.a()
                        val bundle: Bundle
                        // A caller of type t1_2 gets a new Bundle holding i_2(state) under the key
                        // j_2.f0. Any other caller gets the bundle returned by
                        // state.i(controllerInfo.c).
                        if (caller is t1_2) {
                            bundle = Bundle()
                            com.bumptech.glide.c_2.u(bundle, j_2.f0, i_2(state))
                        } else {
                            bundle = state.i(controllerInfo.c)
                        }
                        caller.Z1(sequence, bundle)
                        connected = true
                    } catch (e: RemoteException) {
                        // the controller is gone; it is disconnected below
                    }
                    // Suppose connected is true and either session.z or r2_2.j(controllerInfo) is
                    // false. Then a null session.e throws NullPointerException after the reply was
                    // already sent, and z0 is not called because connected is true.
                    if (connected) {
                        if (!session.z || !r2_2.j(controllerInfo)) {
                            // null check on the session callback
                            session.e!!
                        }
                    }
                } finally {
                    // A RemoteException from z0 is swallowed, so the finally block never replaces
                    // an exception already leaving the try.
                    if (!connected) {
                        try {
                            caller.z0(0)
                        } catch (e: RemoteException) {
                        }
                    }
                }
            }
            5 -> {
                val session = q as r2_2
                val result = L as lb.a0_2<Any?>
                val consumer = M as w1.f_2<Any?>
                val future = N as lb.u_2<*>
                // When session.i() is true, result.l(null) is called without running the consumer,
                // so future is never passed to it.
                if (session.i()) {
                    result.l(null)
                } else {
                    try {
                        consumer.accept(future)
                        result.l(null)
                    } catch (e: Throwable) {
                        // Any Throwable from the consumer, errors included, goes to result.m
                        // instead of escaping run(), and result.l(null) is skipped.
                        result.m(e)
                    }
                }
            }
            6 -> {
                val session = q as r2_2
                val listener = L as u3_2
                val controllerInfo = M as f2_2
                val items = N as List<Nothing>
                // When session.i() is true the listener is not called at all.
                if (!session.i()) {
                    listener.b(session.s, controllerInfo, items)
                }
            }
            7 -> {
                val viewData = q as JSONObject
                val buttonText = L as String
                val owner = M as j7.g_2
                val pathID = N as String
                // The whole branch is skipped when p7.a_2.b returns true for the j7.g_2 class.
                if (!p7.a_2.b(j7.g_2::class.java)) {
                    try {
                        try {
                            // A null from k0_2.m fails the String cast. The inner catch ignores
                            // that exception, so no prediction is recorded.
                            val appName = com.facebook.internal.k0_2.m(com.facebook.u_2.a()) as String
                            // Lowercasing uses the default locale, so the same app name can yield
                            // different text under different device locales.
                            val appNameLower = appName.lowercase(Locale.getDefault())
                            val dense = j7.a_2.a(appNameLower, viewData)
                            val text = j7.a_2.c(buttonText, owner.M, appNameLower)
                            if (dense != null) {
                                val predictions = g7.f_2.f(
                                    g7.c_2.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(dense),
                                    arrayOf(text)
                                )
                                // A null dense vector or a null predictions array records nothing.
                                // Only the first predicted label is used.
                                if (predictions != null) {
                                    val predicted = predictions[0]
                                    j7.b_2.a(pathID, predicted)
                                    // The label "other" is still stored for pathID through
                                    // j7.b_2.a, but it is not passed to g7.d_2.o.
                                    if (predicted != "other") {
                                        g7.d_2.o(predicted, buttonText, dense)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // prediction errors are ignored
                        }
                    } catch (e: Throwable) {
                        // Only Throwables that are not Exceptions reach this catch, since the
                        // inner catch already takes every Exception. They are passed to p7.a_2.a
                        // together with the j7.g_2 class.
                        p7.a_2.a(j7.g_2::class.java, e)
                    }
                }
            }
            else -> {
                // Every selector outside 0 to 7, negative ones included, lands in this branch.
                val scheduler = q as g8.a_2
                val transportContext = L as c8.i_2
                val callback = M as z7.f_2
                val event = N as c8.h_2
                val logger = g8.a_2.f
                try {
                    val backend = scheduler.c.a(transportContext.a)
                    // An unregistered backend name is reported twice: as a logger warning and as
                    // an IllegalArgumentException passed to callback.g. No task is submitted.
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", transportContext.a)
                        logger.warning(message)
                        callback.g(IllegalArgumentException(message))
                    } else {
                        val decorated = (backend as a8.d_2).a(event)
                        val executor = scheduler.e
                        (executor as i8.j_2).f(o0_2(scheduler, transportContext, decorated, 7))
                        // callback.g(null) runs as soon as the executor's f call returns, whether
                        // or not the submitted o0_2 task has run yet.
                        callback.g(null)
                    }
                } catch (e: Exception) {
                    // An Exception thrown by the lookup, the decoration, the submission or
                    // callback.g itself is logged with its message and then passed to callback.g.
                    logger.warning("Error scheduling event " + e.message)
                    callback.g(e)
                }
            }
        }
    }
}
