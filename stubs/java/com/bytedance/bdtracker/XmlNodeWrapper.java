// Stand-in for MoPub's VAST XML manager base (VastBaseInLineWrapperXmlManager), a library not served here.
package com.bytedance.bdtracker;

import org.w3c.dom.Node;

public class XmlNodeWrapper {
    protected final Node node;

    public XmlNodeWrapper(Node node) {
        this.node = node;
    }
}
