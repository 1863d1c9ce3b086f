package com.sap.engine.library.monitor.mapping.ccms;

import com.sap.engine.library.monitor.IMonitorNode;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Connects the monitor tree to CCMS: registers nodes in the CCMS agent under their paths and
 * hands it their new values.
 */
public class CcmsConnector {

    private final CcmsAgent agent;

    private CcmsConnector (CcmsAgent agent) {
        this.agent = agent;
    }

    /**
     * @return the connector while a CCMS agent is running, null while none is
     */
    public static CcmsConnector getInstance () {
        CcmsAgent agent = CcmsAgent.getRunning();
        return agent == null ? null : new CcmsConnector(agent);
    }

    /**
     * Registers the node under its path. Volatile nodes are kept out of CCMS.
     */
    public void registerNode (IMonitorNode node) {
        if (!node.isVolatile()) {
            agent.register(node.getPath());
        }
    }

    /**
     * @param removeFromPersistence whether the node's definition is removed from CCMS persistence too
     */
    public void deregisterNode (IMonitorNode node, boolean removeFromPersistence) {
        agent.deregister(node.getPath(), removeFromPersistence);
    }

    public void reportString (IMonitorNode node, String text) {
        agent.report(node.getPath(), text);
    }

    public void reportTable (IMonitorNode node, Serializable[] header, Serializable[][] entries) {
        agent.report(node.getPath(), Arrays.toString(header) + " " + Arrays.deepToString(entries));
    }
}
