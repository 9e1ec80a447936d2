package cz.draretia.fei.mlada.locator.jaxb;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds one JAXB context with a reusable marshaller and unmarshaller for root type T. The text of
 * the last validation event is kept in a field and read right after a failed call, so calls on one
 * instance should not overlap.
 */
public class SimpleJaxbSerializer<T> {

    private JAXBContext contextObj;
    private Unmarshaller unmarshaller;
    private Marshaller marshaller;
    private String errorMessage;

    /**
     * The constructor requires, after the path to the xsd file, a list of all
     * the classes used in the project. If you use only one top-level class
     * (Root, ...), you can use the class {@link SimpleJaxbSerializer#SimpleJaxbSerializer(java.lang.Class...)}
     * and if you need another parametrization, use this class directly.
     *
     * @param xsdPath path to XSD schema
     * @param isFormattedOutput if true xml data are formated else not formated
     * @param context classes of data structures used in the project
     */
    public SimpleJaxbSerializer(String xsdPath, boolean isFormattedOutput, Class... context) {
        // Any JAXBException or SAXException here is logged and passed on as an
        // IllegalArgumentException, since the classes or the schema cannot be used.
        try {
            // Create JAXBContext.
            contextObj = JAXBContext.newInstance(context);

            // A null schema means no validation: setSchema(null) turns validation off for both
            // directions.
            Schema schema = null;

            if (xsdPath != null) {
                // Get SchemaFactory with W3C XML Schema specification
                SchemaFactory schemaFactory
                        = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

                // Create Schema Object.
                schema = schemaFactory.newSchema(SimpleJaxbSerializer.class.getClassLoader().getResource(xsdPath));
            }

            unmarshaller = contextObj.createUnmarshaller();
            unmarshaller.setSchema(schema);            // Set the schema
            // handleEvent returns false, so the first validation event stops the operation and
            // JAXB throws Unmarshal/MarshalException, caught in the methods below.
            unmarshaller.setEventHandler(this::handleEvent);

            marshaller = contextObj.createMarshaller();

            marshaller.setSchema(schema);              // Set the schema
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, isFormattedOutput);
            marshaller.setEventHandler(this::handleEvent);

        } catch (JAXBException | SAXException ex) {
            Logger.getLogger(SimpleJaxbSerializer.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalArgumentException(ex.toString(), ex);
        }
    }

    /**
     * The constructor requires only a list of all the classes used in the
     * project. If you use only one top-level class (Root, ...). By default
     * output data (using {@link #serialize(java.io.Writer, java.lang.Object)}
     * or {@link #serialize(java.io.OutputStream, java.lang.Object)}) are
     * formated. It is possible to change it using
     * {@link #setFormatOutput(boolean)}.
     *
     * @param context classes of data structures used in the project
     */
    public SimpleJaxbSerializer(Class... context) {
        this(null, true, context);
    }

    /**
     * The constructor requires, after the path to the xsd file, a list of all
     * the classes used in the project. If you use only one top-level class
     * (Root, ...).
     *
     * @param xsdPath path to XSD schema
     * @param context classes of data structures used in the project
     */
    public SimpleJaxbSerializer(String xsdPath, Class... context) {
        this(xsdPath, true, context);
    }

