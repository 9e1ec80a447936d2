package cz.draretia.fei.mlada.locator.locator.writer;

import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import cz.draretia.fei.mlada.locator.locator.LocatorException;
import cz.draretia.fei.mlada.locator.locator.output.OutputMessage;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class used to send locator response to a file. Each response is encoded
 * as XML and written as one line of the file.
 * 
 */
public class LocatorFileWriter {
    private BufferedWriter writer;
    private XmlMapper xmlMapper;
    
    /**
     * Constructor for creeating a sending service.
     * @param name String specifying name of file for export
     */
    public LocatorFileWriter(String name){
        writer = openFile(name);
        xmlMapper = new XmlMapper();
    }
    
    /**
     * Closes the current file and opens a new one for export.
     * @param path A new path that needs to be set-up for export.
     */
    public void reopen(String path){
        // Does nothing when no file was open. If flushing or closing fails, the new path is not
        // opened.
        if(writer != null){
            try {
                writer.flush();
                writer.close();
                writer = openFile(path);
            } catch (IOException ex) {
                Logger.getLogger(LocatorFileWriter.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    /**
     * Forces to save data to file.
     */
    public void flush(){
        try {
                writer.flush();
            } catch (IOException ex) {
                Logger.getLogger(LocatorFileWriter.class.getName()).log(Level.SEVERE, null, ex);
            }
    }
    
    /**
     * Closes connection to a file.
     */
    public void close(){
        try{
            writer.flush();
            writer.close();
        }catch(IOException ex){
            Logger.getLogger(LocatorFileWriter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Opening truncates an existing file. On failure the error is logged and a LocatorException
     * names the file.
     */
    private static BufferedWriter openFile(String path){
        BufferedWriter writer = null;
        try {
            writer =  new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path)));
        } catch (FileNotFoundException ex) {
            Logger.getLogger(LocatorFileWriter.class.getName()).log(Level.SEVERE, null, ex);
            throw new LocatorException("LocatorFileWriter: " + ex.getMessage());
        }
        return writer;
    }
    
    /**
     * Encodes a locator response to XML format that is
     * written to an existing file. 
     * @param outputMessage locator response that is sent to file
     */
    public void sendResponse(OutputMessage outputMessage){
        String xml;
        try {
            // The mapper's default output has no indentation, so one response stays on one line.
            xml = xmlMapper.writeValueAsString(outputMessage);
            writer.write(xml);
            writer.newLine();
            // Each response is flushed so the file holds every sent message without waiting for
            // close.
            writer.flush();
         } catch (IOException ex) {
            Logger.getLogger(LocatorFileWriter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
