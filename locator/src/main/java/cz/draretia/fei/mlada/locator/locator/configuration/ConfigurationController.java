/*
 * Loads and saves one shared Configuration through a JAXB serializer that is built once from the
 * schema name and the mapped classes. read parses a file, remembers its name and stores the result
 * in a static field. save writes that stored object back, so it relies on an earlier successful
 * read. Failures surface as the unchecked ConfigurationException.
 */
package cz.draretia.fei.mlada.locator.locator.configuration;

import cz.draretia.fei.mlada.locator.jaxb.SimpleJaxbSerializer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

public final class ConfigurationController {
    private static String configFileName = "xml/Setup.xml";
    private static String schemaFileName = "LocatorConfiguration.xsd";
    /**
     * The schema name is passed when this class is initialised. A later setSchemaFileName
     * therefore changes only what getSchemaFileName returns, not the schema the serializer already
     * holds.
     */
    private final static SimpleJaxbSerializer<Configuration> serializer = new SimpleJaxbSerializer<>(
            schemaFileName, Configuration.class, ConfigSpeedLight.class,
            ConfigFrequencies.class, ConfigPositions.class, ConfigPosition.class,
            ConfigAntennaTypeList.class, ConfigAntennaType.class, ConfigLocator.class,
            ConfigRadarMap.class, ConfigSource.class, ConfigOutput.class,
            ConfigAntennaSystem.class, ConfigPositionCartesian.class);

    private static Configuration configuration;

    private ConfigurationController() { }

    public static String getConfigFileName() {
        return configFileName;
    }

    public static void setConfigFileName(String configFileName) {
        ConfigurationController.configFileName = configFileName;
    }

    public static String getSchemaFileName() {
        return schemaFileName;
    }

    public static void setSchemaFileName(String schemaFileName) {
        ConfigurationController.schemaFileName = schemaFileName;
    }
    
    public static Configuration read(String fileName) throws ConfigurationException {
        try {
            // The name is stored before the file is opened. After a failed read, getConfigFileName
            // and the no-argument read and save therefore use the name that failed.
            configFileName = fileName;
            InputStream input = new BufferedInputStream(new FileInputStream(fileName));   
            configuration = serializer.deserialize(input);
            return configuration;
        } catch (SimpleJaxbSerializer.XmlFormatException | FileNotFoundException ex) {
            // Only a missing file or a format error is caught here, and the message carries the
            // cause's toString.
            throw new ConfigurationException("Configuration read " + ex.toString());
        }
    }

    public static Configuration read() throws ConfigurationException {
        return read(configFileName);
    }

    public static void save(String fileName) throws ConfigurationException {
        try {
            // The last configuration read is serialized first, so a failure leaves an existing
            // file as it was; then that file is replaced and closed.
            StringWriter xml = new StringWriter();
            serializer.serialize(xml, configuration);
            new File(fileName).delete();
            try (FileWriter writer = new FileWriter(fileName)) {
                writer.write(xml.toString());
            }
        } catch (IOException | SimpleJaxbSerializer.XmlFormatException ex) {
            throw new ConfigurationException(ex.toString());
        }
    }

    public static void save() throws ConfigurationException {
        save(configFileName);
    }
    
    public static Configuration getConfiguration() {
        return configuration;
    }
}
