package io.fabric.sdk.android;

/**
 * Stand-in for the Fabric SDK's Kit: the base type of the kits passed to {@link Fabric#with}.
 */
public abstract class Kit {
}
