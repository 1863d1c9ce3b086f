/*
 * Checks how monitor nodes under the shared root are mirrored into a CcmsAgent that each test
 * starts and stops. The tests cover which nodes addToCcms registers, that later value changes are
 * reported under the node's path, and which remove arguments leave a definition persisted. Nodes
 * are built through registered(), which sets each node up in a fixed order before it is handed to
 * CCMS.
 */
package com.sap.engine.library.monitor.mapping.ccms;

import static org.junit.Assert.*;

import com.sap.engine.library.monitor.IMonitorNode;
import com.sap.engine.library.monitor.impl0.AbstractMonitorNode;
import com.sap.engine.library.monitor.impl0.StringMonitorNode;
import com.sap.engine.library.monitor.impl0.TableMonitorNode;

import java.io.Serializable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CcmsConnectorTest {

    private CcmsAgent agent;

    /**
     * Each test gets a new agent and a root whose path is set before any child is added.
     */
    @Before
    public void startAgent () {
        agent = CcmsAgent.start();
        AbstractMonitorNode.getRootInstance().setPath();
    }

    /**
     * Both the running agent and the root instance are reached through static methods, so both are
     * reset after every test.
     */
    @After
    public void stopAgent () {
        CcmsAgent.stop();
        AbstractMonitorNode.deleteRootInstance();
    }

    /**
     * addToCcms comes last, so it sees the node's final path and its volatility flag.
     */
    private static StringMonitorNode registered (String name, boolean volatility) throws Exception {
        StringMonitorNode node = new StringMonitorNode(name);
        AbstractMonitorNode.getRootInstance().addSubNode(node);
        node.setPath();
        node.setVolatile(volatility);
        node.addToCcms();
        return node;
    }

    @Test
    public void addToCcmsRegistersANodeButNotAVolatileOne () throws Exception {
        registered("kept", false);
        registered("volatile", true);
        assertTrue(agent.isRegistered("/kept"));
        assertFalse(agent.isRegistered("/volatile"));
    }

    @Test
    public void changedValuesReachCcms () throws Exception {
        // The text is set after registration, so the agent records "up" under "/text".
        registered("text", false).setText("up");
        assertEquals("up", agent.getValue("/text"));

        TableMonitorNode table = new TableMonitorNode("table");
        AbstractMonitorNode.getRootInstance().addSubNode(table);
        table.setPath();
        table.addToCcms();
        table.setHeader(new String[] {"h"});
        table.setEntries(new Serializable[][] {{"1"}});
        // The agent reports the header, then the entries, each in brackets; after cell 0,0 changes
        // from "1" to "2", it reads "[h] [[2]]".
        table.changeEntry(0, 0, "2");
        assertEquals("[h] [[2]]", agent.getValue("/table"));
    }

    @Test
    public void removeDropsTheNodeAndKeepsOrRemovesItsDefinition () throws Exception {
        // remove(null) drops the definition, as TRUE does, while FALSE keeps it.
        registered("default", false).remove(null);
        registered("always", false).remove(Boolean.TRUE);
        registered("never", false).remove(Boolean.FALSE);
        IMonitorNode madeVolatile = registered("madeVolatile", false);
        // Turning a registered node volatile before remove(null) keeps its definition, unlike the
        // default case.
        madeVolatile.setVolatile(true);
        madeVolatile.remove(null);

        assertFalse(agent.isRegistered("/default") || agent.isRegistered("/always")
                    || agent.isRegistered("/never") || agent.isRegistered("/madeVolatile"));
        // register also persists the path, so isPersisted shows whether deregister was told to
        // remove the definition.
        assertFalse(agent.isPersisted("/default"));
        assertFalse(agent.isPersisted("/always"));
        assertTrue(agent.isPersisted("/never"));
        assertTrue(agent.isPersisted("/madeVolatile"));
    }
}
