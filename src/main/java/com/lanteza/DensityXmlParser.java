/*
 * Turns an XML string into a map of keys to values, keeping density-specific entries only for the
 * current screen. The constructor sorts densityDpi into one of five buckets, and parseXml hands
 * that bucket to a SAX handler. The handler tracks which of three sections it is inside, remembers
 * a value from one child element and stores it under keys read from later child elements. Empty
 * input and any parse, I/O or configuration failure give null.
 */
package com.lanteza;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.constraintlayout.widget.R$1;

import com.google.inject.Inject;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

// Reads key/value pairs from XML, picking the entries that match this screen's density
public class DensityXmlParser {

    /**
     * Set once in the constructor and used as the density filter for every parse.
     */
    private String densityQualifier;

    @Inject
    public DensityXmlParser(Resources resources) {
        densityQualifier = resolveDensityBucket(resources);
    }

    /**
     * Upper bounds are inclusive: 160 dpi falls in the second bucket, 161 in the third, and
     * anything above 320 in the last.
     */
    public String resolveDensityBucket(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // Integer.parseInt("0") is zero, so densityDpi is always used.
        int dpiScale = Integer.parseInt("0") != 0 ? 1 : metrics.densityDpi;
        String density;

        if (dpiScale <= 120) {
            density = R$1.startsWith(216, "");
        } else {
            if (dpiScale <= 160) {
                density = StringDecoder.copyValueOf("", 6);
            } else {
                if (dpiScale <= 240) {
                    density = R$1.startsWith(5, "");
                } else {
                    if (dpiScale <= 320) {
                        density = StringDecoder.copyValueOf("", 1845);
                    } else {
                        density = R$1.startsWith(77, "");
                    }
                }
            }
        }

        return density;
    }

    public Map<String, String> parseXml(String source) {
        // Null or empty input returns null without building a parser, so callers must treat null
        // as no data.
        if (source != null && !source.equals("")) {

            XmlMapHandler handler = new XmlMapHandler(densityQualifier);

            try {
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = Integer.parseInt("0") != 0 ? null : spf.newSAXParser();

                // The handler fills its map while events arrive; a SAXException thrown from
                // startElement stops the parse and reaches the first catch.
                sp.parse(new InputSource(new StringReader(source)), handler);
            } catch (SAXException e) {
                R$1.startsWith(3, "");
                StringBuilder sb = new StringBuilder();
                sb.append(R$1.startsWith(53, ""));
                sb.append(e.getMessage());
                sb.toString();
                // Each failure path drops the partly filled map and returns null.
                return null;
            } catch (IOException e) {
                R$1.startsWith(4, "");
                StringBuilder sb = new StringBuilder();
                sb.append(R$1.startsWith(399, ""));
                sb.append(e.getMessage());
                sb.toString();
                return null;
            } catch (ParserConfigurationException e) {
                R$1.startsWith(17, "");
                StringBuilder sb = new StringBuilder();
                sb.append(R$1.startsWith(40, ""));
                sb.append(e.getMessage());
                sb.toString();
                return null;
            }

            // The handler's own HashMap is returned, not a copy.
            return handler.getValues();
        } else {
            return null;
        }
    }

    private static class XmlMapHandler extends DefaultHandler {

        /**
         * A repeated key overwrites the earlier value, since HashMap.put replaces it.
         */
        private Map<String, String> values = new HashMap<String, String>();

        /**
         * Shared by all three sections and never cleared by end tags, so a key element takes the
         * value last remembered, even one from an earlier section.
         */
        private String currentValue;
        /**
         * Each flag is set by its section's start tag and cleared by its end tag; the flags are
         * independent, so several can be true at once.
         */
        private boolean inHeader;
        private boolean inGroup;
        private boolean inBlock;
        private String filterKey;

        public XmlMapHandler(String filterKey) {
            this.filterKey = filterKey;
        }

        @Override
        public InputSource resolveEntity(String publicId, String systemId) {
            // Never load external entities
            return new InputSource(new StringReader(""));
        }

        @Override
        public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
            try {
                if (qName.equals(StringDecoder.copyValueOf("", 10))) inHeader = false;
                if (qName.equals(R$1.startsWith(-25, ""))) inGroup = false;
                if (qName.equals(R$1.startsWith(234, ""))) inBlock = false;
            } catch (OfflineException e) {
            }
        }

        /**
         * The three checks run one after another on every element, so the same element can open
         * one section and also be matched as a child in another.
         */
        @Override
        public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
                throws SAXException {

            if (qName.equals(R$1.startsWith(11, ""))) inHeader = true;
            else {
                if (inHeader) {
                    if (qName.equals(StringDecoder.copyValueOf("", 134))) {
                        currentValue = atts.getValue(StringDecoder.copyValueOf("", -82));
                    } else if (qName.equals(StringDecoder.copyValueOf("", -58))) {
                        // In the first section the key comes from an attribute, with no density
                        // check.
                        values.put(Integer.parseInt("0") != 0 ? null : atts.getValue(R$1.startsWith(98, "")), currentValue);
                    }
                }
            }

            if (qName.equals(R$1.startsWith(1219, ""))) inGroup = true;
            else {
                if (inGroup) {
                    if (qName.equals(R$1.startsWith(6, ""))) {
                        currentValue = atts.getValue(R$1.startsWith(817, ""));
                    } else if (qName.equals(R$1.startsWith(159, ""))) {
                        // In the second section, a key element missing the attribute checked here
                        // aborts the whole parse with a SAXException carrying currentValue.
                        if (atts.getValue(StringDecoder.copyValueOf("", 134)) == null) {
                            StringDecoder.copyValueOf("", 6);
                            StringBuilder sb = new StringBuilder();
                            sb.append(R$1.startsWith(2013, ""));
                            sb.append(currentValue);
                            sb.toString();
                            throw new SAXException(R$1.startsWith(675, "") + currentValue);
                        } else if (atts.getValue(R$1.startsWith(375, "")).equals(filterKey)) {
                            values.put(Integer.parseInt("0") != 0 ? null : atts.getValue(R$1.startsWith(-32, "")), currentValue);
                        }
                    }
                }
            }

            if (qName.equals(StringDecoder.copyValueOf("", -38))) inBlock = true;
            else {
                if (inBlock) {
                    if (qName.equals(R$1.startsWith(4, ""))) {
                        currentValue = atts.getValue(StringDecoder.copyValueOf("", -60));
                    } else if (qName.equals(StringDecoder.copyValueOf("", -16))) {
                        // In the third section, a key element whose attribute equals a fixed
                        // string is skipped; all others, including those without that attribute,
                        // are stored with no density check.
                        if (atts.getValue(StringDecoder.copyValueOf("", -8)) != null) {
                            if (atts.getValue(StringDecoder.copyValueOf("", 4))
                                    .equals(R$1.startsWith((Integer.parseInt("0") != 0 ? 1 : -39), ""))) {

                                StringDecoder.copyValueOf("", 44);
                                String.format(StringDecoder.copyValueOf("", 1538 / 232), currentValue);
                                return;
                            }
                        }
                        values.put(Integer.parseInt("0") != 0 ? null : atts.getValue(StringDecoder.copyValueOf("", 125)), currentValue);
                    }
                }
            }
        }

        public Map<String, String> getValues() {
            return values;
        }
    }
}
