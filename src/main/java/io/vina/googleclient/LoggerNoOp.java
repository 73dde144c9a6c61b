/*
 * Default logger that is always disabled and discards messages.
 */
package io.vina.googleclient;

class LoggerNoOp implements GoogleClient.Logger {

    @Override
    public boolean isLogEnabled() {
        return false;
    }

    @Override
    public void log(String message) {
    }

}
