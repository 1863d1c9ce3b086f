package com.sap.engine.library.monitor.impl0;

import com.sap.engine.library.monitor.InvalidNameException;

/**
 * A node that only groups other nodes, such as the root. It has the type 0 and no attributes or
 * structures of its own.
 */
public class SummaryMonitorNode extends AbstractMonitorNode {

    public SummaryMonitorNode (String name) throws InvalidNameException {
        super(name);
    }

    protected String buildXmlStructures () {
        return "";
    }

    protected String buildXmlAttributes () {
        return "";
    }
}
