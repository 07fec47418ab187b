package belrelia.bni.internet.pojo_class;

/**
 * The speakers of one date, their names separated by commas.
 */
public class SpeakerList {
    /**
     * Sent as yyyy-MM-dd: 2017-05-05 gives May, Friday and 05 on the card.
     */
    String date = "";
    String speakers = "";

    public String getDate() {
        return date;
    }

    public String getSpeakers() {
        return speakers;
    }
}
