// Stand-in for MoPub's XmlUtils (DOM helpers), a library not served here.
package com.bytedance.bdtracker;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtils {

    /** The first child element with the given name, or null. */
    public static Node getFirstMatchingChild(Node node, String name) {
        if (node == null || name == null) {
            return null;
        }
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (name.equals(child.getNodeName())) {
                return child;
            }
        }
        return null;
    }

    /** The trimmed text of the node (text and CDATA children), or null. */
    public static String getNodeValue(Node node) {
        if (node == null || node.getFirstChild() == null) {
            return null;
        }
        String value = node.getFirstChild().getNodeValue();
        return value == null ? null : value.trim();
    }
}
