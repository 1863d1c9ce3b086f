/*
 * Walks through the library from start to end. It starts the CCMS agent, builds a root → Server →
 * Version/Sessions tree, sets every node's path and adds the three nodes below the root to CCMS.
 * It then sets their values and prints the tree's XML and the agent. After that it removes Version
 * and prints the agent again, prints a Thresholds, and feeds a History three values before
 * printing the running minute's statistics.
 */
package com.sap.engine.library.monitor.example;

import com.sap.engine.library.monitor.IMonitorNode;
import com.sap.engine.library.monitor.history.History;
import com.sap.engine.library.monitor.history.HistoryStatistics;
import com.sap.engine.library.monitor.impl0.AbstractMonitorNode;
import com.sap.engine.library.monitor.impl0.StringMonitorNode;
import com.sap.engine.library.monitor.impl0.SummaryMonitorNode;
import com.sap.engine.library.monitor.impl0.TableMonitorNode;
import com.sap.engine.library.monitor.impl0.Thresholds;
import com.sap.engine.library.monitor.mapping.ccms.CcmsAgent;

import java.io.Serializable;

/**
 * Uses the library as a caller would: builds a small monitor tree, reports it to CCMS, and prints
 * the tree, what reached CCMS, a Thresholds and a History's statistics.
 */
public class MonitorExample {

    public static void main (String[] args) throws Exception {
        // the host starts the CCMS agent; here it is the in-memory stand-in
        CcmsAgent agent = CcmsAgent.start();

        IMonitorNode root = AbstractMonitorNode.getRootInstance();
        SummaryMonitorNode server = new SummaryMonitorNode("Server");
        StringMonitorNode version = new StringMonitorNode("Version");
        TableMonitorNode sessions = new TableMonitorNode("Sessions");
        root.addSubNode(server);
        server.addSubNode(version);
        server.addSubNode(sessions);
        // The array lists each parent before its children, so each setPath runs after its parent's
        // path is set; the tree test sets paths in the same root-down order.
        IMonitorNode[] nodes = {root, server, version, sessions};
        for (int i = 0; i < nodes.length; i++) {
            nodes[i].setPath();
        }
        // Paths are set before these calls because CcmsConnector registers and reports a node
        // under getPath().
        server.addToCcms();
        version.addToCcms();
        sessions.addToCcms();

        version.setText("1.0");
        sessions.setHeader(new String[] {"User", "Since"});
        sessions.setEntries(new Serializable[][] {{"alice", "09:00"}, {"bob", "09:30"}});
        System.out.println(root.toXml());
        System.out.println("CCMS: " + agent);

        // remove(null) takes the leaf out of the tree; the next print shows the agent after
        // Version left it.
        version.remove(null);
        System.out.println("CCMS after removing " + version.getName() + ": " + agent);

        System.out.println("Thresholds: " + new Thresholds(60, 90, 50, 80));

        History history = new History();
        history.update(Integer.valueOf(12));
        // Counts the value 30 twice. With the count-weighted average that a new History uses,
        // values in one minute average (12 + 30*2 + 7.5) / 4 = 19.875.
        history.update(Integer.valueOf(30), 2);
        history.update(Double.valueOf(7.5));
        System.out.print("History of the running minute: ");
        ((HistoryStatistics) history.getActualMinuteHistory()).print();
    }
}
