/*
 * Wraps the news reply; Gson maps the JSON "status" array onto the list.
 */
package belrelia.bni.internet.pojo_class;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsListResponse {
    @SerializedName("status")
    private ArrayList<NewsList> mnewslistArry;

    /**
     * Null if the reply lacked "status".
     */
    public ArrayList<NewsList> getStatus() {
        return mnewslistArry;
    }

    public void setStatus(ArrayList<NewsList> status) {
        this.mnewslistArry = status;
    }
}
