/*
 * Models an xmlns attribute and renders it as XML text. The one-argument constructor marks a
 * default namespace and passes an empty first argument, while the two-argument constructor makes a
 * prefixed one.
 */
package com.lorretec;

public final class NamespaceAttribute extends AttributeBase
{
    public boolean defaultNamespace;

    public NamespaceAttribute(final String s, final String s2) {
        super(s, s2);
        this.defaultNamespace = false;
        this.defaultNamespace = false;
    }

    public NamespaceAttribute(final String s) {
        super("", s);
        this.defaultNamespace = false;
        this.defaultNamespace = true;
    }

    @Override
    public String toString() {
        final String value = super.value;
        // A default namespace renders as xmlns='value', for example xmlns='urn:x'.
        if (this.defaultNamespace) {
            return new StringBuffer("xmlns='").append(value).append("'").toString();
        }
        final StringBuilder sb = new StringBuilder();
        String s = "";
        String localPart;
        if (this.defaultNamespace) {
            localPart = "";
        }
        else {
            localPart = super.name.getLocalPart();
        }
        // Otherwise the local part of the name becomes the prefix: name p with value urn:x gives
        // p='urn:x'.
        final StringBuilder append = sb.append(localPart).append("='").append(value).append("'");
        if (!this.defaultNamespace) {
            s = "xmlns:";
        }
        // Inserting at index 0 puts xmlns: in front of the built text, giving xmlns:p='urn:x'.
        return append.insert(0, s).toString();
    }
}
