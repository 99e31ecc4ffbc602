package ua;

import b8.ResultHolder;

/** The process's one holder of the in-app update manager's factory, made on first use (under this class's lock). */
public final class ResultProviderHolder {
    public static ResultHolder instance;

    private ResultProviderHolder() {
    }
}
