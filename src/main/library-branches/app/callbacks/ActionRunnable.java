// branches of ActionRunnable that only served the internals of Room, ExoPlayer, Firebase Installations and Firebase Performance (under obfuscated or renamed names), taken out of the build: they can't compile against those libraries and nothing in the project constructs them
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;
import androidx.constraintlayout.motion.widget.z_2;
import app.core.CoreApp;
import app.inject.LazyProvider;
import app.perf.build.PerfBuildConfig;
import app.perf.config.LogSourceNameFlag;
import app.perf.config.PerfConfigResolver;
import app.perf.monitor.AppForegroundMonitor;
import app.perf.transport.EventRateLimiter;
import app.perf.transport.LogEventTransport;
import app.perf.transport.PerfTransportManager;
import app.perf.transport.QueuedPerfEvent;
import app.player.PlaybackApi;
import app.player.PlayerHolder;
import app.transport.EventTransportFactory;
import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;
import com.google.protobuf.GeneratedMessageLite;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
            case 0: {
                // Locks are taken tracker first, then triggerTracker. Any code holding both must
                // use the same order, or the two can deadlock.
                final TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
                synchronized (tracker) {
                    // initialized is cleared under the outer lock. A thread holding the tracker's
                    // lock therefore sees it false only together with the trigger states already
                    // reset.
                    tracker.initialized = false;
                    final TableInvalidationTracker.TriggerStateTracker triggerTracker = tracker.triggerTracker;
                    synchronized (triggerTracker) {
                        // Every trigger state is cleared and needsSync raised together under the
                        // inner lock, so no holder of that lock sees one change without the other.
                        Arrays.fill(triggerTracker.triggerStates, false);
                        triggerTracker.needsSync = true;
                    }
                }
            }
            /**
             * Each case ends in its own return, so no case falls through into the next one.
             */
            return;

            case 1: {
                // Kind 1 only opens the transaction and does not commit or end it.
                final androidx.room.b_2 database = (androidx.room.b_2) this.target;
                // In SQLite, DEFERRED takes no lock until the first read or write inside the
                // transaction.
                database.h.a("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
            }
            return;

            case 2: {
                final androidx.room.c_2 statement = (androidx.room.c_2) this.target;
                // i and j are read from the statement when run() executes, not when the runnable
                // was built, so later changes to them are picked up.
                statement.h.a(statement.i, statement.j);
            }
            return;

            case 3: {
                ((DefaultDrmSession) this.target).b(null);
            }
            return;

            case 4: {
                ((MediaCodec) this.target).start();
            }
            return;

            case 5: {
                // Kind 5 only calls x() on the media period, on whichever thread runs this
                // runnable.
                final com.google.android.exoplayer2.source.k_2 mediaPeriod = (com.google.android.exoplayer2.source.k_2) this.target;
                final Map<String, String> headers = com.google.android.exoplayer2.source.k_2.T;
                mediaPeriod.x();
            }
            return;

            case 6: {
                final DefaultTimeBar timeBar = (DefaultTimeBar) this.target;
                final int w = DefaultTimeBar.W;
                timeBar.g(false);
            }
            return;

            case 7: {
                final PlayerControlView controlView = (PlayerControlView) this.target;
                final int m0 = PlayerControlView.m0;
                controlView.l();
            }
            return;

            case 8: {
                final SphericalGLSurfaceView surfaceView = (SphericalGLSurfaceView) this.target;
                // Runs only while a surface exists. Both fields are nulled at the end, so a second
                // run finds o null and does nothing.
                final Surface o = surfaceView.o;
                if (o != null) {
                    // The surface is cleared from the output before it is released, so the output
                    // is never left holding a released surface.
                    final PlaybackApi.VideoOutput videoOutput = surfaceView.p;
                    if (videoOutput != null) {
                        ((PlayerHolder) videoOutput).clearVideoSurface(o);
                    }
                    final SurfaceTexture n = surfaceView.n;
                    final Surface surface = surfaceView.o;
                    // Each release is null-checked on its own; a texture without a surface, or the
                    // reverse, is still released and nulled.
                    if (n != null) {
                        n.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    surfaceView.n = null;
                    surfaceView.o = null;
                }
            }
            return;

            case 9: {
                final com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) this.target;
                final Object lock = com.google.firebase.installations.a_2.m;

                installations.b(false);
            }
            return;

            case 10: {
                // Kind 10 fills the manager in a fixed order: context and package name, config
                // resolver, rate limiter, foreground monitor, log transport, then the app info
                // builder. initialized is set and queued events are sent only after all of these.
                final PerfTransportManager manager = (PerfTransportManager) this.target;
                final CoreApp coreApp = manager.app;
                // checkNotDeleted is called before any manager field is written.
                coreApp.checkNotDeleted();
                // The nested assignment sets context first, so packageName and context both come
                // from the app's applicationContext.
                manager.packageName = (manager.context = coreApp.applicationContext).getPackageName();
                manager.configResolver = PerfConfigResolver.getInstance();
                manager.rateLimiter = new EventRateLimiter(manager.context, new com.google.firebase.perf.util.c_2(
                        100L,
                        1L, TimeUnit.MINUTES), 500L);
                manager.appStateMonitor = AppForegroundMonitor.getInstance();
                final Object logger = LogEventTransport.logger;

                final LazyProvider<EventTransportFactory> provider = manager.transportFactoryProvider;

                final PerfConfigResolver resolver = manager.configResolver;

                // Throws NullPointerException here, before the flag singleton is created, if the
                // resolver was never set.
                Objects.requireNonNull(resolver);

                final LogSourceNameFlag previousFlag = LogSourceNameFlag.instance;
                final LogSourceNameFlag flag;
                // Creation under the class lock means concurrent runs share one LogSourceNameFlag.
                synchronized (LogSourceNameFlag.class) {
                    if (LogSourceNameFlag.instance == null) {
                        LogSourceNameFlag.instance = new LogSourceNameFlag();
                    }
                    flag = LogSourceNameFlag.instance;
                }
                final int buildInit = PerfBuildConfig.CLASS_INIT;

                Objects.requireNonNull(flag);

                // When remote config has no value, -1 is looked up in logSourceNames. Unless the
                // map has key -1, the cached or default branch is taken.
                final long longValue = resolver.remoteConfigManager.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();

                // The map is looked up with the remote value read just above, and that value is -1
                // when remote config has none.
                final Map<Long, String> logSourceNames = LogSourceNameFlag.logSourceNames;

                String logSource;

                // A known remote value is cached; otherwise fall back to the cached value or the default
                if (logSourceNames.containsKey(longValue) && (logSource = logSourceNames.get(longValue)) != null) {
                    // A name is written to the device cache only when it is found in
                    // logSourceNames. The cached and default paths write nothing.
                    resolver.deviceCacheManager.setValue("com.google.firebase.perf.LogSourceName", logSource);

                } else {
                    final com.google.firebase.perf.util.b_2<String> cached = resolver.getCachedString(flag);

                    if (cached.c()) {
                        logSource = cached.b();

                    } else {
                        // Example: a remote value of -1 that is absent from the map, with c()
                        // false, gives FIREPERF as the log source.
                        logSource = "FIREPERF";

                    }
                }
                // logTransport is built only after logSource is settled, and it also gets the same
                // lazy provider the manager holds.
                manager.logTransport = new LogEventTransport(provider, logSource);
                final AppForegroundMonitor monitor = manager.appStateMonitor;
                // This wraps PerfTransportManager.instance, not necessarily manager. The weak
                // reference keeps the callback list from holding that object alive. The add is
                // done under the list's own lock.
                final WeakReference reference = new WeakReference<>(PerfTransportManager.instance);
                synchronized (monitor.appStateCallbacks) {
                    monitor.appStateCallbacks.add(reference);
                }
                final com.google.firebase.perf.v1.c_2.b_2 infoBuilder = com.google.firebase.perf.v1.c_2.M();
                // The builder is stored on the manager before it is filled, so the field writes
                // below go into the stored builder.
                manager.applicationInfoBuilder = infoBuilder;
                final CoreApp app = manager.app;
                app.checkNotDeleted();
                final String appId = app.options.applicationId;
                // Each field write on infoBuilder.i or androidInfoBuilder.i comes right after o()
                // on the same builder. Keep that pairing when adding fields.
                infoBuilder.o();

                com.google.firebase.perf.v1.c_2.B(infoBuilder.i, appId);
                final GeneratedMessageLite.a_2 androidInfoBuilder = com.google.firebase.perf.v1.a_2.H();
                final String packageName = manager.packageName;

                androidInfoBuilder.o();
                com.google.firebase.perf.v1.a_2.B((com.google.firebase.perf.v1.a_2) androidInfoBuilder.i, packageName);
                androidInfoBuilder.o();
                com.google.firebase.perf.v1.a_2.C((com.google.firebase.perf.v1.a_2) androidInfoBuilder.i, "20.0.2");
                final Context context = manager.context;
                // Falls back to an empty string when the package lookup throws or versionName is
                // null, so the field is never set from null.
                String versionName = "";
                try {
                    // This reads versionName for the context's own package name, the same package
                    // as packageName.
                    final String installedVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (installedVersionName != null) {
                        versionName = installedVersionName;
                    }
                } catch (PackageManager.NameNotFoundException ex) {
                }

                androidInfoBuilder.o();
                com.google.firebase.perf.v1.a_2.D((com.google.firebase.perf.v1.a_2) androidInfoBuilder.i, versionName);

                infoBuilder.o();

                // The android info is built and attached only after package name, the fixed string
                // and the version name are all set.
                com.google.firebase.perf.v1.c_2.F(infoBuilder.i, (com.google.firebase.perf.v1.a_2) androidInfoBuilder.m());
                // The flag is raised only after applicationInfoBuilder is complete; the queue is
                // drained after that.
                manager.initialized.set(true);
                // poll() is still null-checked after isEmpty(), so a null result is skipped rather
                // than dispatched. Each queued event is handed to the executor, not run on this
                // thread.
                while (!manager.pendingEvents.isEmpty()) {
                    // poll removes the head of the queue. Events added while this loop runs are
                    // sent too, provided they arrive before isEmpty() returns true.
                    final QueuedPerfEvent event = manager.pendingEvents.poll();
                    if (event != null) {
                        // Dispatch follows queue order, but the executor decides when, and on
                        // which thread, each wrapped event runs.
                        manager.executor.execute(new z_2(manager, event));
                    }
                }
            }
            return;

    /**
     * Each constructor pairs one target type with the action number that run() switches on.
     * MediaCodec maps to 4, and the other types follow the cases above.
     */
    public ActionRunnable(final MediaCodec target) {
        this.action = 4;
        this.target = target;
    }

    public ActionRunnable(final DefaultDrmSession target) {
        this.action = 3;
        this.target = target;
    }

    public ActionRunnable(final com.google.android.exoplayer2.source.k_2 target) {
        this.action = 5;
        this.target = target;
    }

    public ActionRunnable(final DefaultTimeBar target) {
        this.action = 6;
        this.target = target;
    }

    public ActionRunnable(final PlayerControlView target) {
        this.action = 7;
        this.target = target;
    }

    public ActionRunnable(final SphericalGLSurfaceView target) {
        this.action = 8;
        this.target = target;
    }

    public ActionRunnable(final com.google.firebase.installations.a_2 target) {
        this.action = 9;
        this.target = target;
    }

    /**
     * Action 10 makes run() perform the whole setup in case 10. Running it twice repeats every
     * step, including adding another weak reference to appStateCallbacks.
     */
    public ActionRunnable(final PerfTransportManager target) {
        this.action = 10;
        this.target = target;
    }

