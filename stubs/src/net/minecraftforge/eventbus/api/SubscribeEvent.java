// Stand-in of Forge 32.
package net.minecraftforge.eventbus.api;

/**
 * Forge's also has priority and receiveCanceled.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface SubscribeEvent {}
