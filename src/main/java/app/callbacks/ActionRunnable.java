package app.callbacks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.view.Surface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.z_2;
import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;

import app.bindings.ActionCardBinding;
import app.bindings.ActionRowBinding;
import app.bindings.ExhibitorProductBinding;
import app.bindings.FeedDetailBinding;
import app.bindings.LabelItemBinding;
import app.bindings.LayoutBottomSheetBinding;
import app.bindings.ProductItemBinding;
import app.bindings.RowItemBinding;
import app.bindings.ScanLeadBinding;
import app.bindings.TagItemBinding;
import app.core.CoreApp;
import app.exhibitor.ExhibitorProductAdapter;
import app.inject.LazyProvider;
import app.listing.ListingAdapter;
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
import app.product.ProductItemAdapter;
import app.product.ProductMediaAdapter;
import app.schedule.AttendeeActionCallback;
import app.timezone.CellAdapter;
import app.timezone.ChoiceAdapter;
import app.timezone.EntryAdapter;
import app.timezone.LabelAdapter;
import app.timezone.OptionAdapter;
import app.timezone.RecordAdapter;
import app.timezone.RowAdapter;
import app.timezone.TagAdapter;
import app.timezone.TileAdapter;
import app.transport.EventTransportFactory;

import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;
import com.google.protobuf.GeneratedMessageLite;
import com.torritra.hrtech.R;
import com.torritra.ui.activity.feed.FeedDetailActivity;
import com.torritra.ui.activity.scan_lead.ScanLeadActivity;
import com.torritra.ui.activity.survey.SurveyQuestionActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Runs one of several deferred actions, selected by {@link #action}, on {@link #target}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Set only by the constructor, and always paired with the type that constructor accepts. run()
     * casts target on that pairing; 29 and any value without its own case reach the default
     * branch.
     */
    public final int action;
    public final Object target;

    @Override
    public final void run() {

        // A mismatch between action and target type ends in ClassCastException at the cast in that
        // case.
        switch (action) {

            case 0: {
                // Locks are taken tracker first, then triggerTracker. Any code holding both must
                // use the same order, or the two can deadlock.
                final TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
                synchronized (tracker) {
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
            return;

            case 1: {
                final androidx.room.b_2 database = (androidx.room.b_2) this.target;
                // In SQLite, DEFERRED takes no lock until the first read or write inside the
                // transaction.
                database.h.a("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
            }
            return;

            case 2: {
                final androidx.room.c_2 statement = (androidx.room.c_2) this.target;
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
                final PerfTransportManager manager = (PerfTransportManager) this.target;
                final CoreApp coreApp = manager.app;
                coreApp.checkNotDeleted();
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

                final Map<Long, String> logSourceNames = LogSourceNameFlag.logSourceNames;

                String logSource;

                // A known remote value is cached; otherwise fall back to the cached value or the default
                if (logSourceNames.containsKey(longValue) && (logSource = logSourceNames.get(longValue)) != null) {
                    resolver.deviceCacheManager.setValue("com.google.firebase.perf.LogSourceName", logSource);

                } else {
                    final com.google.firebase.perf.util.b_2<String> cached = resolver.getCachedString(flag);

                    if (cached.c()) {
                        logSource = cached.b();

                    } else {
                        logSource = "FIREPERF";

                    }
                }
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
                    final QueuedPerfEvent event = manager.pendingEvents.poll();
                    if (event != null) {
                        manager.executor.execute(new z_2(manager, event));
                    }
                }
            }
            return;

            case 11: {
                final FeedDetailActivity activity = (FeedDetailActivity) this.target;
                final int classInit = FeedDetailActivity.CLASS_INIT;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                final FeedDetailBinding binding = activity.binding;
                // Without a binding or scroll view this case does nothing.
                if (binding != null) {
                    final NestedScrollView scrollView = binding.nestedScrollView;
                    if (scrollView != null) {
                        scrollView.o(33);
                    }
                }
            }
            return;

            case 12: {
                final ScanLeadActivity activity = (ScanLeadActivity) this.target;
                final int none = ScanLeadActivity.NONE;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((ScanLeadBinding) activity.getBinding()).scannerView.scanner.startPreview();
            }
            return;

            case 13: {
                final SurveyQuestionActivity activity = (SurveyQuestionActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final int classInit = SurveyQuestionActivity.CLASS_INIT;

                // Loading is hidden first. Each status view is null-checked on its own, so a
                // missing one is skipped while the other is still updated. Visibility 0 is
                // View.VISIBLE.
                activity.hideLoading();
                final ImageView statusIcon = activity.uploadStatusIcon;
                if (statusIcon != null) {
                    statusIcon.setVisibility(0);
                }
                final TextView statusText = activity.uploadStatusText;
                if (statusText != null) {
                    statusText.setText(activity.getString(R.string.UPLOADED_SUCCESSFULLY));
                }
            }
            return;

            // Cases 14 to 28 each only re-enable one view. They differ in how the view is reached
            // and whether a null binding is tolerated.
            case 14: {
                final EntryAdapter.ViewHolder holder = (EntryAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.a_5.setEnabled(true);
            }
            return;

            case 15: {
                final OptionAdapter.ViewHolder holder = (OptionAdapter.ViewHolder) this.target;
                final int classInit = OptionAdapter.ViewHolder.CLASS_INIT;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.a_5.setEnabled(true);
            }
            return;

            case 16: {
                final ChoiceAdapter.ViewHolder holder = (ChoiceAdapter.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.a_5.setEnabled(true);
            }
            return;

            case 17: {
                final CellAdapter.ViewHolder holder = (CellAdapter.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.a_5.setEnabled(true);
            }
            return;

            case 18: {
                final TagItemBinding binding = (TagItemBinding) this.target;
                final int classInit = TagAdapter.ViewHolder.CLASS_INIT;

                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                binding.clickableView.setEnabled(true);
            }
            return;

            case 19: {
                final LabelAdapter.ViewHolder holder = (LabelAdapter.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                final LabelItemBinding binding = holder.binding;
                // A null binding yields a null label, and the case does nothing.
                final TextView label = (binding != null) ? binding.labelText : null;
                if (label != null) {
                    label.setEnabled(true);
                }
            }
            return;

            case 20: {
                final RecordAdapter.ViewHolder holder = (RecordAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.a_5.setEnabled(true);
            }
            return;

            case 21: {
                final RowAdapter.ViewHolder holder = (RowAdapter.ViewHolder) this.target;
                final int classInit = RowAdapter.ViewHolder.CLASS_INIT;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                final RowItemBinding binding = holder.binding;
                Intrinsics.checkNotNull(binding);
                binding.clickableView.setEnabled(true);
            }
            return;

            case 22: {
                final TileAdapter.ViewHolder holder = (TileAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.a_5.setEnabled(true);
            }
            return;

            case 23: {
                final ExhibitorProductAdapter.ViewHolder holder = (ExhibitorProductAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                final ExhibitorProductBinding binding = holder.binding;
                Intrinsics.checkNotNull(binding);
                binding.clickableView.setEnabled(true);
            }
            return;

            case 24: {
                final ListingAdapter.ViewHolder holder = (ListingAdapter.ViewHolder) this.target;
                final int classInit = ListingAdapter.ViewHolder.CLASS_INIT;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.binding.clickableView.setEnabled(true);
            }
            return;

            case 25: {
                ((ActionCardBinding) this.target).clickableView.setEnabled(true);
            }
            return;

            case 26: {
                final ActionRowBinding binding = (ActionRowBinding) this.target;

                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                binding.clickableView.setEnabled(true);
            }
            return;

            case 27: {
                final ProductItemAdapter.ViewHolder holder = (ProductItemAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                final ProductItemBinding binding = holder.binding;
                Intrinsics.checkNotNull(binding);
                binding.clickableView.setEnabled(true);
            }
            return;

            case 28: {
                final ProductMediaAdapter.ViewHolder holder = (ProductMediaAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.a_5.setEnabled(true);
            }
            return;

            default: {
                // Reached by action 29 and by any action value without its own case.
                final AttendeeActionCallback callback = (AttendeeActionCallback) this.target;
                final AttendeeActionCallback instance = AttendeeActionCallback.instance;
                Intrinsics.checkNotNullParameter(callback, "this$0");
                final LayoutBottomSheetBinding layoutBottomSheetBinding = callback.layoutBottomSheetBinding;
                if (layoutBottomSheetBinding != null) {
                    layoutBottomSheetBinding.clickableView.setEnabled(true);
                    return;
                }
                // When the binding is unset, this case never returns normally: if Q returns, throw
                // null raises NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                throw null;
            }
        }

    }

    /**
     * Overload resolution picks the constructor from the argument's static type, so the action
     * follows that type. An argument typed as Object or a shared supertype matches none of these.
     */
    public ActionRunnable(final MediaCodec target) {
        this.action = 4;
        this.target = target;
    }

    public ActionRunnable(final ProductItemAdapter.ViewHolder target) {
        this.action = 27;
        this.target = target;
    }

    public ActionRunnable(final ProductMediaAdapter.ViewHolder target) {
        this.action = 28;
        this.target = target;
    }

    public ActionRunnable(final AttendeeActionCallback target) {
        this.action = 29;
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

    public ActionRunnable(final FeedDetailActivity target) {
        this.action = 11;
        this.target = target;
    }

    public ActionRunnable(final ScanLeadActivity target) {
        this.action = 12;
        this.target = target;
    }

    public ActionRunnable(final SurveyQuestionActivity target) {
        this.action = 13;
        this.target = target;
    }

    public ActionRunnable(final TagItemBinding target) {
        this.action = 18;
        this.target = target;
    }

    public ActionRunnable(final ActionRowBinding target) {
        this.action = 26;
        this.target = target;
    }

    public ActionRunnable(final ActionCardBinding target) {
        this.action = 25;
        this.target = target;
    }

    public ActionRunnable(final PerfTransportManager target) {
        this.action = 10;
        this.target = target;
    }

    public ActionRunnable(final ChoiceAdapter.ViewHolder target) {
        this.action = 16;
        this.target = target;
    }

    public ActionRunnable(final LabelAdapter.ViewHolder target) {
        this.action = 19;
        this.target = target;
    }

    public ActionRunnable(final TileAdapter.ViewHolder target) {
        this.action = 22;
        this.target = target;
    }

    public ActionRunnable(final CellAdapter.ViewHolder target) {
        this.action = 17;
        this.target = target;
    }

    public ActionRunnable(final EntryAdapter.ViewHolder target) {
        this.action = 14;
        this.target = target;
    }

    public ActionRunnable(final RecordAdapter.ViewHolder target) {
        this.action = 20;
        this.target = target;
    }

    public ActionRunnable(final RowAdapter.ViewHolder target) {
        this.action = 21;
        this.target = target;
    }

    public ActionRunnable(final OptionAdapter.ViewHolder target) {
        this.action = 15;
        this.target = target;
    }

    public ActionRunnable(final ExhibitorProductAdapter.ViewHolder target) {
        this.action = 23;
        this.target = target;
    }

    public ActionRunnable(final ListingAdapter.ViewHolder target) {
        this.action = 24;
        this.target = target;
    }

}
