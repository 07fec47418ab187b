package belrelia.bni.internet.pojo_class;

/**
 * One news item; Gson fills each field from the JSON key of the same name.
 */
public class NewsList {
    String title = "";
    /**
     * date comes as yyyy-MM-dd and time as sent; the news card shows them as "12 May 2017 |
     * 10:00".
     */
    String date = "";
    String time = "";
    String description = "";
    String image = "";

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
