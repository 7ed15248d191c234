// branches of z_2 that only served ConstraintLayout's, AndroidX Fragment strict mode's, datatransport's, ExoPlayer's and Firebase's internals, taken out of the build: they reach those libraries' private or R8-renamed members (f0_2, r4.*, j5/j6/m6.*, b9/y9/v9.*, ia/qa.*, SphericalGLSurfaceView's fields), and nothing in the project constructs them
import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView
            /**
             * Each branch casts target and payload to the types that the matching constructor
             * below took, so a kind paired with other objects fails here with ClassCastException
             * before any work is done.
             */
            0 -> { val viewTransition = target as f0_2
        // An empty array makes both loops below do nothing, so no tag is set or cleared.
        val findViews = payload as Array<View>
        // -1 marks a tag key that is not set
        if (viewTransition.p != -1) {
            for (view in findViews) {
                // Each view gets its own nanoTime reading, so stamps within one batch can differ
                // slightly.
                val now = System.nanoTime()
                // View.setTag with an int key needs an application resource id, so a key other
                // than -1 that is not a resource id makes this call throw
                // IllegalArgumentException.
                view.setTag(viewTransition.p, now)
            }
        }
        // Clearing runs after setting, so if p and q are the same key the tag ends up null.
        if (viewTransition.q != -1) {
            for (view in findViews) {
                // Storing null under q makes later getTag(q) calls on the view return null.
                view.setTag(viewTransition.q, null)
            }
        }}
            /**
             * Kind 1 only hands the violation to the policy's listener b on the thread running
             * this Runnable, with none of the logging or throwing that kind 2 does.
             */
            1 -> { val policy = target as FragmentStrictMode.b_2
        val violation = payload as Violation
        val listener = policy.b
        listener.a(violation)
        return }
            /**
             * In kind 2 the fragment name is a plain String that goes only into the log message.
             */
            2 -> { val fragmentName = target as String
        val violation = payload as Violation
        // The violation is logged before it is thrown. Nothing here catches the throw, so the
        // thread running this Runnable dies, and logging first keeps the fragment name in the log.
        Log.e(
            "FragmentStrictMode",
            "Policy violation with PENALTY_DEATH in $fragmentName",
            violation
        )
        throw violation  }
            /**
             * Kind 3 only reports the job as finished; no other work on params happens in this
             * branch.
             */
            3 -> { val service = target as JobInfoSchedulerService
        val params = payload as JobParameters
        // Passing false tells the job scheduler not to reschedule this job.
        service.jobFinished(params, false)
        return }
            4 -> { val player = target as r4.x_2
        val update = payload as r4.z_2.d_2
        // c is subtracted from s. The timeline and flags are applied only when s reaches zero, so
        // updates arriving while s is still positive only record t, u and v. Example: s = 3 and c
        // = 2 leaves 1, so this update is not applied yet.
        player.s -= update.c
        // The count is read after the subtraction, so the check below sees the new value. When c
        // is larger than s the result drops below zero, and the equality check below does not pass
        // for this update.
        val pendingOperationCount: Int = player.s
        // t is only ever set here, never cleared, so a flag from an earlier update that was not
        // applied survives until the update that brings s to zero reads and clears it.
        if (update.d) {
            // u is written only together with t, so when several updates set d before s reaches
            // zero, the e of the latest one is the value that V receives.
            player.t = true
            player.u = update.e
        }

        if (update.f) {
            // v follows the same last-write rule: each update with f set overwrites it with g,
            // whether or not that update is applied.
            player.v = update.g
        }

        if (pendingOperationCount == 0) {
            val timeline = update.b.a
            // y and z are reset to -1 and 0 only when the previous timeline was non-empty and the
            // new one is empty.
            if (!player.x.a.q() && timeline.q()) {
                player.y = -1
                player.z = 0L
            }
            if (!timeline.q()) {
                // The cast expects every non-empty timeline reaching this point to be an r0_2. A
                // timeline of any other type throws ClassCastException here, before j is touched.
                val timelines = (timeline as r4.r0_2).i.asList()
                // The number of timelines must equal the size of j. Each entry of j then takes the
                // timeline at the same index.
                com.google.android.exoplayer2.util.a_2.d(timelines.size == player.j.size)
                // The objects in j stay the same. Only their b field is replaced, index by index,
                // so j keeps its order and length.
                for (index: Int in timelines.indices) player.j[index].b = timelines[index]
            }
            val transitionMediaItem: Boolean = player.t
            player.t = false
            // V runs only after s has reached zero. It takes the u and v left by the latest
            // updates, including updates that were never applied themselves.
            player.V(update.b, transitionMediaItem, player.u, 1, player.v, false)
        } }
            /**
             * Kind 5 delivers the message through e of the internal player object. Only
             * ExoPlaybackException is caught, so any other exception from e leaves run()
             * unchanged.
             */
            5 -> { val playerInternal = target as r4.z_2
        val message = payload as r4.q0_2
        try {
            // A playback exception is logged and rethrown unchecked, so it propagates out of run()
            // on the thread running this Runnable rather than being swallowed.
            playerInternal.e(message)
        } catch (e: ExoPlaybackException) {
            com.google.android.exoplayer2.util.b_2.b(
                "ExoPlayerImplInternal",
                "Unexpected error delivering message on external thread.",
                e
            )
            throw RuntimeException(e)
        } }
            /**
             * Kinds 6 and 7 share the dispatcher type and its field b. A String payload goes to w
             * and an Exception payload goes to K, in both cases with no check or logging.
             */
            6 -> { val dispatcher = target as com.google.android.exoplayer2.audio.a_2.a_3
        val str = payload as String
        val handler = dispatcher.b

            handler.w(str)
        return }
            /**
             * The exception reaches K as is, neither wrapped nor logged.
             */
            7 -> { val dispatcher = target as com.google.android.exoplayer2.audio.a_2.a_3
        val exc = payload as Exception
        val handler = dispatcher.b

            handler.K(exc)
        return }
            15 -> { val lazySet = target as b9.p_2
        val provider = payload as y9.b_2
        // While b is null the provider is queued in a without calling get(). Once b exists, get()
        // is called right away and its result is added to b.
        synchronized(lazySet) {
            if (lazySet.b == null) {
                // Queued providers stay in a, and this branch never drains it. Whatever later sets
                // b is left to deal with them.
                lazySet.a.add(provider)
            } else {
                // get() is called while the lock on lazySet is held, so a slow provider holds up
                // every other thread that synchronizes on the same object.
                lazySet.b!!.add(provider.get())
            }  }
        return }
            14 -> { val optionalProvider = target as b9.r_2
        val provider = payload as y9.b_2
        // b is changed away from q_2.a by the first call, so a second call throws and the provider
        // can be set only once.
        if (optionalProvider.b !== b9.q_2.a) {
            throw IllegalStateException("provide() can be called only once.")
        }
        // The handler is read and cleared, and the provider stored, in one synchronized step. The
        // handler is called only after the lock is released.
        val deferredHandler = synchronized(optionalProvider) {
            val handler = optionalProvider.a
            optionalProvider.a = null
            optionalProvider.b = provider
            handler
        }
        deferredHandler.b(provider)
        return }
            /**
             * Kind 16 uses only the entry's key, cast to v9.b_2, and ignores the entry's value. A
             * key of any other type throws ClassCastException.
             */
            16 -> { val entry = target as Map.Entry<*, *>
        val event = payload as v9.a_2

            (entry.key as v9.b_2).a(event)

        return }
            8 -> { val codecCallback = target as j5.e_2
        val runnable = payload as Runnable
        // Every step of this branch holds the lock on field a, including the task itself, so other
        // code locking a waits until runnable returns.
        synchronized(codecCallback.a) {
            // When l is set, the task is dropped without touching the counter.
            if (codecCallback.l) {
                return
            }
            // The decrement and the checks run under the lock on a, so only the call that brings
            // the counter to exactly zero goes on to run the task. While the result is still above
            // zero it returns without doing anything. A result below zero is reported through c as
            // an IllegalStateException instead of running the task.
            val nestedTasks = --codecCallback.k
            // Example: k at 2 drops to 1 and this call returns without running its task. The next
            // call drops k to 0 and runs its own runnable, not the skipped one.
            if (nestedTasks > 0L) return
            if (nestedTasks < 0L) {
                codecCallback.c(IllegalStateException())
            } else {
                // a() runs before the task, inside the same lock, each time the counter reaches
                // exactly zero.
                codecCallback.a()
                // The task runs while the lock is still held. Whatever it throws goes to c, and
                // non-IllegalStateException failures are wrapped first, so c always receives an
                // IllegalStateException.
                try {
                    runnable.run()
                } catch (e: IllegalStateException) {
                    codecCallback.c(e)
                } catch (e: Exception) {
                    codecCallback.c(IllegalStateException(e))
                }
            }  }
        return }
            17 -> { val cacheManager = target as ia.u_2
        val context = payload as Context?

        if (cacheManager.a == null && context != null) {
            // The preferences are loaded at most once because a is set only while it is null. A
            // null context leaves a null, so a later call can still fill it.
            cacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
        }
        return }
            /**
             * Kind 18 unpacks the payload's fields a and b and passes them to e in that order.
             */
            18 -> { val monitor = target as qa.d_2
        val oldState = payload as qa.b_2
        monitor.e(oldState.a, oldState.b) }
            9 -> { val mediaPeriod = target as com.google.android.exoplayer2.source.k_2
        val seekMap = payload as y4.w_2
        // F takes the given seek map only while y is null. Otherwise F gets a new w_2.b_2 built
        // from -9223372036854775807 and 0, while G and H below still read the given seekMap.
        mediaPeriod.F = if (mediaPeriod.y == null) seekMap else y4.w_2.b_2(-9223372036854775807L, 0L)
        mediaPeriod.G = seekMap.h()
        mediaPeriod.H = mediaPeriod.M == -1L && seekMap.h() == -9223372036854775807L
        mediaPeriod.I = if (mediaPeriod.H) 7 else 1
        (mediaPeriod.n as com.google.android.exoplayer2.source.l_2).t(mediaPeriod.G, seekMap.b(), mediaPeriod.H)
        if (!mediaPeriod.C) {
            mediaPeriod.x()
        } }
            10 -> { val surfaceView = target as SphericalGLSurfaceView
        val surfaceTexture = payload as SurfaceTexture
        val oldSurfaceTexture = surfaceView.n
        val oldSurface = surfaceView.o
        // The new surface reaches the listener before the old texture and surface are released, so
        // the listener is moved off the old surface before it stops working. On the first call
        // there is nothing old to release.
        surfaceView.n = surfaceTexture
        val surface = Surface(surfaceTexture)
        surfaceView.o = surface
        val videoSurfaceListener = surfaceView.p
        if (videoSurfaceListener != null) {
            (videoSurfaceListener as r4.y0_2).X(surface)
        }
        oldSurfaceTexture?.release()

            oldSurface?.release()

        return }
            /**
             * Kinds 11 to 13 pass the payload on unchanged. Kind 11 goes to the listener's b, and
             * kinds 12 and 13 go to the dispatcher's field b, through u for a Surface and c for a
             * String.
             */
            11 -> { val listener = target as j6.k_2.a_2
        val value = payload as j6.k_2
        listener.b(value)
        return }
            12 -> { val dispatcher = target as m6.o_2.a_2
        val surface = payload as Surface
        dispatcher.b.u(surface)
        return }
            13 -> { val dispatcher = target as m6.o_2.a_2
        val str = payload as String
        dispatcher.b.c(str)
        return }

    /**
     * Each secondary constructor fixes the kind that run() switches on, so the number passed here
     * must match the branch above that casts these same two types.
     */
    constructor(viewTransition: f0_2, views: Array<View>) : this(0, viewTransition, views)

    constructor(policy: FragmentStrictMode.b_2, violation: Violation) : this(1, policy, violation)

    constructor(lazySet: b9.p_2, provider: y9.b_2) : this(15, lazySet, provider)

    constructor(optionalProvider: b9.r_2, provider: y9.b_2) : this(14, optionalProvider, provider)

    constructor(service: JobInfoSchedulerService, params: JobParameters) : this(3, service, params)

    constructor(dispatcher: com.google.android.exoplayer2.audio.a_2.a_3, exception: Exception) : this(7, dispatcher, exception)

    /**
     * Kinds 6 and 7 take the same dispatcher type, so the overload is chosen by the static type of
     * the second argument. A String picks 6 here and an Exception picks 7 above.
     */
    constructor(dispatcher: com.google.android.exoplayer2.audio.a_2.a_3, value: String) : this(6, dispatcher, value)

    constructor(mediaPeriod: com.google.android.exoplayer2.source.k_2, seekMap: y4.w_2) : this(9, mediaPeriod, seekMap)

    constructor(surfaceView: SphericalGLSurfaceView, surfaceTexture: SurfaceTexture) : this(10, surfaceView, surfaceTexture)

    /**
     * The context may be null. Kind 17 then leaves the preferences unset.
     */
    constructor(cacheManager: ia.u_2, context: Context?) : this(17, cacheManager, context)

    constructor(codecCallback: j5.e_2, runnable: Runnable) : this(8, codecCallback, runnable)

    constructor(listener: j6.k_2.a_2, value: j6.k_2) : this(11, listener, value)

    /**
     * Here the fragment name comes first, and that first argument's type is what separates this
     * overload from kind 1's policy-first one.
     */
    constructor(fragmentName: String, violation: Violation) : this(2, fragmentName, violation)

    constructor(entry: Map.Entry<*, *>, event: v9.a_2) : this(16, entry, event)

    constructor(dispatcher: m6.o_2.a_2, surface: Surface) : this(12, dispatcher, surface)

    /**
     * As with kinds 6 and 7, kinds 12 and 13 share the dispatcher type and are told apart by the
     * second argument: a Surface gives 12 and a String gives 13.
     */
    constructor(dispatcher: m6.o_2.a_2, value: String) : this(13, dispatcher, value)

    constructor(monitor: qa.d_2, state: qa.b_2) : this(18, monitor, state)

    constructor(player: r4.x_2, update: r4.z_2.d_2) : this(4, player, update)

    constructor(playerInternal: r4.z_2, message: r4.q0_2) : this(5, playerInternal, message)

