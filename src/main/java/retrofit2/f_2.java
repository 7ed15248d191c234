/*
 * Turns one invocation of a service method into an HTTP call. invoke wraps the request factory,
 * call factory, response converter and the arguments in a new OkHttpServiceCall, then hands it to
 * c, which each subclass defines. a_2 returns whatever its call adapter makes of that call. c_2
 * and b_2 serve suspend functions. They adapt the call, take the caller's continuation from the
 * last argument, enqueue the call with a callback tied to a cancellable continuation, and return
 * q's result. The two differ only in which callback and cancel handler they register.
 */
package retrofit2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import network.BodyCallback;
import network.CallCancelHandler;
import network.CallExceptionHandler;
import network.OkHttpServiceCall;
import network.RequestFactory;
import network.ResponseCallback;
import network.ResponseCancelHandler;
import network.ServiceCall;
import network.ServiceMethod;

import okhttp3.Call;
import okhttp3.ResponseBody;

import continuations.Continuation;
import intrinsics.ContinuationHelper;
import suspension.CancellableContinuation;

public abstract class f_2<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
    /**
     * These three fields pass unchanged into every OkHttpServiceCall that invoke builds.
     */
    public final Call.Factory b;
    public final RequestFactory a;
    public final d_2<ResponseBody, ResponseT> c;

    public static final class a_2<ResponseT, ReturnT> extends f_2<ResponseT, ReturnT> {
        public final retrofit2.b_2<ResponseT, ReturnT> d;

        public a_2(RequestFactory requestFactory, Call.Factory callFactory, d_2<ResponseBody, ResponseT> responseConverter, retrofit2.b_2<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public ReturnT c(ServiceCall<ResponseT> call, Object[] args) {
            // This method neither enqueues nor executes the call; running it is left to whatever
            // the adapter returns.
            return this.d.b(call);
        }
    }

    public static final class c_2<ResponseT> extends f_2<ResponseT, Object> {
        public final retrofit2.b_2<ResponseT, ServiceCall<ResponseT>> d;

        public c_2(RequestFactory requestFactory, Call.Factory callFactory, d_2<ResponseBody, ResponseT> responseConverter, retrofit2.b_2<ResponseT, ServiceCall<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public Object c(ServiceCall<ResponseT> call, Object[] args) {
            // From here on, the adapted call, not the raw one, is the one enqueued and handed to
            // the cancel handler.
            ServiceCall adapted = this.d.b(call);
            // The suspend function's continuation is passed as the last argument.
            Continuation continuation = (Continuation) args[args.length - 1];
            try {
                // The cancellable continuation wraps the caller's continuation so that the
                // callback registered below can complete it.
                CancellableContinuation cancellable = new CancellableContinuation<>(ContinuationHelper.wrapContinuation(continuation), 1);
                // The cancel handler gets the adapted call and is set up before enqueueing, so it
                // is in place for the whole life of the request.
                cancellable.t(new ResponseCancelHandler(adapted));
                adapted.enqueue(new ResponseCallback(cancellable));
                // Whatever q returns goes back to the suspend caller unchanged.
                Object result = cancellable.q();
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            } catch (Exception e) {
                // An exception thrown while setting up or enqueueing goes to CallExceptionHandler
                // along with the continuation, instead of propagating out of invoke.
                return CallExceptionHandler.handle(e, continuation);
            }
        }
    }

    public static final class b_2<ResponseT> extends f_2<ResponseT, Object> {
        public final retrofit2.b_2<ResponseT, ServiceCall<ResponseT>> d;

        public b_2(RequestFactory requestFactory, Call.Factory callFactory, d_2<ResponseBody, ResponseT> responseConverter, retrofit2.b_2<ResponseT, ServiceCall<ResponseT>> callAdapter, boolean flag) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public Object c(ServiceCall<ResponseT> call, Object[] args) {
            // Same flow as c_2, except that completion goes through BodyCallback and cancellation
            // through CallCancelHandler.
            ServiceCall adapted = this.d.b(call);
            // The suspend function's continuation is passed as the last argument.
            Continuation continuation = (Continuation) args[args.length - 1];
            try {
                CancellableContinuation cancellable = new CancellableContinuation<>(ContinuationHelper.wrapContinuation(continuation), 1);
                cancellable.t(new CallCancelHandler(adapted));
                adapted.enqueue(new BodyCallback(cancellable));
                Object result = cancellable.q();
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            } catch (Exception e) {
                return CallExceptionHandler.handle(e, continuation);
            }
        }
    }

    /**
     * Receives a fresh call for every invocation, plus the raw arguments, so the suspend variants
     * can read the continuation from them.
     */
    public abstract ReturnT c(ServiceCall<ResponseT> call, Object[] args);

    public f_2(RequestFactory requestFactory, Call.Factory callFactory, d_2<ResponseBody, ResponseT> responseConverter) {
        this.a = requestFactory;
        this.b = callFactory;
        this.c = responseConverter;
    }

    @Override
    public final ReturnT invoke(Object[] args) {
        // A new call object is built on each invoke, so one invocation's call is never reused for
        // the next.
        return c(new OkHttpServiceCall<>(this.a, args, this.b, this.c), args);
    }
}
