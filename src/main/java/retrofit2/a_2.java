/*
 * Supplies the built-in body converters, chosen by target type. A ResponseBody result gets the
 * pass-through or the closing converter depending on the Streaming check. Void and Unit results
 * get converters that close the body and return null or Unit. Any RequestBody subtype passes
 * through unchanged. Each converter is a stateless singleton held in its h field. The only mutable
 * state is the flag a.
 */
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import runtime.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import http.Streaming;

public final class a_2 extends retrofit2.d_2.a_2 {
    // Cleared once the Unit class turns out to be missing at runtime.
    public boolean a = true;

    // Reads the whole body into memory, then closes the original.
    public static final class a_3 implements retrofit2.d_2 {
        public static final a_3 h = new a_3();

        @Override
        public Object a(Object value) {
            ResponseBody body = (ResponseBody) value;
            try {
                return j_2.a(body);
            } finally {
                // The finally closes the body even when j_2.a throws, so its resources are
                // released on both paths.
                body.close();
            }
        }
    }

    public static final class b_2 implements retrofit2.d_2 {
        public static final b_2 h = new b_2();

        @Override
        public Object a(Object value) {
            // The cast only checks the type; the same body object comes back.
            return (RequestBody) value;
        }
    }

    // Hands the body on unbuffered.
    public static final class c_2 implements retrofit2.d_2 {
        public static final c_2 h = new c_2();

        @Override
        public Object a(Object value) {
            return (ResponseBody) value;
        }
    }

    public static final class e_2 implements retrofit2.d_2 {
        public static final e_2 h = new e_2();

        @Override
        public Object a(Object value) {
            ((ResponseBody) value).close();
            // Unit.INSTANCE is returned only after the body is closed, since a Unit result reads
            // nothing from it.
            return Unit.INSTANCE;
        }
    }

    public static final class f_2 implements retrofit2.d_2 {
        public static final f_2 h = new f_2();

        @Override
        public Object a(Object value) {
            ((ResponseBody) value).close();
            // Void has no instance, so after closing the body the only possible result is null.
            return null;
        }
    }

    @Override
    public retrofit2.d_2<ResponseBody, ?> b(Type type, Annotation[] annotations, i_2 retrofit) {
        if (type == ResponseBody.class) {
            // c_2 leaves the body open for the caller to stream, while a_3 consumes it and closes
            // it.
            return j_2.i(annotations, Streaming.class) ? c_2.h : a_3.h;
        }
        if (type == Void.class) {
            return f_2.h;
        }
        // Once a NoClassDefFoundError has cleared a, every later lookup skips this block and goes
        // straight to null.
        if (this.a) {
            try {
                // The comparison with Unit.class needs that class loaded; when it is absent, the
                // error is caught here instead of failing the whole lookup.
                if (type == Unit.class) {
                    return e_2.h;
                }
            } catch (NoClassDefFoundError e) {
                this.a = false;
            }
        }
        // Null tells the caller that this factory has no converter for the type.
        return null;
    }

    @Override
    public retrofit2.d_2<?, RequestBody> a(Type type, Annotation[] annotations, Annotation[] annotations2, i_2 retrofit) {
        // isAssignableFrom lets any RequestBody subclass match, not only RequestBody itself.
        if (RequestBody.class.isAssignableFrom(j_2.f(type))) {
            return b_2.h;
        }
        return null;
    }

    public static final class d_2 implements retrofit2.d_2 {
        public static final d_2 h = new d_2();

        @Override
        public Object a(Object value) {
            return value.toString();
        }
    }
}
