/*
 * Holds one row of speaker data as four strings (a month, a day, a date and a speakers text), each
 * with a getter and a setter.
 */
package belrelia.bni.fragment_list.more.pojo_class;

public class SpeakerValueAdapterList
{

    /**
     * The fields have package access, so classes in this package can read them without the
     * getters.
     */
    String monthName = "";
    String dayName = "";
    String dateName = "";
    String speakersList = "";

    /**
     * This only constructor overwrites the empty-string defaults, so a null argument leaves that
     * field null rather than empty.
     */
    public SpeakerValueAdapterList(String monthName, String dayName, String dateName, String speakersList) {
        this.monthName = monthName;
        this.dayName = dayName;
        this.dateName = dateName;
        this.speakersList = speakersList;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public String getDateName() {
        return dateName;
    }

    public void setDateName(String dateName) {
        this.dateName = dateName;
    }

    public String getSpeakersList() {
        return speakersList;
    }

    public void setSpeakersList(String speakersList) {
        this.speakersList = speakersList;
    }
}
