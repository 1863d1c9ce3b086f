package com.sap.engine.library.monitor.mapping.ccms;

import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Stand-in for the CCMS agent, which can't be had here: an in-memory store of what CCMS would
 * hold, that is the registered nodes by path, the definitions kept in persistence and each
 * registered node's last reported value. The host starts it; while it runs,
 * CcmsConnector.getInstance() answers.
 */
public class CcmsAgent {

    private static CcmsAgent s_running = null;

    private final TreeSet registered = new TreeSet();
    private final TreeSet persisted = new TreeSet();
    private final TreeMap values = new TreeMap();

    public static synchronized CcmsAgent start () {
        s_running = new CcmsAgent();
        return s_running;
    }

    public static synchronized void stop () {
        s_running = null;
    }

    public static synchronized CcmsAgent getRunning () {
        return s_running;
    }

    public synchronized void register (String path) {
        registered.add(path);
        persisted.add(path);
    }

    public synchronized void deregister (String path, boolean removeDefinition) {
        registered.remove(path);
        values.remove(path);
        if (removeDefinition) {
            persisted.remove(path);
        }
    }

    /**
     * A value for a path that is not registered has nowhere to go and is dropped.
     */
    public synchronized void report (String path, String value) {
        if (registered.contains(path)) {
            values.put(path, value);
        }
    }

    public synchronized boolean isRegistered (String path) {
        return registered.contains(path);
    }

    public synchronized boolean isPersisted (String path) {
        return persisted.contains(path);
    }

    public synchronized String getValue (String path) {
        return (String) values.get(path);
    }

    public synchronized String toString () {
        return "registered " + registered + ", persisted " + persisted + ", values " + values;
    }
}
