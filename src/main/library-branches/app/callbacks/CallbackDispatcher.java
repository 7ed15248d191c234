// branches of CallbackDispatcher that only served the internals of datatransport, Firebase Crashlytics, Remote Config, Performance and ExoPlayer (under obfuscated or renamed names), taken out of the build: they can't compile against those libraries and nothing in the project constructs them
import android.database.Cursor;
import android.util.Log;
import androidx.lifecycle.s_2;
import androidx.lifecycle.t_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.crashlytics.internal.common.j0_2;
import com.google.firebase.perf.config.RemoteConfigManager;
import analytics.AnalyticsBridge;
import batching.AnalyticsEventBatcher;
import buffers.OutputBuffer;
import combine.TaskCallback;
import config.TaskCombiner;
import configvalues.ConfigSnapshot;
import crash.CrashAnalyticsHolder;
import crash.CrashAnalyticsListener;
import crashlog.CrashLogger;
import decoding.PendingRequestQueue;
import deferred.DeferredValue;
import deferred.ValueProvider;
import encoding.PayloadFormat;
import eventstore.CursorEventWriter;
import guard.LockGuard;
import handlers.AnalyticsHandler;
import listeners.EventFlags;
import listeners.ListenerRegistry;
import mapping.Mapper;
import playback.ViewCounter;
import tasks.PendingTask;
import tasks.PendingTasks;
import tasks.SuccessListener;
import tasks.SuccessStep;
import tasks.TaskContinuation;
import tracking.AnalyticsTracker;
import transport.EventContext;
import app.callback.EventRecorder;
import app.callback.EventSender;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
public final class CallbackDispatcher implements Mapper, LockGuard.Block, CursorEventWriter.Source,
        CursorEventWriter.Transform, ListenerRegistry.IterationDone, OutputBuffer.Owner, DeferredValue.ReadyHandler, TaskContinuation, SuccessListener,
        SuccessStep, NestedScrollView.OnScrollChangeListener, ValueConsumer, ValueFilter {
    public CallbackDispatcher(CrashAnalyticsHolder holder) {
        this.kind = 7;
        this.target = holder;
    }

    public CallbackDispatcher(RemoteConfigManager manager) {
        this.kind = 9;
        this.target = manager;
    }

    public CallbackDispatcher(CountDownLatch latch) {
        this.kind = 8;
        this.target = latch;
    }

    public CallbackDispatcher(EventSender sender) {
        this.kind = 1;
        this.target = sender;
    }

    public CallbackDispatcher(EventRecorder recorder) {
        this.kind = 2;
        this.target = recorder;
    }

    public CallbackDispatcher(ViewCounter viewCounter) {
        this.kind = 5;
        this.target = viewCounter;
    }

    public CallbackDispatcher(TaskCombiner combiner) {
        this.kind = 10;
        this.target = combiner;
    }

    public CallbackDispatcher(PendingRequestQueue queue) {
        this.kind = 6;
        this.target = queue;
    }

    @Override
    public Object apply(Object obj) {
        CursorEventWriter writer = (CursorEventWriter) this.target;
        Cursor cursor = (Cursor) obj;
        PayloadFormat format = CursorEventWriter.DEFAULT_FORMAT;
        Objects.requireNonNull(writer);
        // Reads from the cursor's current position onward, so an empty or already-consumed cursor
        // records nothing. Each row gives a count in column 0 and a string in column 1, and every
        // row is recorded as dropped for reaching the retry limit.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            writer.recordDroppedEvents(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public void registerAnalyticsListener(ValueProvider provider) {
        CrashAnalyticsHolder crashAnalyticsHolder = (CrashAnalyticsHolder) this.target;
        Objects.requireNonNull(crashAnalyticsHolder);
        CrashLogger crashLogger = CrashLogger.DEFAULT;
        crashLogger.logDebug("AnalyticsConnector now available.");
        AnalyticsBridge bridge = (AnalyticsBridge) provider.get();
        s_2 eventReceiver = new s_2(bridge);
        CrashAnalyticsListener listener = new CrashAnalyticsListener();
        // The "clx" origin is tried first and "crash" only when that fails. When both return null,
        // nothing is stored and the warning at the end is logged.
        AnalyticsBridge.ListenerHandle handle = bridge.registerListener("clx", listener);
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = bridge.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            crashLogger.logDebug("Registered Firebase Analytics listener.");
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(2);
            // Events are batched over 500 ms windows before reaching the receiver built from the
            // bridge.
            AnalyticsEventBatcher analyticsEventBatcher = new AnalyticsEventBatcher(eventReceiver, 500, TimeUnit.MILLISECONDS);
            // Pending handlers are copied and the tracker and batcher published inside one lock on
            // the holder. Code that locks the holder therefore sees either none or all of these
            // updates.
            synchronized (crashAnalyticsHolder) {
                for (AnalyticsHandler analyticsHandler : crashAnalyticsHolder.pendingHandlers) {
                    analyticsTracker.add(analyticsHandler);
                }
                crashAnalyticsHolder.tracker = analyticsTracker;
                crashAnalyticsHolder.batcher = analyticsEventBatcher;
            }
            return;
        }
        crashLogger.logWarning("Could not register Firebase Analytics listener; a listener is already registered.");
    }

    @Override
    public Object releaseLatch(PendingTask task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = j0_2.a;
        // Counts down once per call whatever the task's outcome, since the task is never
        // inspected. A waiter on the latch is released even when the task failed.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public PendingTask combineTasks(Object obj) {
        TaskCombiner taskCombiner = (TaskCombiner) this.target;
        Void ignored = (Void) obj;
        // Both loads start before they are joined. The callback receives both tasks so it can read
        // each result once allOf completes. The incoming value is ignored.
        PendingTask<ConfigSnapshot> first = taskCombiner.firstSource.load();
        PendingTask<ConfigSnapshot> second = taskCombiner.secondSource.load();
        return PendingTasks.allOf(first, second).continueOn(taskCombiner.executor, new TaskCallback(taskCombiner, first, second));
    }

    @Override
    public Object execute() {
        // Only kinds 1 and 2 are valid. Any kind other than 1 is treated as an EventRecorder.
        switch (this.kind) {
            case 1:
                ((EventSender) this.target).store.clear();
                return null;
            default:
                EventRecorder eventRecorder = (EventRecorder) this.target;
                Iterable<EventContext> contexts = eventRecorder.store.loadContexts();
                Iterator<EventContext> it = contexts.iterator();
                while (it.hasNext()) {
                    // Every stored context is scheduled again with the same argument, 1, and an
                    // empty store schedules nothing.
                    eventRecorder.scheduler.schedule(it.next(), 1);
                }
                return null;
        }
    }

    @Override
    public void bindTarget(Object obj, EventFlags flags) {
        // flags must be a ViewCounter.Events and obj a ViewCounter.Listener, or the casts throw.
        ViewCounter viewCounter = (ViewCounter) this.target;
        ((ViewCounter.Listener) obj).onStateEvents(viewCounter, (ViewCounter.Events) flags);
    }

    @Override
    public void onSuccess(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
    }


    @Override
    public void resetAndQueue(OutputBuffer buffer) {
        PendingRequestQueue pendingRequestQueue = (PendingRequestQueue) this.target;
        PendingRequestQueue.QueuedRequest request = (PendingRequestQueue.QueuedRequest) buffer;
        Objects.requireNonNull(pendingRequestQueue);
        // Flags and content are cleared before the request returns to the free list. A reused
        // request then carries nothing from its previous use, and the old content is no longer
        // held. The buffer must be a QueuedRequest, or the cast throws.
        request.flags = 0;
        request.content = null;
        pendingRequestQueue.freeBuffers.add(request);
    }
