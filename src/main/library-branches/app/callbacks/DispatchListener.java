// branches of DispatchListener that only served the internals of datatransport, Room, ExoPlayer, Firebase Crashlytics and Remote Config (under obfuscated or renamed names), and the material tabs strategy (obfuscated tabs.c_2.b_2) whose method the optimised build lost, taken out of the build: they can't compile against those libraries and nothing in the project constructs them
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import androidx.sqlite.db.SupportSQLiteDatabase;
import analytics.EventReceiver;
import app.list.ListController;
import cct.UploadBackend;
import cctmodel.BatchResponse;
import com.google.firebase.crashlytics.internal.common.j0_2;
import com.google.firebase.encoders.EncodingException;
import configfetch.FetchResult;
import decoder.BaseDecoder;
import decoder.OutputBuffer;
import decoding.BufferedDecoder;
import decoding.DecodedBuffer;
import eventconfig.EventEncoding;
import eventlogging.EventLogger;
import guard.LockGuard;
import inject.DeferredValue;
import inject.ValueProvider;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import jsonencoding.JsonPayloadEncoder;
import logging.Logging;
import mapping.Mapper;
import media.MediaConsumer;
import nativecrash.NativeComponent;
import nativecrash.NativeComponentHolder;
import persistence.CleanableStore;
import persistence.DatabaseOpenHelper;
import persistence.EventStore;
import tasks.PendingResult;
import tasks.ResultContinuation;
import tasks.ResultSource;
import tasks.SuccessHandler;
import tasks.TaskResults;
public final class DispatchListener implements Mapper, LockGuard.GuardedTask, EventStore.DatabaseSupplier, EventStore.DatabaseFunction, MediaConsumer, OutputBuffer.ReleaseCallback, EventReceiver, DeferredValue.AvailabilityHandler, ResultContinuation, SuccessHandler, GraphRequest.GraphJSONObjectCallback, com.android.volley.d_2.b_2, ItemConsumer, NestedScrollView.OnScrollChangeListener, com.google.android.material.tabs.c_2.b_2 {
    public DispatchListener(EventLogger eventLogger) {
        this.kind = 8;
        this.target = eventLogger;
    }

    public DispatchListener(com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse) {
        this.kind = 11;
        this.target = fetchResponse;
    }

    public DispatchListener(NativeComponentHolder nativeComponentHolder) {
        this.kind = 9;
        this.target = nativeComponentHolder;
    }

    public DispatchListener(UploadBackend uploadBackend) {
        this.kind = 2;
        this.target = uploadBackend;
    }

    public DispatchListener(Exception exception) {
        this.kind = 6;
        this.target = exception;
    }

    public DispatchListener(CleanableStore cleanableStore) {
        this.kind = 3;
        this.target = cleanableStore;
    }

    public DispatchListener(EventStore eventStore) {
        this.kind = 5;
        this.target = eventStore;
    }

    public DispatchListener(DatabaseOpenHelper databaseOpenHelper) {
        this.kind = 4;
        this.target = databaseOpenHelper;
    }

    public DispatchListener(ListController listController) {
        this.kind = 26;
        this.target = listController;
    }

    public DispatchListener(BufferedDecoder bufferedDecoder) {
        this.kind = 7;
        this.target = bufferedDecoder;
    }

    public DispatchListener(ResultSource resultSource) {
        this.kind = 10;
        this.target = resultSource;
    }

    /**
     * Valid only for kind 8; the event is forwarded unchanged to the logger's receiver.
     */
    @Override
    public void onEvent(String str, Bundle bundle) {
        ((EventLogger) this.target).receiver.onEvent(str, bundle);
    }

