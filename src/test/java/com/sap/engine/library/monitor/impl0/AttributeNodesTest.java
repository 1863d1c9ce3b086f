/*
 * Checks the string and table nodes through their own methods: the placeholder before a first
 * value, copying and editing of table entries, and rejection of bad tables without a reported
 * value. It also checks value-change listeners and the node listener called on removal. The root
 * singleton is deleted after each test, so the next one starts with a new root.
 */
package com.sap.engine.library.monitor.impl0;

import static org.junit.Assert.*;

import com.sap.engine.library.monitor.IMonitorNode;
import com.sap.engine.library.monitor.IMonitorNodeListener;
import com.sap.engine.library.monitor.IValueChangeListener;
import com.sap.engine.library.monitor.ValueChangeEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class AttributeNodesTest {

    @After
    public void dropRoot () {
        AbstractMonitorNode.deleteRootInstance();
    }

    @Test
    public void stringNodeReportsPlaceholderUntilItsFirstText () throws Exception {
        StringMonitorNode node = new StringMonitorNode("text");
        // Before any setText, the value string is IMonitorNode.NO_VALUE_HAS_BEEN_REPORTED_YET.
        assertEquals(IMonitorNode.NO_VALUE_HAS_BEEN_REPORTED_YET, node.getMostSignificantValueAsString());

        node.setText("running");
        assertEquals("running", node.getText());
        assertEquals("running", node.getMostSignificantValueAsString());
    }

    @Test
    public void tableNodeCopiesEntriesAndChangesThem () throws Exception {
        TableMonitorNode table = new TableMonitorNode("table");
        table.setHeader(new String[] {"name", "value"});
        Serializable[][] entries = {{"a", "1"}, {"b", "2"}};
        table.setEntries(entries);
        // Changing the caller's array afterwards must not reach the node, so setEntries has to
        // keep its own copy.
        entries[0][0] = "changed";
        assertEquals("a", table.entryAt(0, 0));
        // Once entries are set, the table's value string is empty rather than the placeholder.
        assertEquals("", table.getMostSignificantValueAsString());
        assertArrayEquals(new String[] {"name", "value"}, table.getHeader());

        table.changeEntry(1, 1, "3");
        table.addRow(new String[] {"c", "4"});
        // After the change and the added row the rows are a/1, b/3, c/4; swapping rows 0 and 2
        // yields c, b, a.
        table.swapRows(0, 2);
        assertArrayEquals(new Serializable[][] {{"c", "4"}, {"b", "3"}, {"a", "1"}}, table.getEntries());

        // Growing to four rows adds a row of two nulls, one per header entry; shrinking to one
        // keeps only the first row.
        table.resize(4);
        assertArrayEquals(new Serializable[2], table.rowAt(3));
        table.resize(1);
        assertArrayEquals(new Serializable[][] {{"c", "4"}}, table.getEntries());
    }

    @Test
    public void tableNodeRejectsNullOrRaggedEntriesWithoutReportingAValue () throws Exception {
        TableMonitorNode table = new TableMonitorNode("table");
        assertThrows(IllegalArgumentException.class, () -> table.setEntries(null));
        // A rejected table must leave the node as if it never had a value, so the placeholder
        // stays.
        assertFalse(table.getHasReportedValue());
        assertEquals(IMonitorNode.NO_VALUE_HAS_BEEN_REPORTED_YET, table.getMostSignificantValueAsString());

        assertThrows(IllegalArgumentException.class, () -> table.setEntries(new Serializable[][] {{"a", "b"}, {"c"}}));
        assertFalse(table.getHasReportedValue());
    }

    @Test
    public void valueChangeListenersHearOfChangesUntilUnregistered () throws Exception {
        final List changed = new ArrayList();
        IValueChangeListener listener = new IValueChangeListener() {
            public void stateChanged (ValueChangeEvent event) {
                changed.add(event.getSource());
            }
        };
        StringMonitorNode text = new StringMonitorNode("text");
        TableMonitorNode table = new TableMonitorNode("table");
        text.registerEventListener(listener);
        table.registerEventListener(listener);

        text.setText("x");
        table.addRow(new String[] {"y"});
        // Each change fires exactly one event, whose source is the changed node, in the order of
        // the changes.
        assertEquals(2, changed.size());
        assertSame(text, changed.get(0));
        assertSame(table, changed.get(1));

        text.unregisterEventListener(listener);
        table.unregisterEventListener(listener);
        text.setText("z");
        table.swapRows(0, 0);
        // After unregistering, neither a new text nor a row swap reaches the listener, so the
        // count stays at 2.
        assertEquals(2, changed.size());
    }

    @Test
    public void nodeListenersAreToldWhenAnAttributeNodeIsRemoved () throws Exception {
        final int[] told = new int[1];
        StringMonitorNode text = new StringMonitorNode("text");
        // The node is placed under the root so that remove(null) has a parent to detach it from.
        AbstractMonitorNode.getRootInstance().addSubNode(text);
        text.registerNodeListener(new IMonitorNodeListener() {
            public void unregister () {
                told[0]++;
            }
        });

        text.remove(null);
        // Removal calls the registered node listener exactly once.
        assertEquals(1, told[0]);
    }
}
