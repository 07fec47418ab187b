/*
 * Wraps the training list reply; Gson fills the list from the JSON "status" key.
 */
package belrelia.bni.internet.pojo_class;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrainingListResponse {

    @SerializedName("status")
    private ArrayList<TrainingList> mtrainingListArry;

    /**
     * Null unless the reply had "status".
     */
    public ArrayList<TrainingList> getStatus() {
        return mtrainingListArry;
    }

    public void setStatus(ArrayList<TrainingList> status) {
        this.mtrainingListArry = status;
    }
}
