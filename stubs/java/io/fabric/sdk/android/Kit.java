package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's kit type (Fabric's crash reporting SDK is not served here): a service that
 * Fabric starts.
 */
public abstract class Kit {
}
