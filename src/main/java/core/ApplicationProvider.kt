package core

/** Marks the application object that applies the app's language. */
interface ApplicationProvider
