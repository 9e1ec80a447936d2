/*
 * JAXB root holding the list of messages, one per message element, so a whole file is read in one
 * deserialize call.
 */
package cz.draretia.fei.mlada.locator.locator.reader;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class Messages {
    @XmlElement(name = "message")
    List<ReaderMessage> messages;

    /**
     * Used by JAXB when reading.
     */
    private Messages() {}

    public Messages(List<ReaderMessage> messages) {
        this.messages = messages;
    }
}
