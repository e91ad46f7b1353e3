// Stand-in for the app's server: a failed call, sent back as the envelope's status and message.
package com.rj.sdhs.server;

/**
 * Thrown by a handler; status -1 means the call needs a signed-in user, 0 any other failure.
 */
class Fail extends RuntimeException {
    final int status;

    Fail(int status, String message) {
        super(message);
        this.status = status;
    }

    Fail(String message) {
        this(0, message);
    }
}
