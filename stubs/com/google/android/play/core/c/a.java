// Stand-in for Play Core's source type that state managers keep: the library isn't served here.
package com.google.android.play.core.c;

/**
 * The source that a state manager was created for.
 */
public class a {}
