/*
 * Packs one LocatorOutputMessage into a fixed 32-byte frame: a 0x1A start byte, the type byte,
 * big-endian timestamp and counter, the Mode S frame at offset 8, a sign byte, three 16-bit
 * log-scaled angles and a 24-bit amplitude. fiToLog and getSignum both classify each angle through
 * kvadrant, so the sign byte carries the quadrant that the log magnitude drops. toStringHex
 * renders the finished frame as text.
 */
package cz.draretia.fei.mlada.locator.locator.writer;

import java.util.Arrays;

import javax.xml.bind.DatatypeConverter;

/**
 * Support encoding locator output structure into byte array.
 */
public final class LocatorEncoder {
    
    public static final int MESSAGE_LENGTH = 32; 
    
    public static byte[] encodeLocatorMessage(LocatorOutputMessage output){
        /**
        * SEZNAM POLI:
        * -------------------------
        * 0 - SD 0x1A
        * 1 - TYPE_MESSAGE
        * 2-5 - TIME_MESSAGE
        * 6-7 - COUNT_MESSAGE
        * 8-21 - MODE_S_FRAME
        * 22 - SIGNS
        * 23-28 - FIS
        * 29-31 - AMPLITUDE
        *
        */
        byte[] message = new byte[MESSAGE_LENGTH];
        Arrays.fill(message, (byte)0);
        
        // byte 0
        message[0] = 0x1A;
        
        // byte 1
        message[1] = output.getTypeMessage();
        
        // byte 2-5
        long timeStamp = output.getTimeStamp();
        // Only the low 32 bits of the timestamp survive, high byte first; 0x12345678 becomes 12 34
        // 56 78.
        message[2] = (byte)((timeStamp >> 24) & 0xFF);
        message[3] = (byte)((timeStamp >> 16) & 0xFF);
        message[4] = (byte)((timeStamp >> 8) & 0xFF);
        message[5] = (byte)(timeStamp & 0xFF);
        
        // byte 6-7
        long countMessage = output.getCountMessage();
        // Only the low 16 bits are kept, so a count of 70000 (0x11170) is written as 0x11 0x70.
        message[6] = (byte)((countMessage >> 8) & 0xFF);
        message[7] = (byte)(countMessage & 0xFF);
        
        // byte 8-21
        byte[] modeSFrame = output.getModeSFrame();
        // A 2- or 7-byte frame leaves the rest of bytes 8-21 at the zero written above.
        System.arraycopy(modeSFrame, 0, message, 8, modeSFrame.length);
        
        
        // byte 22 a byte 23-28
        double fi1 = output.getFi1();
        double fi2 = output.getFi2();
        double fi3 = output.getFi3();
        
        // Bit 7 is always set; bits 4-5, 2-3 and 0-1 hold the codes for fi1, fi2 and fi3.
        // Quadrants 2, 4 and 1 give 0x80|0x20|0x04|0x00 = 0xA4.
        message[22] = (byte)(0x80 | (getSignum(fi1) << 4) | (getSignum(fi2) << 2) | getSignum(fi3));
        
        int fi01 = fiToLog(fi1);
        int fi02 = fiToLog(fi2);
        int fi03 = fiToLog(fi3);
        
        // Each value is written as the low 16 bits of its int, high byte first, so negative logs
        // appear in two's complement; atan(2) gives 1024 = 0x04 0x00.
        message[23] = (byte)((fi01 >> 8) & 0xFF);
        message[24] = (byte)(fi01 & 0xFF);
        message[25] = (byte)((fi02 >> 8) & 0xFF);
        message[26] = (byte)(fi02 & 0xFF);
        message[27] = (byte)((fi03 >> 8) & 0xFF);
        message[28] = (byte)(fi03 & 0xFF);
        
        // The cast truncates toward zero, and only the low 24 bits are sent.
        int ampl = (int) output.getAmplituda();

        // byte 29-31
        message[29] = (byte)((ampl >>> 16) & 0xFF);
        message[30] = (byte)((ampl >>> 8) & 0xFF);
        message[31] = (byte)(ampl & 0xFF);
        
        return message;
    }
    
    public static String toStringHex(byte[] message){
        // Two uppercase hex digits per byte, so a full frame gives 64 characters.
        return DatatypeConverter.printHexBinary(message);
    }
    
    /**
     * Přepočet úhlu na logaritmickou velikost
     * @param fi úhel ve FI
     * @return úhel LOG
     */
    public static int fiToLog(double fi){
        // The result is log2 of the tangent's magnitude in fixed point with 1024 steps per unit;
        // π/4 gives tan 1, log 0 and so 0.
        int mu = 1024;
        double fiLog = 0;
        
        // Quadrant 0, a zero angle, matches no case and returns 0.
        switch(kvadrant(fi)){
            case 1:{
                fiLog = Math.log(Math.tan(fi))/Math.log(2);
                break;
            }
            case 2:{
                fiLog = Math.log(Math.tan(Math.abs(fi - Math.PI)))/Math.log(2);
                break;
            }
            case 3:{
                fiLog = Math.log(Math.tan(fi + Math.PI))/Math.log(2);
                break;
            }
             case 4:{
                // abs of the tangent folds both -π/2..0 and 3π/2..2π into the first quadrant
                fiLog = Math.log(Math.abs(Math.tan(fi)))/Math.log(2);
                break;
            }
        }
        
        return (int) Math.round(fiLog * mu);
    }
    
    /**
     * Kvadranty pro úhel ve FI
     * @param fi FI
     * @return kvadrant, 0 pro nulový úhel
     */
    public static int kvadrant(double fi){
        // A negative angle is moved into [0, 2π), so -π/4 is treated as 7π/4 and lands in quadrant
        // 4. The boundaries π/2, π and 3π/2 fall into the higher quadrant.
        int kvad = -1;
        
        if(fi < 0 ) fi = (fi + 2 * Math.PI) % (2 * Math.PI);
        
        if(fi == 0)
            kvad = 0;
        else if(0 < fi && fi  < Math.PI/2)
            kvad = 1;
        else if (fi < Math.PI)
            kvad = 2;
        else if (fi < 3.0 * Math.PI/2)
            kvad = 3;
        else
            kvad = 4;
        
        return kvad;
    }
    
    /**
     * Vrátí znaménko podle kvadrantů
     * @param fi úhel ve FI
     * @return kód znaménka pro kvadrant úhlu
     */
    public static int getSignum(double fi){
        // A zero angle (quadrant 0) keeps the default 0, the same code as quadrant 1.
        int sign = 0;
        switch(kvadrant(fi)){
            case 1:{
                sign = 0;
                break;
            }
            case 2:{
                sign = 2;
                break;
            }
            case 3:{
                sign = 3;
                break;
            }
            case 4:{
                sign = 1;
                break;
            }
        }
        return sign;
    }
}