    /**
     * Changes the one shared marshaller, so it affects every later serialize call on this
     * instance.
     */
    public void setFormatOutput(boolean value) {
        try {
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, value);
        } catch (PropertyException ex) {
            Logger.getLogger(SimpleJaxbSerializer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Deserialize input data.
     *
     * @param input the reader that is used to load XML data during
     * deserialization
     * @return result
     * @throws XmlFormatException when there is error in input data
     */
    public T deserialize(Reader input) throws XmlFormatException {
        if (input == null) {
            throw new IllegalArgumentException("parameters can't be null!");
        }

        // Cleared first, so a failure reports no text from an earlier call.
        errorMessage = null;
        try {
            // The cast is unchecked: a document whose root maps to another bound class is returned
            // as that class and fails only where the caller uses it as T.
            return (T) unmarshaller.unmarshal(createSafeSource(new InputSource(input)));
        } catch (UnmarshalException ex) {
            // errorMessage is the text handleEvent stored for the event that stopped the
            // unmarshal; without such an event, the exception's own text.
            throw new XmlFormatException(errorMessage != null ? errorMessage : ex.toString());
        } catch (JAXBException ex) {
            Logger.getLogger(SimpleJaxbSerializer.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reached only after a non-unmarshal JAXBException has been logged, so callers get null
        // rather than an exception.
        return null;
    }

    /**
     * Deserialize input data.
     *
     * @param input the stream that is used to load XML data during
     * deserialization
     * @return result
     * @throws XmlFormatException when there is error in input data
     */
    public T deserialize(InputStream input) throws XmlFormatException {
        if (input == null) {
            throw new IllegalArgumentException("parameters can't be null!");
        }

        errorMessage = null;
        try {
            return (T) unmarshaller.unmarshal(createSafeSource(new InputSource(input)));
        } catch (UnmarshalException ex) {
            throw new XmlFormatException(errorMessage != null ? errorMessage : ex.toString());
        } catch (JAXBException ex) {
            Logger.getLogger(SimpleJaxbSerializer.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    // Parses input with DOCTYPE declarations disallowed, so external entities are never resolved.
    private SAXSource createSafeSource(InputSource source) throws JAXBException {
        try {
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // JAXB matches elements by namespace URI and local name, so the parser must report
            // namespaces.
            parserFactory.setNamespaceAware(true);
            // This feature name is specific to Xerces-based parsers. One that does not know it
            // throws SAXNotRecognizedException, which becomes a JAXBException here; deserialize
            // then logs it and returns null.
            parserFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return new SAXSource(parserFactory.newSAXParser().getXMLReader(), source);
        } catch (ParserConfigurationException | SAXException ex) {
            throw new JAXBException(ex);
        }
    }

    /**
     * Save the object in xml format.
     *
     * @param output the writer that is used to write XML data during
     * serialization
     * @param root the main object of the file to be saved
     * @throws XmlFormatException when there is error in input data
     */
    public void serialize(Writer output, T root) throws XmlFormatException {
        if (output == null || root == null) {
            throw new IllegalArgumentException("parameters can't be null!");
        }

        errorMessage = null;
        try {
            // Validation failures become XmlFormatException. Any other JAXBException is only
            // logged, and the caller sees no error.
            marshaller.marshal(root, output);
        } catch (MarshalException ex) {
            throw new XmlFormatException(errorMessage != null ? errorMessage : ex.toString());
        } catch (JAXBException ex) {
            Logger.getLogger(SimpleJaxbSerializer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Save the object in xml format.
     *
     * @param output the stream that is used to write XML data during
     * serialization
     * @param root the main object of the file to be saved
     * @throws XmlFormatException when there is error in input data
     */
    public void serialize(OutputStream output, T root) throws XmlFormatException {
        if (output == null || root == null) {
            throw new IllegalArgumentException("parameters can't be null!");
        }

        errorMessage = null;
        try {
            marshaller.marshal(root, output);
        } catch (MarshalException ex) {
            throw new XmlFormatException(errorMessage != null ? errorMessage : ex.toString());
        } catch (JAXBException ex) {
            Logger.getLogger(SimpleJaxbSerializer.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Builds e.g. "message\nAt Line: 3, Column: 14". The locator reports -1 for an unknown line or
     * column. Returning false aborts the current marshal or unmarshal.
     */
    private boolean handleEvent(ValidationEvent event) {
        errorMessage = event.getMessage() + "\n";
        errorMessage += String.format("At Line: %d, Column: %d",
                event.getLocator().getLineNumber(),
                event.getLocator().getColumnNumber());
        return false;
    }

    /**
     * Exception when there is an error in the input XML data.
     */
    public static class XmlFormatException extends Exception {

        /**
         *
         * @param msg error message
         */
        public XmlFormatException(String msg) {
            super(msg);
        }

    }

}
