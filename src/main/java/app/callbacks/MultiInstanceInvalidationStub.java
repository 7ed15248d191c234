/*
 * Serves Binder calls for Room's multi-instance invalidation interface by reading each call's
 * arguments from the Parcel in order and passing them to the concrete
 * MultiInstanceInvalidationService$b subclass, which this class casts itself to. Every handled
 * call first checks the interface token.
 */
package app.callbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

/**
 * Binder stub for the multi-instance invalidation service.
 * Code 1 registers a callback, 2 unregisters one and 3 broadcasts an invalidation.
 */
public abstract class MultiInstanceInvalidationStub extends Binder implements IInterface {

    /**
     * Returns true for each code handled here; any other code is passed to Binder's default
     * handling.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code == 2) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                InvalidationCallback callback = InvalidationCallback.Stub.asInterface(data.readStrongBinder());
                // The int read after the callback identifies the client and is the key removed
                // from mClientNames.
                int readInt = data.readInt();
                MultiInstanceInvalidationService$b stub = (MultiInstanceInvalidationService$b) this;
                // Holding the callback list's lock makes the unregister and the name removal a
                // single step for any other code that locks the same list.
                synchronized (stub.this$0.mCallbackList) {
                    stub.this$0.mCallbackList.unregister(callback);
                    stub.this$0.mClientNames.remove(Integer.valueOf(readInt));
                }
                reply.writeNoException();
                return true;
            } else if (code == 3) {
                // Invalidation reads an int and a string array and writes nothing to reply, not
                // even writeNoException.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                ((MultiInstanceInvalidationService$b) this).broadcastInvalidation(data.readInt(), data.createStringArray());
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // INTERFACE_TRANSACTION: report the interface descriptor
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
        } else {
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            // The int returned from registration is written after the no-exception marker, the
            // order in which the caller reads its reply.
            int registerCallback = ((MultiInstanceInvalidationService$b) this).registerCallback(InvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
            reply.writeNoException();
            reply.writeInt(registerCallback);
            return true;
        }
    }

    public MultiInstanceInvalidationStub() {
        // Attaching the descriptor lets in-process callers that query it get this object directly
        // instead of a proxy.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
