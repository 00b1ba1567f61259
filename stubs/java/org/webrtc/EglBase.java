// Stands in for org.webrtc.EglBase (WebRTC's native EGL wrapper): a context object that renderers
// and codecs share; no EGL surface is made.
package org.webrtc;

public interface EglBase {

    /** The shared context handed to renderers and codec factories. */
    interface Context {
    }

    static EglBase create() {
        return new EglBase() {
            private Context context = new Context() {
            };

            @Override
            public Context getEglBaseContext() {
                if (context == null) throw new RuntimeException("EglBase has been released");
                return context;
            }

            @Override
            public void release() {
                context = null;
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
