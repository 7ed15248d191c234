// branches of app.callback.CallbackDispatcher that only served the internals of datatransport, ExoPlayer, Firebase Crashlytics, Remote Config, Performance and gms Tasks, taken out of the build: they name those libraries' private or obfuscated classes and nothing in the project constructs them

// imports only these branches used
import app.analytics.AnalyticsDeferredProxy
import app.breadcrumbs.BreadcrumbHandler
import app.breadcrumbs.BreadcrumbSource
import app.breadcrumbs.DisabledBreadcrumbSource
import app.extractor.BinarySearchSeeker
import app.extractor.StreamMetadata
import app.logging.CrashLogger
import app.persistence.CursorEventWriter
import app.persistence.EventStore
import app.remoteconfig.RemoteConfig
import app.remoteconfig.internal.ConfigContainer
import app.scheduling.Uploader
import app.scheduling.WorkInitializer
import app.synchronization.SynchronizationGuard
import app.tasks.Continuation
import app.tasks.OnFailureListener
import app.tasks.TaskCompletionSource
import app.tasks.Tasks
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.firebase.abt.AbtException
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.perf.config.RemoteConfigManager
import java.util.HashSet
import java.util.Objects
import org.json.JSONException

// interfaces of the class header that only these branches served
    SynchronizationGuard.CriticalSection<Any?>,
    CursorEventWriter.CursorFunction<Any?, Any?>,
    Uploader.Operation,
    BinarySearchSeeker.SeekTimestampConverter,
    MediaCodecUtil.ScoreProvider<MediaCodecInfo>,
    BreadcrumbSource,
    Continuation<Any?, Any?>,
    OnFailureListener,

