package cz.draretia.fei.mlada.locator.locator.writer;

import cz.draretia.fei.mlada.locator.jaxb.SimpleJaxbSerializer;
import cz.draretia.fei.mlada.locator.locator.configuration.Configuration;

/**
 * Třída držící serializer podle schématu výstupu lokátoru
 */
public class OutputController {
    
    /** pro XML serializaci konfigurace */
    private static final SimpleJaxbSerializer<Configuration> serializer = new SimpleJaxbSerializer<>("LocatorOutput.xsd");
    
}
