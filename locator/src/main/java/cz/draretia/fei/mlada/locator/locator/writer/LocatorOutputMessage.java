/*
 * Holds one locator result. JAXB maps its annotated fields to attributes of a LocatorMessage
 * element, and LocatorEncoder reads the getters to build the binary frame. The raw Mode S bytes
 * stay out of the XML. The frame appears there only as frameStr, which is set separately, and no
 * code here keeps it in step with the bytes.
 */
package cz.draretia.fei.mlada.locator.locator.writer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * With NONE, JAXB binds only the annotated fields, and it ignores the getters and setters.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "LocatorMessage")
public class LocatorOutputMessage {
    // XmlAttribute
    @XmlAttribute(required = true)
    private byte typMessage;
    
    // XmlAttribute
    @XmlAttribute(required = true)
    private long timeStamp;
    
    // XmlAttribute
    @XmlAttribute(required = true)
    private long countMessage;
    
    /**
     * The constructors never fill this field, so it stays null until setModeSFrameStr is called.
     */
    @XmlAttribute(required = true)
    private String frameStr;
    
    // XmlAttribute
     @XmlAttribute(name = "phaseBase1", required = true)
    private double fi1;
    
    // XmlAttribute
    @XmlAttribute(name = "phaseBase2", required = true)
    private double fi2;
    
    // XmlAttribute
    @XmlAttribute(name = "phaseBase3", required = true)
    private double fi3;
    
    // XmlAttribute
    @XmlAttribute(name = "amplitude", required = true)
    private double amplituda;
    
    /**
     * These bytes are excluded from XML, and only the binary encoder uses them.
     */
    @XmlTransient
    private byte[] modeSframe;
    
    /**
     * The frame starts as an empty array, so encoding copies no frame bytes.
     */
    public LocatorOutputMessage(){
        typMessage = 0;
        timeStamp = 0;
        countMessage = 0;
        modeSframe = new byte[]{};
        fi1 = 0.0;
        fi2 = 0.0;
        fi3 = 0.0;
        amplituda = 0.0;
    }
    
    /**
     * The count parameter is an int, widened into the long field.
     */
    public LocatorOutputMessage(byte typeMessage, long timeStamp, int countMessage,
                                byte[] modeSframe, double fi1, double fi2, 
                                double fi3, double amplituda){
        this.typMessage = typeMessage;
        this.timeStamp = timeStamp;
        this.countMessage = countMessage;
        // At this point the field is still null. A frame whose length is not 2, 7 or 14 therefore
        // leaves it null, and a null frame throws NullPointerException.
        this.modeSframe = setModeSFrame(modeSframe);
        this.fi1 = fi1;
        this.fi2 = fi2;
        this.fi3 = fi3;
        this.amplituda = amplituda;
        
    }
    
    public byte getTypeMessage(){
        return typMessage;
    }
    
    public void setTypeMessage(byte typMessage){
        this.typMessage = typMessage;
    }
    
    public long getTimeStamp(){
        return timeStamp;
    }
    
    public void setTimeStamp(long timeStamp){
        this.timeStamp = timeStamp;
    }
    
    public long getCountMessage(){
        return countMessage;
    }
    
    public void setCountMessage(long countMessage){
        this.countMessage = countMessage;
    }
    
    /**
     * This returns the stored array itself, so changes to it alter this message.
     */
    public byte[] getModeSFrame(){
        return modeSframe;
    }
    
    /**
     * It accepts only lengths 2, 7 or 14 and keeps the caller's array without copying it. For any
     * other length it keeps and returns the previous frame. Declaring it final stops subclasses
     * from changing what the constructor calls.
     */
    public final byte[] setModeSFrame(byte[] frame){
        if(frame.length == 2 || frame.length == 7 || frame.length == 14){
            modeSframe = frame;
        }
        return modeSframe;
    }
    
    public String getModeSFrameStr(){
        return frameStr;
    }
    
    public void setModeSFrameStr(String frame){
        this.frameStr = frame;
    }
    
    public double getFi1(){
        return fi1;
    }
    
    public void setFi1(double fi1){
        this.fi1 = fi1;
    }
    
    public double getFi2(){
        return fi2;
    }
    
    public void setFi2(double fi2){
        this.fi2 = fi2;
    }
    
    public double getFi3(){
        return fi3;
    }
    
    public void setFi3(double fi3){
        this.fi3 = fi3;
    }
    
    public double getAmplituda(){
        return amplituda;
    }
    
    public void setAmplituda(double amplituda){
        this.amplituda = amplituda;
    }
          
}