// their methods
    /**
     * Reads every row of the given cursor and always returns null. Kind 1 records dropped events,
     * and every other kind fills the id-to-metadata map in target.
     */
    override fun apply(input: Any?): Any? {
        // Any kind other than 1 falls to the map branch, so for those kinds target must be a map,
        // or the cast below throws.
        when (kind) {
            1 -> {
                val eventWriter = target as CursorEventWriter
                // The cursor is read from its current position, so moveToNext begins at the first
                // row only if nothing has advanced the cursor yet. Rows already passed are
                // skipped.
                val cursor = input as Cursor
                // Column 0 holds the dropped count and column 1 the log source. Every row is
                // recorded with reason MESSAGE_TOO_OLD. The cursor is not closed here.
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val logSource = cursor.getString(1)
                    eventWriter.recordLogEventDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
                }
                // The null return is fixed. Results leave this branch only through
                // recordLogEventDropped.
                return null
            }
            else -> {
                // The cast checks only that target is a Map. Wrong key or value types surface
                // later, when entries are read or added.
                @Suppress("UNCHECKED_CAST")
                val metadataIndex = target as MutableMap<Long, MutableSet<CursorEventWriter.Metadata>>
                val cursor = input as Cursor
                // Rows are grouped by the id in column 0, and a set is created the first time an
                // id is seen. Rows (5, a, x) and (5, b, y) end up in one set under key 5. An empty
                // cursor leaves the map unchanged.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var metadata = metadataIndex[id]
                    if (metadata == null) {
                        metadata = HashSet()
                        metadataIndex[id] = metadata
                    }
                    // Metadata objects from columns 1 and 2 go into a HashSet, so repeated rows
                    // collapse only as far as Metadata's equals treats them as equal.
                    metadata.add(CursorEventWriter.Metadata(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }

    /**
     * The handler is always passed to the current source. When that source is the disabled one,
     * the handler is also kept in breadcrumbHandlers.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        val proxy = target as AnalyticsDeferredProxy
        // The disabled-source check and the registration run under the proxy's lock, so both see
        // the same breadcrumbSource.
        synchronized(proxy) {
            // Handlers registered before the real source is available are kept for later
            if (proxy.breadcrumbSource is DisabledBreadcrumbSource) {
                proxy.breadcrumbHandlers.add(handler)
            }
            proxy.breadcrumbSource.registerBreadcrumbHandler(handler)
        }
    }

    /**
     * Kind 7 and the RemoteConfig branch return whether the task succeeded. Kind 8 only forwards
     * the outcome and returns null.
     */
    override fun then(task: Task<Any?>): Any? {
        // succeeded starts false, so any path that skips the success steps returns false.
        var succeeded = false
        // Kind 7 never reads target, because all it needs comes from the task.
        when (kind) {
            7 -> {
                if (task.isSuccessful) {
                    val report = task.result as CrashlyticsReportWithSessionId
                    val logger = CrashLogger.instance
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val reportFile = report.reportFile
                    // The report file is deleted only after the report was enqueued. A failed
                    // delete is only logged, and the result still counts as success.
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.path)
                    }
                    succeeded = true
                } else {
                    // When enqueueing fails, the report file is left on disk and false is
                    // returned.
                    Log.w(
                        "FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                        task.exception
                    )
                }
                return succeeded
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val completionSource = target as TaskCompletionSource<Any?>
                if (task.isSuccessful) {
                    // The task's result or exception is copied into the completion source, which
                    // completes the task it exposes.
                    completionSource.setResult(task.result)
                } else {
                    // A failed task must carry an exception; requireNonNull throws
                    // NullPointerException otherwise.
                    val exception = Objects.requireNonNull(task.exception)
                    completionSource.setException(exception)
                }
                // Kind 8 returns null in both cases, so the outcome shows only through
                // completionSource.
                return null
            }
            else -> {
                // Every kind other than 7 and 8 lands here, so target must be a RemoteConfig or
                // the cast throws.
                val remoteConfig = target as RemoteConfig
                if (task.isSuccessful) {
                    // Clear the fetched configs now that they have been activated
                    val fetchedCache = remoteConfig.fetchedConfigsCache
                    // The cached container task and the stored file are cleared under their own
                    // locks, one after the other. A failed task leaves both untouched and returns
                    // false.
                    synchronized(fetchedCache) {
                        // Replacing the cached task with forResult(null) drops the reference to
                        // the previous container task.
                        fetchedCache.cachedContainerTask = Tasks.forResult(null)
                    }
                    val storageClient = fetchedCache.storageClient
                    synchronized(storageClient) {
                        // deleteFile returns false when the file is already missing. That result
                        // is ignored, so clearing an absent file changes nothing.
                        storageClient.context.deleteFile(storageClient.fileName)
                    }
                    if (task.result != null) {
                        // The cast expects a successful task with a non-null result to carry a
                        // ConfigContainer.
                        val experiments = (task.result as ConfigContainer).abtExperiments
                        // With abTesting null, the experiments are neither converted nor stored,
                        // and success is still returned.
                        if (remoteConfig.abTesting != null) {
                            // Experiment parse or update errors are logged and swallowed, so
                            // activation still reports success.
                            try {
                                val experimentInfoMaps = RemoteConfig.toExperimentInfoMaps(experiments)
                                remoteConfig.abTesting.replaceAllExperiments(experimentInfoMaps)
                            } catch (e: JSONException) {
                                Log.e(
                                    "FirebaseRemoteConfig",
                                    "Could not parse ABT experiments from the JSON response.", e
                                )
                            } catch (e: AbtException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                            }
                        }
                    } else {
                        // A null activated container is only logged, and the result is still true.
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                    // This is reached on every successful task, whatever happened to the
                    // experiments.
                    succeeded = true
                }
                return succeeded
            }
        }
    }

    override fun getScore(decoderInfo: MediaCodecInfo): Int {
        val format = target as Format
        // Only DecoderQueryException is caught. Any other exception from isFormatSupported leaves
        // getScore, and no score is returned.
        var score = -1
        try {
            // A score of 1 means the decoder supports the format and 0 means it does not. -1 means
            // the capability query threw.
            score = if (decoderInfo.isFormatSupported(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
        }
        return score
    }

// their constructors
    constructor(proxy: AnalyticsDeferredProxy?) : this(6, proxy)

    /**
     * Each constructor fixes the kind number that the methods above test. Of the methods shown,
     * apply tests 1, and then tests 7 and 8.
     */
    constructor(format: Format?) : this(5, format)

    constructor(coordinator: SessionReportingCoordinator?) : this(7, coordinator)

    /**
     * The manager kept by kind 9 is the one that onFailure passes, together with the exception, to
     * RemoteConfigManager.b.
     */
    constructor(manager: RemoteConfigManager?) : this(9, manager)

    /**
     * The map passed here receives the grouped cursor rows in apply.
     */
    constructor(metadataIndex: Map<*, *>?) : this(2, metadataIndex)

    /**
     * Kind 0's target is the store that execute() runs cleanUp on.
     */
    constructor(eventStore: EventStore?) : this(0, eventStore)

    /**
     * Kind 1 selects the dropped-event branch of apply. Every other kind reaching apply is treated
     * as the metadata-map case.
     */
    constructor(eventWriter: CursorEventWriter?) : this(1, eventWriter)

    constructor(initializer: WorkInitializer?) : this(3, initializer)

    /**
     * In then(), kind 10 falls to the RemoteConfig branch, as would any kind other than 7 and 8.
     */
    constructor(remoteConfig: RemoteConfig?) : this(10, remoteConfig)

    /**
     * This target is what timeUsToTargetTime casts and reads.
     */
    constructor(metadata: StreamMetadata?) : this(4, metadata)

    /**
     * Kind 8 makes then() copy each task's outcome into this completion source.
     */
    constructor(completionSource: TaskCompletionSource<*>?) : this(8, completionSource)

    /**
     * Converts a time in microseconds into a sample number for the binary search seeker.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        // The time is passed through unchanged, so the conversion from microseconds to a sample
        // number is entirely up to getSampleNumber.
        return (target as StreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Runs the store's clean-up and returns its result unchanged.
     */
    override fun execute(): Any? {
        // cleanUp runs directly on the calling thread, and whatever it throws leaves execute
        // unchanged.
        return (target as EventStore).cleanUp()
    }

    override fun onFailure(e: Exception) {
        // This listener adds no handling of its own: the failure goes to the static b together
        // with the manager held as target.
        RemoteConfigManager.b(target as RemoteConfigManager, e)
    }
