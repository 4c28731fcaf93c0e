/*
 * Implements the message writer interface by passing each message to h_2.j together with h_2.a, 0
 * and 6.
 */
package app.logging;

import z8.h_2;

public final class LogcatMessageWriter implements MessageLogging.LogMessageWriter {
    @Override
    public final void writeMessage(String message) {
        h_2.j(h_2.a, message, 0, 6);
    }
}
