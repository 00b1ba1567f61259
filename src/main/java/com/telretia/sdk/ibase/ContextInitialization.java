/*
 * The application context and the factory are statics shared by every instance, while the
 * hardware-acceleration contexts belong to the builder instance. A chain of create,
 * setApplicationContext, an optional setVideoHardwareAccelerationOptions and initialize makes the
 * factory once. Later initialize calls keep that factory, so their acceleration contexts are
 * ignored until release clears it.
 */
package com.telretia.sdk.ibase;

import android.content.Context;

import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;

/**
 * Sets up what every conference stream and client shares: the application context and the
 * WebRTC factory. initialize must run before a LocalStream or ConferenceClient is made, and
 * release frees it again.
 */
public class ContextInitialization {
    private static Context applicationContext;
    private static PeerConnectionFactory factory;
    private EglBase.Context encoderContext;
    private EglBase.Context decoderContext;

    public static ContextInitialization create() {
        return new ContextInitialization();
    }

    public ContextInitialization setApplicationContext(Context context) {
        // The application context is kept when there is one, so an activity passed in is not held.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    public ContextInitialization setVideoHardwareAccelerationOptions(EglBase.Context encoderContext, EglBase.Context decoderContext) {
        this.encoderContext = encoderContext;
        this.decoderContext = decoderContext;
        return this;
    }

    public synchronized void initialize() {
        // Throws before any factory exists, so factory() keeps failing too.
        if (applicationContext == null) throw new IllegalStateException("setApplicationContext first");
        synchronized (ContextInitialization.class) {
            if (factory == null) {
                factory = new PeerConnectionFactory();
                // Acceleration is configured only when at least one context was given.
                if (encoderContext != null || decoderContext != null) {
                    factory.setVideoHwAccelerationOptions(encoderContext, decoderContext);
                }
            }
        }
    }

    public static void release() {
        // The application context survives release, so initialize can run again without setting
        // it.
        synchronized (ContextInitialization.class) {
            if (factory != null) factory.dispose();
            factory = null;
        }
    }

    static synchronized Context context() {
        return applicationContext;
    }

    /**
     * The shared factory; only after initialize.
     */
    public static PeerConnectionFactory factory() {
        synchronized (ContextInitialization.class) {
            if (factory == null) throw new IllegalStateException("ContextInitialization is not initialized");
            return factory;
        }
    }
}
