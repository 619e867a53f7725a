/*
 * Wraps a VAST XML node and returns the text of its first VASTAdTagURI child, which may be null.
 */
package com.bytedance.bdtracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.w3c.dom.Node;

public final class VastAdTagNode extends XmlNodeWrapper {
    public VastAdTagNode(@NonNull Node node) {
        super(node);
    }

    @Nullable
    public final String getAdTagUri() {
        return XmlUtils.getNodeValue(XmlUtils.getFirstMatchingChild(node, "VASTAdTagURI"));
    }
}
