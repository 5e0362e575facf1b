/*
 * Every call fails with NullPointerException before it can suspend.
 */
package app.core

internal suspend fun throwingSuspendLambda() {
    throw NullPointerException()
}
