package cz.draretia.fei.mlada.locator;

import cz.draretia.fei.mlada.locator.locator.LocatorException;
import cz.draretia.fei.mlada.locator.locator.controller.LocatorController;

import java.io.File;
import java.io.FileNotFoundException;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.util.ResourceUtils;

/**
 * Main class
 *
 * Main appliocation class. Start Locator application and Locator Controller.
 */
@SpringBootApplication
public class LocatorApplication {

    /**
     * Main method
     * 
     * @param args optional file path to config file, default value: classpath:config.xml
     */
    public static void main(String[] args) {
        // The Spring context starts first. The locator below runs only after run returns, on the
        // same main thread.
        SpringApplication.run(LocatorApplication.class, args);
        
        // The config path is the first argument, else classpath:config.xml. getFile throws
        // FileNotFoundException when the location does not resolve to a file on disk.
        try {
            // Get file path to config
            final File file = (args.length > 0) ? ResourceUtils.getFile(args[0]) : ResourceUtils.getFile("classpath:config.xml");
            LocatorController lc = new LocatorController(file.getPath());
            lc.start();
        } catch (LocatorException | FileNotFoundException e) {
            // Failures are only printed, and main then returns without starting the locator.
            System.err.println(e);
        }
    }

}
