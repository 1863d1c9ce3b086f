/*
 * Checks the monitor tree itself: the root singleton and its reset, the name rule, child order and
 * lookup, and paths and reverse paths. It also covers which removals succeed, children with equal
 * names, structure-change events reaching the registry's listeners, and the exact XML a subtree
 * produces. The root is deleted after each test, so every test builds under a new one.
 */
package com.sap.engine.library.monitor.impl0;

import static org.junit.Assert.*;

import com.sap.engine.library.monitor.IMonitorNode;
import com.sap.engine.library.monitor.InvalidNameException;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class MonitorTreeTest {

    @After
    public void dropRoot () {
        AbstractMonitorNode.deleteRootInstance();
    }

    /**
     * Collects the nodes' names in array order so child order can be compared as strings.
     */
    private static String[] names (IMonitorNode[] nodes) {
        String[] names = new String[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            names[i] = nodes[i].getName();
        }
        return names;
    }

    @Test
    public void rootIsAConfiguredSingletonUntilDeleted () {
        IMonitorNode root = AbstractMonitorNode.getRootInstance();
        // The root is one shared node named Root and already configured; deleteRootInstance makes
        // the next call create a different one.
        assertSame(root, AbstractMonitorNode.getRootInstance());
        assertEquals("Root", root.getName());
        assertTrue(root.isConfigured());

        AbstractMonitorNode.deleteRootInstance();
        assertNotSame(root, AbstractMonitorNode.getRootInstance());
    }

    @Test
    public void nodesNeedAName () {
        // Null and empty names are both rejected, whether for a summary node or a string node.
        assertThrows(InvalidNameException.class, () -> new SummaryMonitorNode(null));
        assertThrows(InvalidNameException.class, () -> new StringMonitorNode(""));
    }

    @Test
    public void buildsTreeWithSortedChildrenAndPathsFromTheRootDown () throws Exception {
        IMonitorNode root = AbstractMonitorNode.getRootInstance();
        SummaryMonitorNode services = new SummaryMonitorNode("Services");
        SummaryMonitorNode b = new SummaryMonitorNode("b");
        SummaryMonitorNode a = new SummaryMonitorNode("a");
        root.addSubNode(services);
        services.addSubNode(b);
        // b is added before a, yet getSubNodes below returns them sorted by name.
        services.addSubNode(a);
        // Paths are set from the root down, each node building on its parent's path; the root's
        // own path is "/".
        root.setPath();
        services.setPath();
        a.setPath();

        assertSame(services, root.subNodeWithName("Services"));
        assertNull(root.subNodeWithName("missing"));
        assertSame(services, a.getParent());
        assertArrayEquals(new String[] {"a", "b"}, names(services.getSubNodes()));
        assertEquals("/", root.getPath());
        assertEquals("/Services", services.getPath());
        assertEquals("/Services/a", a.getPath());
        // getReversePath runs from the node up to the root and ends with the root's name, Root,
        // not the "/" used by getPath.
        assertArrayEquals(new String[] {"a", "Services", "Root"}, a.getReversePath());
    }

    @Test
    public void removesLeavesButNotNodesWithChildren () throws Exception {
        SummaryMonitorNode parent = new SummaryMonitorNode("parent");
        StringMonitorNode leaf = new StringMonitorNode("leaf");
        AbstractMonitorNode.getRootInstance().addSubNode(parent);
        parent.addSubNode(leaf);

        // remove(null) on a node that still has a child leaves it in its parent.
        parent.remove(null);
        assertSame(parent, AbstractMonitorNode.getRootInstance().subNodeWithName("parent"));

        leaf.remove(null);
        assertEquals(0, parent.getSubNodes().length);
        // Removing the leaf detaches it from both sides: the parent has no children and the leaf
        // has no parent.
        assertNull(leaf.getParent());
    }

    @Test
    public void subNodesKeepEqualNamesAndAreAllRemovedByName () throws Exception {
        SummaryMonitorNode parent = new SummaryMonitorNode("parent");
        StringMonitorNode first = new StringMonitorNode("a");
        parent.addSubNode(first);
        parent.addSubNode(new StringMonitorNode("b"));
        parent.addSubNode(new StringMonitorNode("a"));

        // Both children named a are kept, the one added first ahead of the later one, and both
        // sort before b.
        assertArrayEquals(new String[] {"a", "a", "b"}, names(parent.getSubNodes()));
        assertSame(first, parent.getSubNodes()[0]);

        // removeSubNode given one of the two a nodes removes every child with that name.
        parent.removeSubNode(first);
        assertArrayEquals(new String[] {"b"}, names(parent.getSubNodes()));
    }

    @Test
    public void structureChangesReachRegisteredTreeListeners () throws Exception {
        final List events = new ArrayList();
        IMonitorTreeListener listener = new IMonitorTreeListener() {
            public void structureChanged (MonitorTreeStructureChangeEvent event) {
                events.add(event);
            }
        };
        MonitorTreeListenerRegistry.getInstance().register(listener);
        IMonitorNode root = AbstractMonitorNode.getRootInstance();
        StringMonitorNode leaf = new StringMonitorNode("leaf");

        root.addSubNode(leaf);
        leaf.remove(null);
        // Adding and removing the leaf each send one event whose source is the parent, root, with
        // isAdded true and then false.
        assertEquals(2, events.size());
        assertSame(root, ((MonitorTreeStructureChangeEvent) events.get(0)).getSource());
        assertTrue(((MonitorTreeStructureChangeEvent) events.get(0)).isAdded());
        assertSame(root, ((MonitorTreeStructureChangeEvent) events.get(1)).getSource());
        assertFalse(((MonitorTreeStructureChangeEvent) events.get(1)).isAdded());

        MonitorTreeListenerRegistry.getInstance().unregister(listener);
        root.addSubNode(leaf);
        // After unregistering, adding the leaf again sends nothing to this listener.
        assertEquals(2, events.size());
    }

    @Test
    public void xmlSnapshotOfASubtree () throws Exception {
        SummaryMonitorNode summary = new SummaryMonitorNode("S");
        StringMonitorNode text = new StringMonitorNode("T");
        TableMonitorNode table = new TableMonitorNode("U");
        summary.addSubNode(text);
        summary.addSubNode(table);
        text.setText("x");
        table.setHeader(new String[] {"h"});
        table.setEntries(new String[][] {{"v"}});

        // The expected string pins toXml's exact spacing and line breaks. The summary node wraps
        // its children in subnodes; the string node repeats its text; the table lists its header
        // columns and then one td per cell.
        assertEquals("<node name=\"S\" type=\"0\"> <subnodes> \n"
                     + "<node name=\"T\" type=\"6\">  type=\"Text\"  text=\"x\"<attributes>"
                     + "<attribute name=\"text\" value = \"x\"/></attributes></node>\n\n"
                     + "<node name=\"U\" type=\"7\"> <attributes></attributes><header><col name=\"h\"/></header>"
                     + "<table><tr><td> v</td></tr></table></node>\n\n"
                     + " </subnodes></node>\n", summary.toXml());
    }
}
