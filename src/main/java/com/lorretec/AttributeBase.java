package com.lorretec;

import javax.xml.namespace.QName;

/**
 * An XML attribute: its name and its value.
 */
public abstract class AttributeBase {
    protected final QName name;
    protected final String value;

    protected AttributeBase(String localPart, String value) {
        this.name = new QName(localPart);
        this.value = value;
    }
}