            case 6:
                Exception exc = (Exception) this.target;
                ((com.google.android.exoplayer2.drm.b_2.a_2) obj).e(exc);
                return;
    @Override
    public Object apply(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    // Executes the SQL string stored as target against the database passed in.
                    String sql = (String) this.target;
                    ((SupportSQLiteDatabase) obj).execSQL(sql);
                    return null;
                case 2:
                    UploadBackend uploadBackend = (UploadBackend) this.target;
                    UploadBackend.UploadRequest request = (UploadBackend.UploadRequest) obj;
                    Objects.requireNonNull(uploadBackend);
                    Logging.logFormatted("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds. The read timeout comes from the
                    // backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(uploadBackend.readTimeoutMillis);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.1"}));
                    // The request body is always gzipped. Accept-Encoding lets the server gzip the
                    // reply, which is handled when the body is read.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when a key is present.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Opening the output stream is what connects. Connection and DNS failures are
                    // reported as a 500 response rather than thrown, so the caller treats them
                    // like a server error.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        ((JsonPayloadEncoder) uploadBackend.dataEncoder).encode(request.requestBody, bufferedWriter);
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new UploadBackend.UploadResponse(500, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        Logging.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new UploadBackend.UploadResponse(400, null, 0L);
                    }
                    // A failure here is not one of the caught write errors, so it leaves apply
                    // through the outer catch unchanged.
                    int responseCode = httpURLConnection.getResponseCode();
                    Logging.logDebug("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.logDebug("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    Logging.logDebug("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // Redirects are not followed here because automatic following is turned off;
                    // the code and the Location target go back to the caller. A missing Location
                    // header makes new URL throw, and that leaves apply through the outer catch.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new UploadBackend.UploadResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    } else if (responseCode != 200) {
                        return new UploadBackend.UploadResponse(responseCode, null, 0L);
                    } else {
                        // Only a 200 response has its body read. It is unzipped only when the
                        // server labels it gzip, and its nextRequestWaitMillis is passed on.
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            InputStreamReader inputStreamReader = new InputStreamReader(responseStream);
                            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                            return new UploadBackend.UploadResponse(responseCode, null, ((BatchResponse) com.google.android.datatransport.cct.internal.j_2.a(bufferedReader)).nextRequestWaitMillis);
                        }
                    }
                // Every kind other than 0 and 2 lands here, so target must be an EventStore.
                default:
                    EventStore eventStore = (EventStore) this.target;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    EventEncoding defaultEncoding = EventStore.DEFAULT_ENCODING;
                    Objects.requireNonNull(eventStore);
                    // All dropped-event rows are removed before the upload time is stamped. The
                    // stamp is the store's clock reading in milliseconds.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onNativeComponentAvailable(ValueProvider provider) {
        NativeComponentHolder holder = (NativeComponentHolder) this.target;
        Objects.requireNonNull(holder);
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag. The component is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        holder.componentRef.set((NativeComponent) provider.get());
    }

    @Override
    public Object onTaskComplete(PendingResult result) {
        ResultSource resultSource = (ResultSource) this.target;
        ExecutorService executorService = j0_2.a;
        // A failed result must carry an exception. A null one throws here instead of being passed
        // to setException.
        if (result.isSuccessful()) {
            resultSource.setResult(result.getResult());
            return null;
        }
        Exception exception = result.getException();
        Objects.requireNonNull(exception);
        resultSource.setException(exception);
        return null;
    }

    @Override
    public PendingResult continueWith(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        FetchResult fetchResult = (FetchResult) obj;
        int[] table = com.google.firebase.remoteconfig.internal.a_2.j;
        // Completes at once with the fetch response given at construction.
        return TaskResults.completed(fetchResponse);
    }

    public Object openDatabase() {
        // Each call asks the helper for a writable database.
        return ((DatabaseOpenHelper) this.target).getWritableDatabase();
    }

    @Override
    public Object execute() {
        // Hands the cleanup result straight back to the caller.
        return ((CleanableStore) this.target).cleanUp();
    }

    @Override
    public void recycle(OutputBuffer outputBuffer) {
        BaseDecoder decoder = (BufferedDecoder) this.target;
        DecodedBuffer decodedBuffer = (DecodedBuffer) outputBuffer;
        // Resetting and returning the buffer under the decoder's lock keeps the array and its
        // count consistent for threads waiting on a free buffer. The buffer is reset before it
        // becomes available, so no consumer sees stale data.
        synchronized (decoder.lock) {
            decodedBuffer.reset();
            Object[] buffers = decoder.availableOutputBuffers;
            // availableOutputBuffers is used as a stack with count as its top. There is no bounds
            // check, so returning more buffers than the array holds throws
            // ArrayIndexOutOfBoundsException.
            int count = decoder.availableOutputBufferCount;
            decoder.availableOutputBufferCount = count + 1;
            buffers[count] = decodedBuffer;
            // Signalled only after the buffer is in the array, so a woken waiter finds it there.
            decoder.notifyBufferAvailable();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
