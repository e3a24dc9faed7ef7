/*
 * Declares fourteen write callbacks, one per kind of text named by its method. Each takes a char
 * array and two int arguments and may throw SAXException. getIndent returns an int. Nothing here
 * fixes the order of the calls or what the int arguments mean; implementations decide both.
 */
package unnamed;

import org.xml.sax.SAXException;

public interface TextSink {
    void writeNewline(char[] p0, int p1, int p2) throws SAXException;

    void writeEntity(char[] p0, int p1, int p2) throws SAXException;

    void writeSpace(char[] p0, int p1, int p2) throws SAXException;

    void writeTab(char[] p0, int p1, int p2) throws SAXException;

    void writeQuote(char[] p0, int p1, int p2) throws SAXException;

    void writeSymbol(char[] p0, int p1, int p2) throws SAXException;

    void writeText(char[] p0, int p1, int p2) throws SAXException;

    void writeChunk(char[] p0, int p1, int p2) throws SAXException;

    void writeAttribute(char[] p0, int p1, int p2) throws SAXException;

    void writeComment(char[] p0, int p1, int p2) throws SAXException;

    void writeWhitespace(char[] p0, int p1, int p2) throws SAXException;

    void writeCData(char[] p0, int p1, int p2) throws SAXException;

    void writeBlock(char[] p0, int p1, int p2) throws SAXException;

    void writeRaw(char[] p0, int p1, int p2) throws SAXException;

    int getIndent();
}
