package events

/** The app's event bus (EventBus) under the names its posters use. */
typealias EventDispatcher = org.greenrobot.eventbus.EventBus

/**
 * Both aliases name the same EventBus type, so values of either mix freely.
 */
typealias MessageBus = org.greenrobot.eventbus.EventBus
