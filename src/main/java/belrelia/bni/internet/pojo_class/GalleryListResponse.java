/*
 * Wraps the gallery reply; Gson fills the list from the JSON "status" key.
 */
package belrelia.bni.internet.pojo_class;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GalleryListResponse {

    @SerializedName("status")
    private ArrayList<GalleryList> mgallerylistArry;

    /**
     * Null when the reply had no "status" key.
     */
    public ArrayList<GalleryList> getStatus() {
        return mgallerylistArry;
    }

    public void setStatus(ArrayList<GalleryList> status) {
        this.mgallerylistArry = status;
    }
}
